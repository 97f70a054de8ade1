/*
 * Interface whose two getters return fixed sheet fragment classes by default; implementers may
 * override either one.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * Provides Fragment classes
 */
interface FragmentClassProvider {

    val primaryFragmentClass: Class<out Fragment>
        get() = ExpandedBottomSheetDialogFragment::class.java

    val secondaryFragmentClass: Class<out Fragment>
        get() = ModalSheetDialogFragment::class.java
}
