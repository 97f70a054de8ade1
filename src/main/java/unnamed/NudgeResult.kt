package unnamed

import android.content.res.ColorStateList

/**
 * NudgeResult contains all information necessary for rendering a nudge.
 */
data class NudgeResult(
        val dialogNudgeStyle: Int,

        val article: Article? = null,

        // heading
        val expandedNudgeHeadingText: String? = null,

        val expandedNudgeLabelText: Int = 0,
        val condensedNudgeLabelText: String? = null,

        val expandedNudgeIconDrawableRes: Int = R.id.nudge_icon_6,

        val expandedNudgeIconColorStateList: ColorStateList? = null,

        val expandedNudgeBackgroundDrawableRes: Int = R.id.root,

        val thankYouExpandedNudgeHeadingText: String? = null,

        val thankYouExpandedNudgeLabelText: Int = 0,
        val thankYouCondensedNudgeLabelText: String? = null,
        val useSourceEventSectionPrefix: Boolean = false,
        val customEventComponent: String? = null,

        val passMatchedUrlForCompositionLogging: Boolean = true,

        val learnMoreUrl: String? = null
)
