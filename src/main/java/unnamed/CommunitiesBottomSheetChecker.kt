/*
 * Reports whether the fragment manager holds no fragment tagged as the communities bottom sheet.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class CommunitiesBottomSheetChecker(
    private val supportedFragmentManager: FragmentManager
) {

    fun isCommunitiesSheetAbsent(): Boolean {
        return supportedFragmentManager
            .findFragmentByTag("TAG_COMMUNITIES_BOTTOM_SHEET_FRAGMENT") == null
    }
}
