// Stand-in for the maker's storytelling engine (not served): an action picked in a storytelling.
package com.raltalor.purple.storytellingengine.android.widget.action

class StorytellingAction
