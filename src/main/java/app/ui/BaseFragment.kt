/*
 * An abstract AndroidX Fragment subclass that adds no members.
 */
package app.ui

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
