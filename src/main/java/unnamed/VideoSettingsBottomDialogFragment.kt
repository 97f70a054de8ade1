/*
 * Shows a bottom dialog of playback speed radio buttons and preselects the speed passed in the
 * arguments. It publishes the user's choice through speedSubject and then closes. Which buttons
 * are revealed depends on a global playback speed mode, and the 100% button is always revealed. A
 * listener is attached only after the preselection, so opening the dialog emits nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.IdRes
import io.reactivex.subjects.PublishSubject

class VideoSettingsBottomDialogFragment : BaseDialogFragment() {

    /**
     * A PublishSubject keeps no replay, so a subscriber that attaches after a selection misses
     * that selection; it emits once for each checked change that matches a speed.
     */
    val speedSubject: PublishSubject<PlaybackSpeedOptions> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds25.video_settings_bottom_dialog, container, false)

        val bundle: Bundle? = arguments
        val currentSpeed = bundle?.getSerializable("CURRENT_SPEED")
        // A missing bundle, a missing key or a value of another type all fall back to SPEED_100.
        val playbackSpeed = (currentSpeed as? PlaybackSpeedOptions) ?: PlaybackSpeedOptions.SPEED_100

        with(view) {
            val speedRadioGroup: RadioGroup = findViewById(ViewIds2.speed_radio_group)
            // This code only reveals buttons and never hides them. A current speed outside the
            // mode's set is still checked, even though this code does not reveal its button.
            showSpeedOptions(this)
            when (playbackSpeed) {
                PlaybackSpeedOptions.SPEED_25 -> speedRadioGroup.check(ViewIds2.speed_25)
                PlaybackSpeedOptions.SPEED_50 -> speedRadioGroup.check(ViewIds2.speed_50)
                PlaybackSpeedOptions.SPEED_75 -> speedRadioGroup.check(ViewIds2.speed_75)
                PlaybackSpeedOptions.SPEED_100 -> speedRadioGroup.check(ViewIds2.speed_100)
                PlaybackSpeedOptions.SPEED_125 -> speedRadioGroup.check(ViewIds2.speed_125)
                PlaybackSpeedOptions.SPEED_150 -> speedRadioGroup.check(ViewIds2.speed_150)
                PlaybackSpeedOptions.SPEED_175 -> speedRadioGroup.check(ViewIds2.speed_175)
                PlaybackSpeedOptions.SPEED_200 -> speedRadioGroup.check(ViewIds2.speed_200)
            }
            // The listener is attached after the check above, so the preselection neither emits
            // nor dismisses. An id that matches no speed, such as -1 after a cleared group, emits
            // nothing, but the dialog still closes.
            speedRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                when (checkedId) {
                    ViewIds2.speed_25 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_25)
                    ViewIds2.speed_50 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_50)
                    ViewIds2.speed_75 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_75)
                    ViewIds2.speed_100 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_100)
                    ViewIds2.speed_125 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_125)
                    ViewIds2.speed_150 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_150)
                    ViewIds2.speed_175 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_175)
                    ViewIds2.speed_200 -> speedSubject.onNext(PlaybackSpeedOptions.SPEED_200)
                }
                dismiss()
            }
        }
        return view
    }

    private fun showSpeedOptions(view: View) {
        showOption(view, ViewIds2.speed_100)
        // Example: SLOW reveals 25, 50, 75 and 100; FAST reveals 100 through 200; ALL reveals all
        // eight; any other mode leaves only 100.
        when (PlaybackSpeedSettings.getPlaybackSpeedOption()) {
            FetchMode.ALL -> {
                showOption(view, ViewIds2.speed_25)
                showOption(view, ViewIds2.speed_50)
                showOption(view, ViewIds2.speed_75)
                showOption(view, ViewIds2.speed_125)
                showOption(view, ViewIds2.speed_150)
                showOption(view, ViewIds2.speed_175)
                showOption(view, ViewIds2.speed_200)
            }
            FetchMode.SLOW -> {
                showOption(view, ViewIds2.speed_25)
                showOption(view, ViewIds2.speed_50)
                showOption(view, ViewIds2.speed_75)
            }
            FetchMode.FAST -> {
                showOption(view, ViewIds2.speed_125)
                showOption(view, ViewIds2.speed_150)
                showOption(view, ViewIds2.speed_175)
                showOption(view, ViewIds2.speed_200)
            }
            else -> {}
        }
    }

    private fun showOption(view: View, @IdRes optionID: Int) {
        // Only sets the button visible, so the effect adds to whatever visibility the layout gave
        // it.
        view.findViewById<RadioButton>(optionID).visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        val TAG: String = VideoSettingsBottomDialogFragment::class.java.simpleName
    }
}
