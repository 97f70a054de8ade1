package unnamed

import androidx.fragment.app.Fragment

/**
 * Interface defining a class that can provide the `Class` for a `Fragment`.
 */
interface FragmentClassSource2 {

    /** Returns the class of the Fragment; by default [ExpandedBottomSheetFragment]. */
    fun getFragmentClass(): Class<out Fragment> = ExpandedBottomSheetFragment::class.java
}
