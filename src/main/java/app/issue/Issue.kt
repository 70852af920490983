/*
 * An empty interface. The storytelling factory accepts only the catalog implementations of it.
 */
package app.issue

interface Issue
