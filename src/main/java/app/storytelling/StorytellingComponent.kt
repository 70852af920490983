package app.storytelling

import app.di.FragmentComponent
import com.raltalor.purple.android.presenter.storytelling.ContentLoaderFragment

/**
 * Component that injects storytelling content into a ContentLoaderFragment.
 */
interface StorytellingComponent {

    /**
     * Set the issue id and the module before calling build(). Every setter returns a builder so
     * calls can be chained.
     */
    interface ComponentBuilder {
        /**
         * Updates builder with the issue id of the storytelling to be injected.
         *
         * @param issueId id of issue whose storytelling will be injected and used
         */
        fun setIssueId(issueId: String?): ComponentBuilder?

        /**
         * Updates builder with the module to be injected.
         *
         * @param module target module for the storytelling
         */
        fun setModule(module: ContentDescriptor?): ComponentBuilder?

        /**
         * Builds the component.
         * @return desired component
         */
        fun build(): StorytellingComponent?
    }

    fun getFragmentComponent(): FragmentComponent?
    fun inject(fragment: ContentLoaderFragment?)
}
