/*
 * Callbacks a storytelling screen exposes for load completion, action selection, retry, dismissal
 * and loading state.
 */
package app.storytelling

import com.raltalor.purple.storytellingengine.android.widget.action.StorytellingAction

interface StorytellingView {
    fun notifyLoaded()
    fun onActionSelected(action: StorytellingAction?)
    fun onRetry()
    fun onDismiss()
    fun setLoading(loading: Boolean)
}
