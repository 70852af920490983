/*
 * A fragment base that hands the attaching context to subclasses before the framework's own
 * onAttach runs.
 */
package app.storytelling

import android.content.Context
import app.ui.BaseFragment

abstract class BaseStorytellingFragment : BaseFragment() {
    protected abstract fun onContextAttached(context: Context)
    override fun onAttach(context: Context) {
        onContextAttached(context)
        super.onAttach(context)
    }
}
