/*
 * Implements BundleLoader, with no members and no state.
 */
package app.bundle

class PurpleContentBundleLoader : BundleLoader
