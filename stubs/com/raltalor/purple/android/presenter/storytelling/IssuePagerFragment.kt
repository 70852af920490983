// Stand-in for the maker's presenter module (not served): keeps the arguments it was created with.
package com.raltalor.purple.android.presenter.storytelling

import androidx.fragment.app.Fragment
import app.issue.Issue
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.purple.model.TocStyle

class IssuePagerFragment(val createdWith: List<Any?>) : Fragment() {
    companion object {
        fun create(
            issue: Issue,
            contentBundle: ContentBundle,
            disableTocMenuButton: Boolean,
            tocStyle: TocStyle,
            pageLabelsEnabled: Boolean,
            isForceContentSharingEnabled: Boolean,
            contentShareIconDisabled: Boolean,
            initialPage: OpenContentParams.InitialIssueInfo.InitialPageInfo?
        ): IssuePagerFragment {
            return IssuePagerFragment(
                listOf(
                    issue,
                    contentBundle,
                    disableTocMenuButton,
                    tocStyle,
                    pageLabelsEnabled,
                    isForceContentSharingEnabled,
                    contentShareIconDisabled,
                    initialPage
                )
            )
        }
    }
}
