/*
 * Navigation arguments for the communities bottom sheet, backed entirely by a Bundle; the nested
 * Builder ties the navigation destination id to a new sheet fragment and wraps its bundle on
 * build.
 */
package unnamed

import android.os.Bundle

class CommunitiesBottomSheetArgs(
    private val bundle: Bundle
) : IdFragmentArgs(bundle) {


    /**
     * Equality and hash both rest only on the bundle, so two args objects compare equal exactly
     * when their bundles do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunitiesBottomSheetArgs) return false
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int = bundle.hashCode()


    override fun toString(): String {
        return "CommunitiesBottomFragmentSheetArgs(bundle=$bundle)"
    }

    /**
     * Builder class for building `CommunitiesBottomFragmentSheetArgs`.
     */
    class Builder : IdFragmentArgs.Builder<CommunitiesBottomSheetArgs, Builder>(R.id.navigation_communities_bottom_fragment_sheet) {

        override fun createFragment(): ArgsFragment = CommunitiesBottomSheetFragment()

        /**
         * Wraps the builder's accumulated bundle, so any values set before this call travel with
         * the args.
         */
        override fun build(): CommunitiesBottomSheetArgs = CommunitiesBottomSheetArgs(mBundle)
    }

    companion object {
        const val SIZE: Int = 8
    }
}
