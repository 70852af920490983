/*
 * Declares an interface with no members.
 */
package app.di

interface FragmentComponent
