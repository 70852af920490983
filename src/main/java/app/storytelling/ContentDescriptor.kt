package app.storytelling

import app.bundle.BundleLoader
import app.bundle.PurpleContentBundleLoader
import app.issue.ContentIds

class ContentDescriptor(
    private val contentId: String,
    private val contentName: String
) {

    /**
     * Provides the given loader as the [BundleLoader].
     *
     * @param purpleContentBundleLoader implementation for bundle loading
     *
     * @return the given loader
     */
    fun asBundleLoader(purpleContentBundleLoader: PurpleContentBundleLoader): BundleLoader {
        // Returns the given loader unchanged; nothing from this descriptor is applied to it.
        return purpleContentBundleLoader
    }

    fun getContentId(): String {
        return contentId
    }

    fun getContentName(): String {
        return contentName
    }

    /**
     * The bundle key is derived from the content id only; the content name plays no part.
     */
    fun getBundleKey(): String {
        return ContentIds.bundleKey(contentId)
    }
}
