/*
 * Turns newsletter effects into UI. NavigateToNewsletter opens a URL built by the factory for
 * publications and issues, or the raw URL for other sources. StartSubscriptionFlow shows the
 * subscribe sheet and ShowEmailNeededSheet shows the email sheet; all other effects are ignored. A
 * positive click on the subscribe sheet goes through onDialogResult into a subject exposed by
 * observeSubscribe. That subject completes after the first confirmation.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SubscribeSheetEffectHandler(
    private val activity: FragmentActivity,
    private val navigator: Navigator<*>,
    private val currentUser: Tweet3,
    private val revueUrlFactory: ElementUrlBuilder,
    private val twitterScribeAssociation: ScribeAssociation2?
) :
    EffectHandler4<NewsletterAction2> {

    /**
     * The subject is created on first access, and subscribeSubject returns this same instance.
     */
    private val newsletterSubject: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }

    private val subscribeSubject: PublishSubject<Any>
        get() = newsletterSubject

    private fun showEmailNeededSheet(
        title: String,
        profileUrl: String,
        user: Tweet3,
        accountId: String,
        newsletterSource: SubscribeLocation
    ) {
        // The builder's dialog is cast to ActionSheetState; any other type throws
        // ClassCastException.
        val sheet = EmailNeededSheetArgs.Builder()
            .setTitle(title)
            .setProfileUrl(profileUrl)
            .setUser(user)
            .setAccountId(accountId)
            .setNewsletterSource(newsletterSource)
            .setScribeAssociation(twitterScribeAssociation)
            .createDialog() as ActionSheetState
        sheet.show(activity.supportFragmentManager, "email_needed_sheet")
        sheet.setOnDialogDismissListener { _: DialogInterface, _: Int -> }
    }

    private fun showNewsletterSubscribeSheet(
        title: String,
        sampleIssueUrl: String,
        termsOfServiceUrl: String,
        privacyPolicyUrl: String,
        maskedEmail: String,
        profileUrl: String,
        accountId: String,
        user: Tweet3,
        newsletterSource: SubscribeLocation
    ) {
        // The nullable scribe association is passed through as is, and the result is cast to
        // SettingsPage.
        val sheet = NewsletterSubscribeSheetArgs.Builder()
            .setTitle(title)
            .setPrivacyPolicyUrl(privacyPolicyUrl)
            .setSampleIssueUrl(sampleIssueUrl)
            .setTermsOfServiceUrl(termsOfServiceUrl)
            .setMaskedEmail(maskedEmail)
            .setAccountId(accountId)
            .setUser(user)
            .setProfileUrl(profileUrl)
            .setNewsletterSource(newsletterSource)
            .setScribeAssociation(twitterScribeAssociation)
            .createDialog() as SettingsPage
        sheet.show(activity.supportFragmentManager, "newsletter_subscribe_sheet")

        // Only the button index matters; it is forwarded to onDialogResult.
        sheet.setOnDialogClickListener { _: Dialog, _: Int, which: Int ->
            onDialogResult(which)
        }
        sheet.setOnDialogDismissListener { _: DialogInterface, _: Int -> }
    }

    override fun handleEffect(effect: NewsletterAction2) {
        if (effect is NewsletterAction2.NavigateToNewsletter) {
            val url = when (effect.newsletterSource) {
                // Publication and Issue sources rewrite effect.url into card URLs; every other
                // source uses effect.url directly.
                SubscribeLocation.Publication -> revueUrlFactory.publicationCardUrl(effect.url)
                SubscribeLocation.Issue -> revueUrlFactory.issueCardUrl(effect.url)
                else -> effect.url
            }
            // The chosen string is parsed into a Uri and handed to the navigator.
            navigator.navigate(IntentArgs(Uri.parse(url)))
        } else if (effect is NewsletterAction2.StartSubscriptionFlow) {
            showNewsletterSubscribeSheet(
                effect.title,
                effect.sampleIssueUrl,
                effect.termsOfServiceUrl,
                effect.privacyPolicyUrl,
                effect.maskedEmail,
                effect.profileUrl,
                effect.accountId,
                currentUser,
                effect.newsletterSource
            )
        } else if (effect is NewsletterAction2.ShowEmailNeededSheet) {
            showEmailNeededSheet(
                effect.title,
                effect.profileUrl,
                currentUser,
                effect.accountId,
                effect.newsletterSource
            )
        }
    }

    // Emits a single event and completes once the subscribe sheet is confirmed.
    fun onDialogResult(which: Int) {
        // Any button other than the positive one is ignored. After onComplete, a PublishSubject
        // drops further onNext calls, so only the first confirmation is delivered.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            subscribeSubject.onNext(SubscribeEvent)
            subscribeSubject.onComplete()
        }
    }

    /**
     * Callers must subscribe before confirmation, since nothing is replayed; a subscriber arriving
     * after completion only receives the completion.
     */
    fun observeSubscribe(): Observable<Any> {
        return subscribeSubject
    }
}
