package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider {
    /**
     * Implementers that don't override this get EmptyNudgeContent.
     */
    val fragmentClass: Class<out Fragment>
        get() = EmptyNudgeContent::class.java

    /**
     * A new fragment of the class that the arguments' module names, given the arguments' Bundle: the undo
     * settings' (UndoTweetSettingsArgs) by FragmentProvider11. The generated pairing is lost; this one is inferred.
     */
    fun createFragment(fragmentArgs: FragmentArgs2): Fragment {
        val pairedClass = when (fragmentArgs) {
            is UndoTweetSettingsArgs -> object : FragmentProvider11 {}.getFragmentClass()
            else -> null
        } ?: throw IllegalArgumentException("Missing Fragment class for key: ${fragmentArgs.javaClass}")
        return pairedClass.getDeclaredConstructor().newInstance().apply { arguments = fragmentArgs.toBundle() }
    }

    companion object {
        /** The fragments of the screens' arguments, which the screens' graphs hand their fragment hosts. */
        @JvmStatic
        fun get(): FragmentProvider = object : FragmentProvider {}
    }
}
