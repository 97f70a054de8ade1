/*
 * Binds a room's clip settings section. render passes each RoomSettingsViewState to a watcher,
 * which updates the container's visibility and the three switches only when their properties
 * change, and events turns the user's toggles into SettingChange values.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.twitter.rooms.utils.TwoLineSwitchView
import io.reactivex.Observable

class ClipSettingsViewDelegate(rootView: View) : ViewDelegate<RoomSettingsViewState, SettingChange, Nothing> {

    private val transcriptionSwitch = rootView.findViewById(RoomSettingsIds.transcription_switch) as TwoLineSwitchView
    private val soundEffectsSwitch = rootView.findViewById(RoomSettingsIds.sound_effects_switch) as TwoLineSwitchView
    private val clippingSwitch = rootView.findViewById(RoomSettingsIds.clipping_switch) as TwoLineSwitchView
    private val clipSettingsContainer =
        (rootView.findViewById(RoomSettingsIds.clip_settings) as LinearLayout).apply {
            // Starts hidden, so the section stays out of view until a state sets showClipSettings.
            visibility = View.GONE
        }

    // Each block runs only when the watched property of the state changes
    private val stateWatcher = watch<RoomSettingsViewState> {
        distinct(
            RoomSettingsViewState::showClipSettings,
        ) {
            clipSettingsContainer.visibility = if (showClipSettings) View.VISIBLE else View.GONE
        }
        distinct(
            RoomSettingsViewState::transcriptionShow
        ) {
            transcriptionSwitch.setChecked(transcriptionShow)
        }
        distinct(
            RoomSettingsViewState::soundEffectsEnabled
        ) {
            soundEffectsSwitch.setChecked(soundEffectsEnabled)
        }
        distinct(
            RoomSettingsViewState::clippingEnabled
        ) {
            clippingSwitch.setChecked(clippingEnabled)
        }
    }

    override fun events(): Observable<SettingChange> {
        return Observable.merge(
            transcriptionSwitch.checkedChanges().map {
                // Reads the switch's current state rather than the emitted value.
                SettingChange.TranscriptionShowChanged(transcriptionSwitch.isChecked())
            },
            soundEffectsSwitch.checkedChanges().map {
                SettingChange.SoundEffectsEnabledChanged(soundEffectsSwitch.isChecked())
            },
            clippingSwitch.checkedChanges().map { SettingChange.SettingsUnchanged }
        )
    }

    override fun render(state: RoomSettingsViewState) {
        // All rendering goes through the watcher, so properties that have not changed leave their
        // views untouched.
        stateWatcher.update(state)
    }
}
