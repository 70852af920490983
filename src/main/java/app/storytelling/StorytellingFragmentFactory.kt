package app.storytelling

import androidx.fragment.app.Fragment
import app.issue.Issue
import com.raltalor.purple.android.commons.bundle.ContentBundle
import com.raltalor.purple.android.kiosk.OpenContentParams
import com.raltalor.purple.android.kiosk.purple.model.TocStyle
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment
import com.raltalor.purple.android.presenter.storytelling.StorytellingFragment
import com.raltalor.purple.storytellingengine.android.StorytellingArgs

/**
 * A factory for creating the [StorytellingFragment], [ContentLoaderFragment] and issue pager
 * fragments used to show content.
 */
interface StorytellingFragmentFactory {
    /**
     * Creates an instance of a [StorytellingFragment].
     *
     * @param arguments args for the fragment creation
     * @return [StorytellingFragment] created
     */
    fun createStorytellingFragment(arguments: StorytellingArgs.Builder): StorytellingFragment

    /**
     * Creates an instance of a [ContentLoaderFragment].
     *
     * @param issue [Issue] to create the [ContentLoaderFragment] with
     * @return [ContentLoaderFragment] created
     */
    fun createContentLoaderFragment(issue: Issue): ContentLoaderFragment

    /**
     * Creates an instance of the issue pager fragment.
     *
     * @param issue [Issue] to create the fragment with
     * @return the created fragment
     */
    fun createIssuePagerFragment(
        issue: Issue,
        contentBundle: ContentBundle,
        disableTocMenuButton: Boolean,
        tocStyle: TocStyle,
        pageLabelsEnabled: Boolean,
        isForceContentSharingEnabled: Boolean,
        contentShareIconDisabled: Boolean,
        initialPage: OpenContentParams.InitialIssueInfo.InitialPageInfo?
    ): Fragment
}
