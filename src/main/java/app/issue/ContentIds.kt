package app.issue

/**
 * Its test expects ContentDescriptor's bundle key in this same form.
 */
object ContentIds {

    /**
     * The key under which the bundle of the given content is kept, e.g. "bundle_1234" for "1234".
     */
    fun bundleKey(contentId: String): String {
        return "bundle_$contentId"
    }
}
