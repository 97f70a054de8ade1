/*
 * Binds an author's name, username and an optional badge into a view, and exposes taps on the two
 * text views as streams. Both text views are registered with the click delegate under fixed labels
 * in init. The click observables come from that same delegate and map every click to
 * ConstantFunction.INSTANCE.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class AuthorViewHolder(view: View, behavioralEventHelper: ClickBceDelegate) :
    ViewHost2<View> {
    private val behavioralEventHelper: ClickBceDelegate
    private val nameText: TypefacesTextView
    private val badgeImage: ImageView
    private val usernameText: TypefacesTextView
    private val context: Context

    init {
        this.behavioralEventHelper = behavioralEventHelper
        nameText = view.findViewById(AuthorViewIds.name)
        badgeImage = view.findViewById(AuthorViewIds.badge)
        usernameText = view.findViewById(AuthorViewIds.username)
        context = view.getContext()
        // These labels let the delegate tell name taps from username taps.
        behavioralEventHelper.bindLabel(nameText, "author_name")
        behavioralEventHelper.bindLabel(usernameText, "username")
    }

    fun observeNameClicks(): Observable<ConstantFunction> {
        return behavioralEventHelper.observeViewClicks(nameText).map{ obj -> ConstantFunction.INSTANCE }
    }

    fun observeUsernameClicks(): Observable<ConstantFunction> {
        return behavioralEventHelper.observeViewClicks(usernameText).map{ obj -> ConstantFunction.INSTANCE }
    }

    /**
     * Official takes precedence over blue verification; each badge resolves its icon from a theme
     * attribute and tints it with a theme color.
     */
    fun bindAuthor(name: String?, userName: String?, isOfficial: Boolean, isBlueVerify: Boolean) {
        nameText.text = name
        usernameText.text = userName
        if (isOfficial) {
            badgeImage.setImageResource(
                DrawableFactory.resolveAttr(context, BadgeAttrs.official_badge_icon, ActionStringIds.official_badge))
            badgeImage.setColorFilter(ColorResolver2.resolveColor(context, BadgeAttrs.official_badge_color))
            badgeImage.visibility = View.VISIBLE
        } else if (isBlueVerify) {
            badgeImage.setImageResource(
                DrawableFactory.resolveAttr(context, BadgeAttrs.verified_badge_icon, ActionStringIds.verified_badge))
            badgeImage.setColorFilter(ColorResolver2.resolveColor(context, BadgeAttrs.verified_badge_color))
            badgeImage.visibility = View.VISIBLE
        } else {
            // Resource 0 clears any previous badge image before hiding it, so a reused view shows
            // no stale badge.
            badgeImage.setImageResource(0)
            badgeImage.visibility = View.GONE
        }
    }
}
