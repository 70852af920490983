/*
 * Default StorytellingFragmentFactory that passes each request straight to the presenter
 * fragments' create methods. For content loading it accepts only the two database catalog issue
 * types. It reads the table-of-contents style and the page-label flag from the issue's
 * publication, and any other issue throws. The class is open, so subclasses can override single
 * factory methods.
 */
package app.storytelling

import androidx.fragment.app.Fragment
import app.catalog.DatabaseCatalogIssue
import app.catalog.DatabaseCatalogPreviewIssue
import app.issue.Issue
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import com.raltalor.purple.android.presenter.storytelling.IssuePagerFragment
import com.raltalor.purple.android.presenter.storytelling.PresenterStorytellingFragment
import com.raltalor.purple.android.presenter.storytelling.StorytellingFragment
import com.raltalor.purple.storytellingengine.android.StorytellingArgs

open class DefaultStorytellingFragmentFactory : StorytellingFragmentFactory {

    /**
     * Forwards the builder unchanged to PresenterStorytellingFragment.create.
     */
    override fun createStorytellingFragment(arguments: StorytellingArgs.Builder): StorytellingFragment {
        return PresenterStorytellingFragment.create(arguments)
    }

    override fun createContentLoaderFragment(issue: Issue): ContentLoaderFragment {
        return if (issue is DatabaseCatalogIssue) {
            val tocStyle = issue.publication.tocStyle
            val pageLabelsEnabled = issue.publication.pageLabelsEnabled
            // The publication's TOC style is converted by name into the presenter's TocStyle via
            // TocStyle.fromName.
            ContentLoaderFragment.create(issue, TocStyle.fromName(tocStyle.name), pageLabelsEnabled)
        } else if (issue is DatabaseCatalogPreviewIssue) {
            val tocStyle = issue.publication.tocStyle
            val pageLabelsEnabled = issue.publication.pageLabelsEnabled
            ContentLoaderFragment.create(issue, TocStyle.fromName(tocStyle.name), pageLabelsEnabled)
        } else {
            // Any other Issue implementation fails here, with the issue's string form in the
            // message.
            throw IllegalArgumentException(
                String.format(
                    "Only DatabaseCatalogIssue and DatabaseCatalogPreviewIssue are supported, got %s",
                    issue
                )
            )
        }
    }

    override fun createIssuePagerFragment(
        issue: Issue,
        contentBundle: ContentBundle,
        disableTocMenuButton: Boolean,
        tocStyle: TocStyle,
        pageLabelsEnabled: Boolean,
        isForceContentSharingEnabled: Boolean,
        contentShareIconDisabled: Boolean,
        initialPage: OpenContentParams.InitialIssueInfo.InitialPageInfo?
    ): Fragment {
        // Arguments pass through in declaration order, and initialPage may be null.
        return IssuePagerFragment.create(
            issue,
            contentBundle,
            disableTocMenuButton,
            tocStyle,
            pageLabelsEnabled,
            isForceContentSharingEnabled,
            contentShareIconDisabled,
            initialPage
        )
    }
}
