package unnamed

import androidx.fragment.app.FragmentManager

interface FragmentProvider18 {
    /**
     * Called only when no fragment is registered under descriptor.tag.
     */
    fun createFragment(descriptor: FragmentDescriptor): ListDialog

    // Returns the fragment already registered under the descriptor's tag, otherwise creates and shows a new one.
    fun obtainFragment(
        descriptor: FragmentDescriptor,
        fragmentManager: FragmentManager
    ): ListDialog {
        // A fragment of another type under the same tag makes this cast throw rather than fall
        // back to creation.
        return fragmentManager.findFragmentByTag(descriptor.tag) as ListDialog?
            ?: showFragment(
                createFragment(descriptor),
                fragmentManager,
                descriptor.tag
            )
    }

    private fun showFragment(
        listDialog: ListDialog,
        fragmentManager: FragmentManager,
        tag: String
    ): ListDialog {
        listDialog.show(fragmentManager, tag)
        return listDialog
    }
}
