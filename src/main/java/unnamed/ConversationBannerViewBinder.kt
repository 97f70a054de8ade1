/*
 * Shows or hides an education banner in a conversation and turns taps on its trailing link text
 * into events. render() shows the banner only when the owner's account is protected, there are
 * non-followers, the reply is not hidden and the tweet author is not the current user. The banner
 * text is a single SpannableString built once from two resource strings and shared by every render
 * and subscription. Each subscription to events() attaches its own clickable span to that text and
 * removes it on disposal. handleEffect() only forwards non-follower data to the presenter.
 */
package unnamed

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class ConversationBannerViewBinder(
    private val rootView: View,
    private val educationBannerPresenter: StringListCallback,
    private val currentUserIdentifier: UserIdentifier
) : ViewDelegate<EducationBannerViewState, EducationBannerEvent, UserListState> {
    private val textView: TextView = rootView.findViewById(ConstraintIds.bannerText)
    private val imageView: ImageView = rootView.findViewById(ConstraintIds.bannerImage)
    private val replyCantSeeText = rootView.resources.getString(BannerStringIds.bannerReplyCantSee)
    private val getMoreInfoText = rootView.resources.getString(BannerStringIds.bannerGetMoreInfo)
    /**
     * The two strings are joined in this order, so the link part always starts at
     * replyCantSeeText.length.
     */
    private val spannedText: SpannableString = SpannableString(replyCantSeeText + getMoreInfoText)

    private fun shouldShowBanner(state: EducationBannerViewState): Boolean {
        // Elvis binds tighter than &&, so a null owner or user counts as not protected and hides
        // the banner.
        return state.getOwner()?.user?.isProtected ?: false &&
                state.nonFollowers.isNotEmpty() &&
                !state.isReplyHidden &&
                state.tweetAuthorId != currentUserIdentifier.id
    }

    private fun subscribeClickableSpan(emitter: CustomEmitter<EducationBannerEvent>) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                emitter.onNext(EducationBannerEvent.Click)
            }
        }

        // The span covers only the appended text: with lengths 30 and 12 it spans 30 to 42. Flags
        // of 0 are passed.
        spannedText.setSpan(
            clickableSpan, replyCantSeeText.length, replyCantSeeText.length + getMoreInfoText.length,
            0
        )

        // Without this removal, spans from earlier subscriptions would stay on the shared text and
        // keep calling disposed emitters.
        emitter.setDisposable { removeClickableSpan(clickableSpan) }
    }

    private fun removeClickableSpan(clickableSpan: ClickableSpan) {
        spannedText.removeSpan(clickableSpan)
    }

    override fun events(): Observable<EducationBannerEvent> {
        return Observable.create { emitter: CustomEmitter<EducationBannerEvent> ->
            subscribeClickableSpan(
                emitter
            )
        }
    }

    override fun handleEffect(effect: UserListState) {
        // Effects of any other type are ignored.
        if (effect is Target) {
            educationBannerPresenter.onStrings(effect.getNonFollowers())
        }
    }

    override fun render(state: EducationBannerViewState) {
        // The text and icon below are still set when the banner is hidden.
        rootView.visibility = if (shouldShowBanner(state)) View.VISIBLE else View.GONE
        textView.setText(spannedText)
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                rootView.context,
                ActionIntIds.bannerIcon
            )
        )
        // ClickableSpan.onClick is only reached when the TextView uses a link movement method.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
