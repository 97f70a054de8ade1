package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager

internal class FragmentHost(
    private val rootView: View,
    fragmentProvider: FragmentProvider,
    fragmentManager: FragmentManager,
    fragmentArgs: FragmentArgs,
) : ViewDelegate<EmptyViewState, Void> {
    interface FragmentHostFactory {
        fun create(rootView: View): FragmentHost
    }

    init {
        val tag = fragmentArgs.tag
        // The fragment is added only when none with this tag exists, so a restored fragment is not
        // added a second time.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val fragment = fragmentProvider.createFragment(fragmentArgs)
            fragmentManager.m()
                .s(R.id.content, fragment, tag)
                .h()
        }
    }

    override fun renderState(state: EmptyViewState) {
    }
}
