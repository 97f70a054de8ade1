/*
 * Drives one inline callout view in two modes: a reply-voting survey prompt and a reactions heart
 * notice. Each update method returns early unless its own flag changes. It then toggles the view's
 * visibility and, when showing, logs an impression and binds content. A survey click logs, records
 * completion, opens a feature-switched link tagged with the subject, and half a second later shows
 * a thanks callout. Instances come only from the companion factory.
 */
package unnamed

import android.net.Uri
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.DrawableRes
import com.twitter.ui.components.inlinecallout.HorizonInlineCalloutView

class HorizonCalloutPresenter private constructor(private val view: HorizonInlineCalloutView) :
    ViewBinder<HorizonInlineCalloutView> {

    /**
     * Each flag is compared only by its own update method, although both methods set the same
     * view's visibility.
     */
    private var heartVisible = false
    private var surveyVisible = false

    companion object {
        val factory: Mapper2<HorizonInlineCalloutView, HorizonCalloutPresenter> =
            Mapper2 { nuxView -> HorizonCalloutPresenter(nuxView) }
    }

    fun updateSurvey(visible: Boolean, subject: Long, navigator: Navigator<*>, timelineItem: TimelineItem?) {
        if (surveyVisible == visible) return

        surveyVisible = visible
        view.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // If no prompt is picked, the view is still shown but nothing is logged or bound.
            ReplyVoteInlinePrompt.pickInlinePrompt()?.run {
                val engagementAttributions = ScribeItem.componentFor(timelineItem)
                recordImpression(engagementAttributions)
                bindCallout(view, {
                    ScribeItem().logClick(engagementAttributions)
                    ReplyVoteInlinePrompt.surveyCompletedPref.record()
                    // The feature switch falls back to the string resource. If it yields null,
                    // there is no navigation and no thanks callout. Example: subject 42 adds
                    // subject=42 and var=5 to the link's query.
                    FeatureSwitches.get().getString(
                        "reply_voting_android_inline_survey_link",
                        view.context.getString(R.string.reply_voting_android_inline_survey_link)
                    )?.let { link ->
                        val surveyLink = Uri.parse(link)
                            .buildUpon()
                            .appendQueryParameter("subject", subject.toString())
                            .appendQueryParameter("var", "5")
                            .build()
                        navigator.navigateTo(IntentArgs(surveyLink))

                        // Posted 500 ms after navigation starts, so the thanks callout replaces
                        // the prompt afterwards.
                        view.postDelayed(
                            {
                                FeedbackPromptType.THANKS.bindCallout(view)
                            },
                            500
                        )
                    }
                })
            }
        }
    }

    fun updateHeartVisibility(visible: Boolean) {
        // If state is the same, there is nothing to update
        if (heartVisible == visible) return

        heartVisible = visible
        if (visible) {
            // Logged only on a change from hidden to shown, because of the early return above.
            ReactionsScribeLogger().logReactionNuxImpression()
        }
        view.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            view.run {
                @DrawableRes val drawableRes = if (FeatureSwitches.get().getBoolean("reactions_android_2d_heart_enabled")) {
                    ActionIntIds.heart_2d
                } else {
                    ActionStringIds.heart
                }
                val heartDrawable = context.getDrawable(drawableRes)
                heartDrawable?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable.setTint(
                        ResourceProvider.from(context).resolveColor(ThemeAttrs.iconColor)
                    )
                    setContent(
                        body = IconTextFormatter.format(
                            arrayOf(ImageSpan(drawable)),
                            context.getString(R.string.reactions_nux_now_you_can),
                            "{{}}"
                        )
                    )
                }
            }
        }
    }
}
