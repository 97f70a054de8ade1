/*
 * Settings screen that inflates its preferences from an XML resource and, once its view exists,
 * tags that view with a binder class, binder name and view-model class before handing it to a
 * subgraph binder.
 */
package unnamed

import android.os.Bundle
import android.view.View

import com.twitter.aeromod.explore.settings.ExploreSettingsViewModel
import com.twitter.app.arch.base.WeaverViewDelegateBinder

class ExploreSettingsFragment : BaseSettingsFragment() {
    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        // Loads the explore settings' preference resource, rooted at the key s.
        setPreferencesFromResource(R.xml.explore_settings, s)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setTag(TagKeys.binderClassName, WeaverViewDelegateBinder::class.qualifiedName)
        view.setTag(TagKeys.binderName, "explore_settings_binder")
        view.setTag(TagKeys.viewModelClass, ExploreSettingsViewModel::class.java)
        // The tags are set first so they are already on the view when bind() receives it.
        getViewSubgraph(ComposeDependencyA::class.java).binder.bind(view)
    }

    companion object {
    }
}
