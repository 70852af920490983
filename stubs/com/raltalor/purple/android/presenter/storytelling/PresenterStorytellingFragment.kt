// Stand-in for the maker's presenter module (not served): keeps the arguments it was created with.
package com.raltalor.purple.android.presenter.storytelling

import com.raltalor.purple.storytellingengine.android.StorytellingArgs

class PresenterStorytellingFragment(val createdWith: StorytellingArgs.Builder) : StorytellingFragment() {
    companion object {
        fun create(arguments: StorytellingArgs.Builder): PresenterStorytellingFragment {
            return PresenterStorytellingFragment(arguments)
        }
    }
}
