// Stand-in for the maker's presenter module (not served): the base of the storytelling fragments.
package com.raltalor.purple.android.presenter.storytelling

import androidx.fragment.app.Fragment

open class StorytellingFragment : Fragment()
