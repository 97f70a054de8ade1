/*
 * Puts one fragment into the root view's content container. Construction adds it under the tag
 * from the args, and rendering does nothing with the empty state.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager

class FragmentHost(
    private val rootView: View,
    fragmentProvider: FragmentProvider,
    fragmentManager: FragmentManager,
    fragmentArgs: SubscriptionsSettingsArgs,
) : ViewDelegate<EmptyMviState, Nothing, Nothing> {
    interface Factory {
        fun create(rootView: View): FragmentHost
    }

    init {
        val tag = fragmentArgs.fragmentTag
        // If a fragment with this tag is already in the manager, nothing is added, so a second
        // copy is not put on top of it.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val fragment = fragmentProvider.createFragment(fragmentArgs)
            fragmentManager.beginTransaction()
                .replace(R.id.content, fragment, tag)
                .commit()
        }
    }

    override fun renderState(state: EmptyMviState) {
    }
}
