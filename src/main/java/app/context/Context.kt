/*
 * Context helpers that find the hosting activity and read a theme dimension attribute as pixels.
 */
package app.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue

internal fun Context.findActivity(): Activity {
    var context = this
    // Unwraps ContextWrapper layers until an Activity appears; any other context ends the search
    // and throws.
    loop@ while (true) {
        when (context) {
            is Activity -> { return context }
            is ContextWrapper -> { context = context.baseContext }
            else -> break@loop
        }
    }
    throw IllegalArgumentException("Not an activity context")
}

internal fun Context.resolveDimensionAttr(attr : Int) : Int {
    return TypedValue().let {
        theme.resolveAttribute(attr, it, true)
        // toInt truncates the scaled value, so 10.7px becomes 10.
        it.getDimension(resources.displayMetrics)
    }.toInt()
}
