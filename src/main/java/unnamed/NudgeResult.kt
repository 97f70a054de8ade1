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

        val learnMoreUrl: String? = null,

        // The soft intervention nudge's own: its reason, title bar and instruction, and whether it
        // dismisses the page that showed it.
        val reason: String? = null,
        val title: Int = 0,
        val titleTextColor: Int = 0,
        val titleBarColorStateList: ColorStateList? = null,
        val titleBarBackgroundDrawableId: Int = 0,
        val instructionText: String? = null,
        val shouldDismissHostPage: Boolean = false,
        val shouldNotifyPedestal: Boolean = false,
        val dismissHostPageNotificationMessage: String? = null
)
