/*
 * Builds the settings screen: it inflates the layout, places a SettingsFragment in its container
 * and makes the search bar open search results.
 */
package unnamed

import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.twitter.navigation.settings.SettingsSearchResultsContentViewArgs

class SettingsSearchResultsViewFactory(
    private val inflater: LayoutInflater,
    private val fragmentManager: FragmentManager,
    private val navigator: Navigator<*>
) : ItemHost {

    override fun getBinder(): ComposeResult {
        // Inflated with no parent, so the view is returned unattached for ComposeResult to wrap.
        val view = inflater.inflate(SettingsLayouts.settingsScreen, null)
        // replace swaps out any fragment already in the container, and commit runs the change
        // asynchronously.
        fragmentManager
            .beginTransaction()
            .replace(SettingsIds.fragmentContainer, SettingsFragment())
            .commit()
        view
            .findViewById<ConstraintLayout>(SettingsIds.searchBar)
            .setOnClickListener {
                // Each tap on the search bar navigates to the settings search results screen.
                navigator.navigate(SettingsSearchResultsContentViewArgs)
            }
        return ComposeResult.fromView(view)
    }
}
