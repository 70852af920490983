/*
 * Robolectric tests of two Context extensions. findActivity follows wrapper base contexts to an
 * Activity and throws IllegalArgumentException when it finds none. resolveDimensionAttr gives a
 * theme dimension attribute as whole pixels.
 */
package app.context

import android.app.Activity
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ContextTest {

    @Test
    fun findActivityFollowsWrappersOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertSame(activity, ContextThemeWrapper(ContextThemeWrapper(activity, 0), 0).findActivity())
        // The Application is a ContextWrapper too but not an Activity, so the search ends without
        // a match.
        assertThrows(IllegalArgumentException::class.java) { RuntimeEnvironment.getApplication().findActivity() }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun resolveDimensionAttrGivesPixels() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material)
        // 56dp at a density of 2
        assertEquals(112, context.resolveDimensionAttr(android.R.attr.actionBarSize))
    }
}
