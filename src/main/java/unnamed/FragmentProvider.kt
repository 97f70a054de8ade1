package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider {
    /**
     * Implementers that don't override this get EmptyNudgeContent.
     */
    val fragmentClass: Class<out Fragment>
        get() = EmptyNudgeContent::class.java
}
