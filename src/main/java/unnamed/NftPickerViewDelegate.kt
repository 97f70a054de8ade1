/*
 * Binds the NFT avatar picker screen. It renders an image from state, turns the done and cancel
 * buttons into intents, and carries out navigation effects. render feeds each state to a watcher,
 * which rebinds the image only when its URL changes. A finish effect returns to the user's profile
 * and, when a profile photo is present, then opens a tweet prompt with that photo.
 */
package unnamed

import android.view.View
import com.twitter.media.ui.image.AnimatedGifView
import com.twitter.navigation.profile.TweetPromptContentViewArgs
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class NftPickerViewDelegate(
    rootView: View,
    private val userIdentifier: UserIdentifier,
    private val navigator: Navigator<*>
) : ViewDelegate<NftPickerAvatarViewState, NftPickerIntent, ActivityState> {

    private val doneButton: TypefacesTextView = rootView.findViewById(R.id.nft_picker_done)
    private val cancelButton: TypefacesTextView = rootView.findViewById(R.id.nft_picker_cancel)
    private val imageView: AnimatedGifView = rootView.findViewById(R.id.nft_picker_image)

    /**
     * distinct runs the block only when imageUrl differs from the last state seen; a null URL
     * leaves the current image and listener in place.
     */
    private val stateWatcher = watch<NftPickerAvatarViewState> {
        distinct(NftPickerAvatarViewState::imageUrl) {
            val localImageUrl = imageUrl
            if (localImageUrl != null) {
                imageView.setImageUrlProvider { localImageUrl }
                imageView.setListener(object : AnimatedGifView.Listener {
                    override fun onStarted(view: AnimatedGifView) {
                    }

                    override fun onReset() {
                    }

                    override fun onStopped(view: AnimatedGifView) {
                    }

                    override fun onPaused(view: AnimatedGifView) {
                    }

                    // Playback starts as soon as the image loads; the other callbacks do nothing.
                    override fun onLoaded(view: AnimatedGifView) {
                        view.play()
                    }
                })
            }
        }
    }



    /**
     * Builds the delegate from a root view that must contain the three views looked up below.
     */
    interface Factory {
        fun create(rootView: View): NftPickerViewDelegate
    }

    override fun intents(): Observable<NftPickerIntent> = Observable.mergeArray(
        doneButton.viewClicks().map { NftPickerIntent.DoneClick },
        cancelButton.clicks().map { NftPickerIntent.CancelClick },
    )

    override fun handleEffect(effect: ActivityState) {

        when (effect) {
            is ActivityState.FinishActivity -> {
                // Navigates first to the profile of userIdentifier with
                // PopToTarget.EXISTING_INSTANCE options; the tweet prompt, if any, opens after it.
                navigator.navigate(
                    UserRequest.Builder().setUserId(userIdentifier.id).build(),
                    NavigationOptions(NavigationOptions.PopToTarget.EXISTING_INSTANCE)
                )

                if (effect.profilePhoto.isPresent) {
                    val mediaFile = effect.profilePhoto.get()

                    navigator.navigateToTweetPrompt(
                        TweetPromptContentViewArgs(
                            TweetPromptContentViewArgs.TweetPromptMedia.ProfilePhoto(mediaFile),
                            PromptTypes.nftAvatarPrompt,
                            "nft_avatar_preview"
                        )
                    )
                }
            }
            // The Initial effect only leaves the screen.
            ActivityState.Initial -> navigator.goBack()
        }

    }

    override fun render(state: NftPickerAvatarViewState) {
        stateWatcher.update(state)
    }
}
