/*
 * An interface with no members, which PurpleContentBundleLoader implements.
 */
package app.bundle

interface BundleLoader
