package unnamed

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.TwoStatePreference
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The explore settings on the settings list of the fragment whose view it is made on: its switches show the
 * settings that the state holds and send each change as its intent; a failed load or save shows a toast and
 * puts the switches back to the settings held.
 */
class ExploreSettingsViewDelegate(view: View) : ViewDelegate<ExploreSettingsViewState, ExploreSettingsIntent, ExploreSettingsEffect> {
    private val settingsList = FragmentManager.findFragment<PreferenceFragmentCompat>(view)
    private val location: TwoStatePreference = settingsList.findPreference("explore_settings_location")!!
    private val personalization: TwoStatePreference = settingsList.findPreference("explore_settings_personalization")!!
    private val intents = PublishSubject.create<ExploreSettingsIntent>()
    private var shown = ExploreSettingsViewState.initialState().settings

    init {
        location.setOnPreferenceChangeListener { _, enabled -> intents.onNext(UpdateLocationPref(enabled as Boolean)); true }
        personalization.setOnPreferenceChangeListener { _, enabled -> intents.onNext(UpdatePersonalizePref(enabled as Boolean)); true }
    }

    /** Shows the settings as they load; while a change is saved, the switches keep it. */
    override fun render(state: ExploreSettingsViewState) {
        if (state.settings != shown) {
            show(state.settings)
        }
    }

    override fun handleEffect(effect: ExploreSettingsEffect) {
        Toaster.get().show(R.string.explore_settings_error, Toast.LENGTH_SHORT)
        show(shown)
    }

    override fun intents(): Observable<ExploreSettingsIntent> = intents

    private fun show(settings: ExploreSettings) {
        shown = settings
        location.isChecked = settings.useCurrentLocation
        personalization.isChecked = settings.usePersonalizedTrends
    }
}
