/*
 * Binds a profile's Revue newsletter card. renderState writes the title, description, image,
 * subscriber count and button label from a ProfileState. clicks() maps taps on the card into
 * ClickPolicy values. handleEffect turns ProfileEffect values into shown sheets, navigation to a
 * profile URL, or impression and click logging. The subscriber count goes through a state watcher
 * rather than being set directly. The two sheets are shown as tagged fragments, and a request to
 * show the subscribe sheet first dismisses any email-needed sheet.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.twitter.media.ui.fresco.FrescoMediaImageView

import io.reactivex.Observable

import unnamed.ProfileEffect.OpenProfile
import unnamed.ProfileEffect.ShowEmailNeededSheet
import unnamed.ProfileEffect.ShowNewsletterSubscribeSheet
import unnamed.ProfileEffect.StartReadingClick
import unnamed.ProfileEffect.StartReadingImpression
import unnamed.ProfileEffect.SubscribeClick
import unnamed.ProfileEffect.SubscribeImpression

// Renders the data for the Revue card.
class RevueCardViewDelegate(
    private val rootView: View,
    private val activity: FragmentActivity,
    private val navigator: Navigator<*>,
    private val eventLogger: ProfileNewsletterLogger,
    private val fragmentManager: FragmentManager,
    private val subscribeSheetLogger: NewsletterEventLogger,
    private val emailSheetLogger: NewsletterEmailTracker
) : ViewDelegate<ProfileState, ClickPolicy, ProfileEffect> {

    interface Factory {
        fun create(rootView: View): RevueCardViewDelegate
    }

    // UI items to render the data to.
    private val titleView = rootView.findViewById<TextView>(R.id.revue_title)
    private val descriptionView = rootView.findViewById<TextView>(R.id.revue_description)
    private val imageView = rootView.findViewById<FrescoMediaImageView>(R.id.revue_image)
    private val subscriberCountView = rootView.findViewById<TextView>(R.id.revue_subscriber_count)
    private val actionButton = rootView.findViewById<Button>(R.id.revue_subscribe_button)
    private val revueCard = rootView.findViewById<View>(R.id.revue_card)
    /**
     * In the block keyed on subscriberCount, a null count hides the view. Otherwise the view is
     * shown with the plural resource. Its quantity form is chosen from the count converted with
     * toInt(), and the text is filled with TextFormatter's formatting of the full count. For
     * example, a count of 1500 selects the form for quantity 1500.
     */
    private val stateWatcher = watch<ProfileState> {
        distinct(ProfileState::subscriberCount) {
            subscriberCount?.let {
                subscriberCountView.text = rootView.resources.getQuantityString(
                    R.plurals.revue_subscriber_count, it.toInt(), TextFormatter.formatCount(rootView.resources, it)
                )
                subscriberCountView.visibility = View.VISIBLE
            } ?: run { subscriberCountView.visibility = View.GONE }
        }
    }

    override fun renderState(profileState: ProfileState) {
        // The watcher owns the subscriber-count view, while the remaining fields below are
        // rewritten on every call.
        stateWatcher.update(profileState)
        titleView.text = profileState.title
        descriptionView.text = profileState.description
        // A fresh image request is built from imageUrl on each render.
        imageView.setImageRequest(ImageRequest.fromUrl(profileState.imageUrl))

        // Only SubscribeState.Instance shows the subscribed label; any other state shows the
        // subscribe label.
        if (profileState.subscribeState == SubscribeState.Instance) {
            actionButton.setText(R.string.subscribed)
        } else {
            actionButton.setText(R.string.subscribe)
        }
    }

    override fun clicks(): Observable<ClickPolicy> {
        // Each tap on the card view becomes one ClickPolicy value through toSubscribeClick.
        return revueCard.clicks()
            .map { toSubscribeClick(it) }
    }

    /**
     * The four logging effects each forward only accountId and user to the matching eventLogger
     * method; the two sheet effects pass every field on to the builders.
     */
    override fun handleEffect(effect: ProfileEffect) {
        when (effect) {
            is ShowNewsletterSubscribeSheet -> {
                // Looks up the email-needed sheet by the tag it is shown with and dismisses it so
                // it does not stay open beneath the subscribe sheet. An absent fragment, or one
                // that is not a DialogFragment, is left alone.
                fragmentManager.findFragmentByTag("email_needed_sheet")?.let { (it as? DialogFragment)?.dismiss() }

                showNewsletterSubscribeSheet(
                    effect.title,
                    effect.name,
                    effect.description,
                    effect.subtitle,
                    effect.footer,
                    effect.privacyText,
                    effect.accountId,
                    effect.user,
                    effect.source,
                    effect.scribeAssociation
                )
            }
            is ShowEmailNeededSheet -> {
                showEmailNeededSheet(
                    effect.title,
                    effect.body,
                    effect.user,
                    effect.accountId,
                    effect.source,
                    effect.scribeAssociation
                )
            }
            is OpenProfile -> openProfile(effect.url)
            is StartReadingClick -> eventLogger.logStartReadingClick(effect.accountId, effect.user)
            is StartReadingImpression -> eventLogger.logStartReadingImpression(effect.accountId, effect.user)
            is SubscribeClick -> eventLogger.logSubscribeClick(effect.accountId, effect.user)
            is SubscribeImpression -> eventLogger.logSubscribeImpression(effect.accountId, effect.user)
        }
    }

    private fun toSubscribeClick(it: UnitValue): ClickPolicy {
        return ClickPolicy.NoClick
    }

    /**
     * The profile URL string is parsed into a Uri and handed to the navigator as IntentArgs.
     */
    private fun openProfile(profileUrl: String) {
        val uri = Uri.parse(profileUrl)
        navigator.navigate(IntentArgs(uri))
    }

    private fun showEmailNeededSheet(
        title: String,
        body: String,
        currentProfileOwner: TwitterUser,
        accountId: String,
        source: SubscribeLocation,
        scribeAssociation: ScribeAssociation2
    ) {
        // All six arguments go into the builder, and the built sheet is cast to the fragment type
        // so it can be shown and given a confirm listener.
        val emailNeededSheet: ActionSheet3 = EmailNeededSheet.Builder()
            .title(title)
            .body(body)
            .user(currentProfileOwner)
            .accountId(accountId)
            .source(source)
            .scribeAssociation(scribeAssociation)
            .build() as EmailNeededSheetFragment

        // This tag must match the lookup in handleEffect, which dismisses this sheet when a
        // subscribe sheet is requested.
        emailNeededSheet.show(activity.supportFragmentManager, "email_needed_sheet")

        // The listener is attached after show and captures the same account, owner, source and
        // scribe association given to the builder, so the logger receives those values when the
        // listener fires.
        emailNeededSheet.setConfirmListener { dialog, which ->
            onEmailNeededConfirmed(
                accountId,
                currentProfileOwner,
                source,
                scribeAssociation,
                dialog,
                which
            )
        }
    }

    private fun onEmailNeededConfirmed(
        accountId: String,
        currentProfileOwner: TwitterUser,
        source: SubscribeLocation,
        scribeAssociation: ScribeAssociation2,
        dialog: DialogInterface,
        which: Int
    ) {
        emailSheetLogger.logDismiss(accountId, currentProfileOwner, source, scribeAssociation)
    }

    private fun showNewsletterSubscribeSheet(
        title: String,
        name: String,
        description: String,
        subtitle: String,
        footer: String,
        privacyText: String,
        accountId: String,
        currentProfileOwner: TwitterUser,
        source: SubscribeLocation,
        scribeAssociation: ScribeAssociation2
    ) {
        // Built the same way as the email-needed sheet, with the subtitle, name, description,
        // footer and privacy text added.
        val newsletterSubscribeSheet: ActionSheet3 = NewsletterSubscribeSheet.Builder()
            .title(title)
            .subtitle(subtitle)
            .name(name)
            .description(description)
            .footer(footer)
            .accountId(accountId)
            .user(currentProfileOwner)
            .privacyText(privacyText)
            .source(source)
            .scribeAssociation(scribeAssociation)
            .build() as NewsletterSubscribeSheetFragment

        // Nothing in this class looks this tag up, unlike the email-needed tag.
        newsletterSubscribeSheet.show(activity.supportFragmentManager, "newsletter_subscribe_sheet")
        // Captures the builder's account, owner, source and scribe association so that
        // onNewsletterSubscribeConfirmed can log them.
        newsletterSubscribeSheet.setConfirmListener { dialog, which ->
            onNewsletterSubscribeConfirmed(
                accountId,
                currentProfileOwner,
                source,
                scribeAssociation,
                dialog,
                which
            )
        }
    }

    /**
     * Follows the email-needed handler but logs through subscribeSheetLogger; dialog and which are
     * not read.
     */
    private fun onNewsletterSubscribeConfirmed(
        accountId: String,
        currentProfileOwner: TwitterUser,
        source: SubscribeLocation,
        scribeAssociation: ScribeAssociation2,
        dialog: DialogInterface,
        which: Int
    ) {
        subscribeSheetLogger.logDismiss(accountId, currentProfileOwner, source, scribeAssociation)
    }
}
