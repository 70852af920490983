// Stand-in for the maker's kiosk module (not served): the parameters for opening content.
package com.raltalor.purple.android.kiosk

class OpenContentParams {
    class InitialIssueInfo {
        class InitialPageInfo
    }
}
