package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * [FragmentEvent] for your [Fragment.onSaveInstanceState] callback.
 */
data class OnFragmentSavedInstanceState(
    override val fragment: Fragment,
    val outState: Bundle
) : FragmentEvent()
