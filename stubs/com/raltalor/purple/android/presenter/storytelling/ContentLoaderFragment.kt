// Stand-in for the maker's presenter module (not served): keeps the arguments it was created with.
package com.raltalor.purple.android.presenter.storytelling

import androidx.fragment.app.Fragment
import app.issue.Issue
import com.raltalor.purple.android.kiosk.purple.model.TocStyle

class ContentLoaderFragment(val createdWith: List<Any>) : Fragment() {
    companion object {
        fun create(issue: Issue, tocStyle: TocStyle, pageLabelsEnabled: Boolean): ContentLoaderFragment {
            return ContentLoaderFragment(listOf(issue, tocStyle, pageLabelsEnabled))
        }
    }
}
