// Stand-in for the maker's commons module (not served): the loaded content of an issue.
package com.raltalor.purple.android.commons.bundle

class ContentBundle
