/*
 * Maps each FeedbackPromptType to a scribe section name for impression logging and to the content
 * shown in an inline callout view. SURVEY, THANKS and PRIVATE set fixed strings, and of these only
 * SURVEY takes a click callback. LEARN_MORE builds an icon span inside its text and wires the
 * learn more callback.
 */
package unnamed

import android.text.style.ImageSpan
import com.twitter.ui.components.inlinecallout.HorizonInlineCalloutView

private val FeedbackPromptType.scribeSection: String
    get() {
        // Because the when is used as an expression, it must cover every prompt type, so a new
        // type needs a section name here.
        return when (this) {
            FeedbackPromptType.SURVEY -> "survey"
            FeedbackPromptType.THANKS -> "thank_you"
            FeedbackPromptType.PRIVATE -> "privacy"
            FeedbackPromptType.LEARN_MORE -> "pre_downvote"
        }.exhaustive
    }

fun FeedbackPromptType.logScribeImpression(scribePage: String) {
    // A new logger is made for each impression. The page comes from the caller and the section
    // from the type; for example, THANKS logs thank_you.
    ScribeLogger().apply {
        logImpression(scribePage, scribeSection)
    }
}

fun FeedbackPromptType.bindCallout(
    view: HorizonInlineCalloutView,
    onSurveyClick: () -> Unit = {},
    onLearnMoreClick: () -> Unit = {}
) {
    when (this) {
        FeedbackPromptType.SURVEY -> view.setContent(
            primaryText = CalloutRes.survey_text,
            secondaryText = CalloutRes.survey_action,
            callback = onSurveyClick
        )
        FeedbackPromptType.THANKS -> view.setContent(
            primaryText = CalloutRes.thanks_text
        )
        FeedbackPromptType.PRIVATE -> view.setContent(
            icon = HorizonInlineCalloutView.Icon.Resource(
                colorRes = AttrColor(CalloutAttrs.icon_color),
                iconRes = Icons.privacy
            ),
            title = CalloutRes.privacy_title,
            primaryText = CalloutRes.privacy_text
        )
        FeedbackPromptType.LEARN_MORE -> {
            // If the icon drawable cannot be loaded, the function returns and leaves the callout
            // unchanged.
            val privacyLinkDrawable = view.context.getDrawable(ActionIntIds.learn_more_icon)
                ?: return

            // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
            // before the span is made.
            privacyLinkDrawable.setBounds(
                0,
                0,
                privacyLinkDrawable.intrinsicWidth,
                privacyLinkDrawable.intrinsicHeight
            )

            privacyLinkDrawable.setTint(
                ResourceProvider.forContext(view.context).getColor(CalloutAttrs.icon_tint)
            )

            val spans = arrayOf(
                ImageSpan(privacyLinkDrawable)
            )
            view.setTextContent(
                HorizonInlineCalloutView.Icon.Resource(
                    colorRes = AttrColor(CalloutAttrs.icon_color),
                    iconRes = null
                ),
                view.context.getString(CalloutRes.learn_more_title),
                IconTextFormatter.format(spans, view.context.getString(CalloutRes.learn_more_text), "{{}}"),
                view.context.getString(CalloutRes.learn_more_action),
                onLearnMoreClick
            )
        }
    }
}
