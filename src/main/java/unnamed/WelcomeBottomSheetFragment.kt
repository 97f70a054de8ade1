/*
 * Builds and shows a welcome bottom sheet at most once per fragment manager, keyed by a fixed tag.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class WelcomeBottomSheetFragment protected constructor() :
    IdFragmentArgs(null) {

    companion object {

        @JvmStatic
        val tagHash: Int = WelcomeBottomSheetFragment::class.qualifiedName?.hashCode() ?: 0

    }

    class Builder : IdFragmentArgs.Builder<WelcomeBottomSheetFragment, Builder>(tagHash) {
        override fun createFragment(): ActionSheet3 = EmptyStateSection()

        fun showIfNotShown(fragmentManager: FragmentManager, dialogDismissListener: DialogClickHandler) {
            // The tag lookup stops a second sheet from stacking while one is attached. build() is
            // cast to EmptyStateSection, the type createFragment returns, so the dismiss listener
            // can be set before show.
            if (fragmentManager.findFragmentByTag("welcome_bottom_sheet") == null) {
                (build() as EmptyStateSection).setDismissListener(dialogDismissListener)
                    .show(fragmentManager, "welcome_bottom_sheet")
            }
        }
    }

}
