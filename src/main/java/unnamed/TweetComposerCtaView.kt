/*
 * View delegate for a composer call-to-action row. Each button click becomes a CtaClick intent.
 * Rendering a ShowEntry state sets the top connector's visibility, the profile image and the
 * button text.
 */
package unnamed

import android.view.View
import android.widget.Button
import com.twitter.media.ui.image.UserImageView

class TweetComposerCtaView(rootView: View) : ViewDelegate<TimelineEntry2, TweetComposerIntent, Void> {

    private val connectorTop: View = rootView.findViewById(R.id.conversation_connector_top)
    private val profileImage: UserImageView = rootView.findViewById(R.id.profile_image)
    private val tweetComposerTextButton: Button = rootView.findViewById(R.id.tweet_composer_text_button)


    override fun intents(): io.reactivex.Observable<TweetComposerIntent> = tweetComposerTextButton.clicks().map(::toCtaIntent)

    private fun toCtaIntent(it: UnitValue): TweetComposerIntent {
        return TweetComposerIntent.CtaClick
    }

    override fun render(state: TimelineEntry2) {
        // States other than ShowEntry leave the views unchanged.
        when (state) {
            is TimelineEntry2.ShowEntry -> {
                setConnectorVisible(state.isConnector)
                setProfileImage(state.profileUrl, state.avatarAttrs)
                setButtonText(state.text)
            }
        }
    }

    fun setConnectorVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden connector takes no layout space.
        connectorTop.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setButtonText(displayText: String) {
        tweetComposerTextButton.text = displayText
    }

    fun setProfileImage(profileUrl: String?, userInfo: ToggleSetting?) {
        // Each part is optional, so null user info or a URL that fails the non-empty check leaves
        // that part of the image view as it was.
        userInfo?.let {
            profileImage.applyUserInfo(userInfo)
        }
        if (StringChecks.isNotEmpty(profileUrl)) {
            profileImage.setImageUrl(profileUrl)
        }
    }
}
