// Stand-in for the maker's kiosk module (not served): how a table of contents is shown.
package com.raltalor.purple.android.kiosk.purple.model

enum class TocStyle {
    LIST, GRID;

    companion object {
        fun fromName(name: String): TocStyle {
            return valueOf(name)
        }
    }
}
