package com.twitter.explore.immersive.ui.mutetoggle

import android.view.KeyEvent
import android.view.View
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.AVTypeUtils
import unnamed.AppSchedulers
import unnamed.CompositeDisposable
import unnamed.ContextualTweet
import unnamed.Disposable
import unnamed.EventSource
import unnamed.KeyInputEvent
import unnamed.KeyPressEvent
import unnamed.ToggleImageButtonWrapper
import unnamed.ToggleState
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class MuteToggleViewDelegateBinder(
    private val volumeMuteState: ToggleState,
    private val keyEventObservable: EventSource<KeyInputEvent>
) : ViewModelBinder<ToggleImageButtonWrapper, TweetViewViewModel> {

    /**
     * Returns the Tweet
     *
     * @param viewState The [TweetViewViewState].
     * @return The contextualTweet.
     */
    private fun getTweetData(viewState: TweetViewViewState): ContextualTweet = viewState.contextualTweet

    /**
     * Shows the mute toggle for Amplify tweets and hides it otherwise.
     *
     * @param viewDelegate The ImmersiveMuteToggleView to update.
     */
    private fun updateMuteIcon(viewDelegate: ToggleImageButtonWrapper, tweet: ContextualTweet) {
        // The mute toggle is only visible for Amplify tweets.
        if (AVTypeUtils.isAmplify(tweet)) {
            viewDelegate.show()
        } else {
            viewDelegate.hide()
        }
    }

    /**
     * Updates the mute toggle icon.
     *
     * @param isVolumeMuted Boolean indicating whether the volume is muted.
     */
    private fun applyVolumeMuteState(viewDelegate: ToggleImageButtonWrapper, isVolumeMuted: Boolean) {
        if (isVolumeMuted) {
            viewDelegate.setActiveIcon()
        } else {
            viewDelegate.setInactiveIcon()
        }
    }

    /**
     * Called when the mute button is clicked. Toggles the volume mute state.
     *
     * @param view The view that was clicked.
     */
    private fun onMuteClicked(view: View?) {
        // The icon is not changed here; it follows the new state through enabledStream.
        volumeMuteState.toggle()
    }

    /**
     * Determines if the given [KeyInputEvent] corresponds to the volume up key.
     *
     * @param event The KeyInputEvent to check.
     * @return True if the event is a volume up key event, false otherwise.
     */
    private fun isVolumeUpKey(event: KeyInputEvent) = event is KeyPressEvent && event.keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_UP

    /**
     * Called when the volume up key is pressed. Disables the volume mute state.
     *
     * @param event The KeyInputEvent that triggered the volume up key press.
     */
    private fun onVolumeUpPressed(event: KeyInputEvent) {
        // Setting the state to false unmutes, so pressing volume up always leaves the toggle
        // inactive, whatever its state was.
        volumeMuteState.setEnabled(false)
    }

    /**
     * Binds [viewDelegate] for [TweetViewViewModel], specifically for the mute button.
     *
     * @param viewDelegate The view delegate.
     * @param viewModel The view model.
     *
     * @return Disposable.
     */
    override fun bind(viewDelegate: ToggleImageButtonWrapper, viewModel: TweetViewViewModel): Disposable {
        val d = CompositeDisposable()

        // distinctUntilChanged keeps show and hide from re-running when the view state changes but
        // the tweet does not.
        d.add(viewModel.observeViewState()
            .subscribeOn(AppSchedulers.main())
            .map(::getTweetData)
            .distinctUntilChanged()
            .subscribe { tweet ->
                updateMuteIcon(viewDelegate, tweet)
            })

        // This stream is the only place the icon is set, so clicks and volume keys both reach the
        // icon through it.
        d.add(volumeMuteState.enabledStream.subscribe { isVolumeMuted ->
            applyVolumeMuteState(viewDelegate, isVolumeMuted)
        })

        d.add(viewDelegate.clicks().subscribe { view ->
            onMuteClicked(view)
        })

        // Only key presses of volume up get through; volume down and other keys leave the mute
        // state alone.
        d.add(keyEventObservable.asObservable()
            .filter(::isVolumeUpKey)
            .subscribe { event ->
                onVolumeUpPressed(event)
            })

        return d
    }
}
