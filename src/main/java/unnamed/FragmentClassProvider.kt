/*
 * Implementers get ShareSheetDialogFragment unless they override getFragmentClass.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentClassProvider {

    fun getFragmentClass(): Class<out Fragment> {
        return ShareSheetDialogFragment::class.java
    }
}
