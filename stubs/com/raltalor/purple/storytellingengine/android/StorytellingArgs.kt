// Stand-in for the maker's storytelling engine (not served): the arguments of a storytelling fragment.
package com.raltalor.purple.storytellingengine.android

class StorytellingArgs {
    class Builder
}
