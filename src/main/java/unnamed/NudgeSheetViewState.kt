package unnamed

import android.graphics.drawable.Drawable

/**
 * View state of the Nudge sheet.
 */
data class NudgeSheetViewState(
    /**
     * True when the Nudge link sheet needs to be shown
     */
    val showSheet: Boolean = false,
    /**
     * True when the display of the expanded nudge.
     */
    val isExpandedNudge: Boolean = true,
    /**
     * True when the sheet should take full height
     */
    val isFullSheet: Boolean = false,

    /**
     * Properties for the expanded nudge.
     */
    val expandedNudgeState: ExpandedNudgeState = ExpandedNudgeState(icon = 0),
    /**
     * Properties for the condensed Nudge.
     */
    val condensedNudgeState: CondensedNudgeState = CondensedNudgeState(icon = 0, text = ""),

    /**
     * Set a button as primary, secondary or tertiary. There can only be a max of three
     * buttons.
     */
    val primaryButton: ButtonState = ButtonState(showButton = false, text = "First"),
    val secondaryButton: ButtonState = ButtonState(showButton = false, text = "Second"),
    val tertiaryButton: ButtonState = ButtonState(showButton = false, text = "Third")
) : ViewState {

    /**
     * Returns if any of the bottom buttons in the sheet are shown
     */
    fun hasAnyButtonShown(): Boolean =
        listOf(primaryButton, secondaryButton, tertiaryButton).any { it.showButton }

    /**
     * Represents the state of the expanded Nudge. A Nudge can have an icon, title, description,
     * or an optional feedback sheet.
     */
    data class ExpandedNudgeState(
        /**
         * Icon of the Nudge that appears on the left
         */
        val icon: Int,
        /**
         * Title of the nudge.
         */
        val title: String? = null,
        /**
         * Description of the nudge. This will appear below the title.
         */
        val description: String? = null,
        /**
         * Contains the information and state needed to display the feedback sheet.
         */
        val feedbackSheetState: FeedbackSheetState = FeedbackSheetState(),
        /**
         * Factory for a custom view nested in the expanded Nudge.
         */
        val nestedViewFactory: NestedViewFactory = DefaultNestedViewFactory
    ) {

        /**
         * Every field has a default, so the default instance built by ExpandedNudgeState has show
         * and hasResponded false and every label and title null. Callers must supply each label
         * they want displayed. Being a data class, change it with copy, for example
         * state.copy(hasResponded = true), and pass the new value through a new
         * ExpandedNudgeState.
         */
        data class FeedbackSheetState(
            val show: Boolean = false,
            val hasResponded: Boolean = false,
            val ctaLabelBeforeResponse: String? = null,
            val ctaLabelAfterResponse: String? = null,
            val sheetTitle: String? = null,
            val sheetPrimaryDescription: String? = null,
            val sheetSecondaryDescription: String? = null,
            val sheetPositiveButtonLabel: String? = null,
            val sheetNegativeButtonLabel: String? = null
        )
    }

    /**
     * Represents the state of the condensed Nudge.
     */
    data class CondensedNudgeState(
        /**
         * Icon of the Nudge that appears on the left.
         */
        val icon: Int,
        /**
         * Text of the nudge.
         */
        val text: String = "",
        /**
         * Optional icon (additional info) that appears on the right.
         */
        val additionalInfoIcon: Int? = null
    )

    /**
     * Represents the state of each button that appears in the sheet.
     */
    data class ButtonState(
        /**
         * Whether or not the button should appear
         */
        val showButton: Boolean = true,
        /**
         * Text of the button
         */
        val text: String = "",
        /**
         * Image that will appear as the button.
         */
        val image: Drawable? = null
    )
}
