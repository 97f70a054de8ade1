/*
 * Holds the content of a system in-app message card and exposes it through the CardActionsProvider
 * properties. The text becomes message, the timeout becomes meta, the icon id becomes position and
 * the event namespace becomes info, while the button and card listeners become the primary and
 * secondary click listeners. The private primary constructor takes StringResolver values. The two
 * public secondary constructors wrap either string resource ids or plain strings with
 * StringResolver.from, and the nested Builder checks its fields before calling the primary
 * constructor. Equality, hashing and toString all go through the exposed properties plus
 * scribeElement.
 */
package unnamed

import android.view.View
import unnamed.MessagePresenter.Timeout

/**
 * Data class representing a system message which should be displayed to the user.
 *
 * @property text The text to be displayed in the card.
 * @property duration How long this message will be displayed.
 * @property scribeElement The scribe element that will be associated with this.
 * @property iconIdentifier Identifier of the icon to be shown on the card.
 * @property openClickListener [View.OnClickListener] to be called when this card is clicked
 * @property buttonText The text to be displayed in the action button.
 * @property buttonClickListener [View.OnClickListener] to be called when the action button is clicked
 * @property scribePrefix Defaults to the "system", "message" namespace for [scribeElement]
 *
 */
class SystemInAppMessageData private constructor(
    private val text: StringResolver,
    private val duration: Timeout,
    private val scribeElement: String,
    private val iconIdentifier: Int? = null,
    private val openClickListener: View.OnClickListener? = null,
    private val buttonText: StringResolver? = null,
    private val buttonClickListener: View.OnClickListener? = null,
    private val scribePrefix: EventNamespace = EventNamespace.create("system", "message", "", scribeElement)
) : CardActionsProvider {

    /**
     * Every message built here has Normal priority, whatever it contains; type takes no part in
     * equals or hashCode.
     */
    override val type = MessagePresenter.Priority.Normal
    override val meta = duration
    override val message = text

    /**
     * The icon id is passed to the card as position, and the namespace (by default built from
     * "system", "message" and scribeElement) is passed as info.
     */
    override val position = iconIdentifier
    override val info = scribePrefix

    /**
     * The action button listener is the primary one and the whole-card listener is the secondary
     * one; footerLabel holds the button text that goes with primaryClickListener.
     */
    override val primaryClickListener = buttonClickListener
    override val secondaryClickListener = openClickListener
    override val footerLabel = buttonText


    /**
     * Constructor that takes string resource ids to be used as strings for [text] and
     * [buttonText]
     *
     */
    constructor(
        text: Int,
        duration: Timeout,
        scribeElement: String,
        iconIdentifier: Int? = null,
        openClickListener: View.OnClickListener? = null,
        buttonText: Int? = null,
        buttonClickListener: View.OnClickListener? = null
    ) : this(
        StringResolver.from(text),
        duration,
        scribeElement,
        iconIdentifier,
        openClickListener,
        buttonText?.let { StringResolver.from(it) },
        buttonClickListener
    )

    /**
     * Constructor that takes in a [String] to be used as strings for [text] and
     * [buttonText]
     *
     */
    constructor(
        text: String,
        duration: Timeout,
        scribeElement: String,
        iconIdentifier: Int? = null,
        openClickListener: View.OnClickListener? = null,
        buttonText: String? = null,
        buttonClickListener: View.OnClickListener? = null
    ) : this(
        StringResolver.from(text),
        duration,
        scribeElement,
        iconIdentifier,
        openClickListener,
        buttonText?.let { StringResolver.from(it) },
        buttonClickListener
    )

    /**
     * Compares the exposed properties, which mirror the constructor fields, plus scribeElement.
     * Click listeners are compared with their own equals, so two messages with different listener
     * objects are unequal unless those listeners define equality.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is SystemInAppMessageData) return false
        if (message != other.message) return false
        if (meta != other.meta) return false
        if (scribeElement != other.scribeElement) return false
        if (position != other.position) return false
        if (secondaryClickListener != other.secondaryClickListener) return false
        if (footerLabel != other.footerLabel) return false
        if (primaryClickListener != other.primaryClickListener) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Uses the same fields as equals, folded with the usual 31 multiplier; null nullable fields
     * add 0, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + scribeElement.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickListener?.hashCode() ?: 0)
        result = 31 * result + (footerLabel?.hashCode() ?: 0)
        result = 31 * result + (primaryClickListener?.hashCode() ?: 0)
        result = 31 * result + info.hashCode()
        return result
    }

    /**
     * Each exposed property is printed under the constructor parameter name it comes from; for
     * example, position is printed as iconIdentifier.
     */
    override fun toString(): String {
        return "SystemInAppMessageData(text=$message, duration=$meta, " +
            "scribeElement=$scribeElement, iconIdentifier=$position, " +
            "openClickListener=$secondaryClickListener, buttonText=$footerLabel, " +
            "buttonClickListener=$primaryClickListener, scribePrefix=$info)"
    }

    /**
     * Fields are collected through chained setters, each of which returns the builder itself; a
     * later call to the same setter overwrites the earlier value.
     */
    class Builder : ObjectBuilder<SystemInAppMessageData>() {
        private var text: StringResolver? = null
        private var contextMessageIconIdentifier: Int? = null
        private var openClickListener: View.OnClickListener? = null
        private var duration: Timeout? = null
        private var scribeElement: String? = null
        private var buttonText: StringResolver? = null
        private var buttonClickListener: View.OnClickListener? = null

        /**
         * The button text and its listener must be set together or not at all; both button setters
         * always assign the pair at once.
         */
        private fun hasConsistentButton(): Boolean {
            return (buttonText != null && buttonClickListener != null) ||
                (buttonText == null && buttonClickListener == null)
        }

        /**
         * Text, duration and scribeElement are required, while the icon and the card listener are
         * optional. For example, a builder given text and duration but no scribe element is
         * invalid.
         */
        override fun isValidBase(): Boolean {
            return (text != null &&
                duration != null && scribeElement != null && hasConsistentButton())
        }

        /**
         * Force-unwraps text, duration and scribeElement, so it relies on the non-null checks made
         * in isValidBase.
         */
        override fun createInstance(): SystemInAppMessageData {
            return SystemInAppMessageData(
                text!!,
                duration!!,
                scribeElement!!,
                contextMessageIconIdentifier,
                openClickListener,
                buttonText,
                buttonClickListener
            )
        }

        fun setTextRes(textRes: Int) = apply { text = StringResolver.from(textRes) }
        fun setText(text: String) = apply { this.text = StringResolver.from(text) }
        /**
         * Stores the text through StringResolver.fromSpanned instead of from, replacing any text
         * set by setTextRes or setText.
         */
        fun setSpannedText(spannedText: String) = apply {
            this.text = StringResolver.fromSpanned(spannedText)
        }

        fun setDuration(duration: Timeout) = apply { this.duration = duration }
        fun setIconIdentifier(contextMessageIconIdentifier: Int) = apply {
            this.contextMessageIconIdentifier = contextMessageIconIdentifier
        }

        fun setOpenClickListener(clickListener: View.OnClickListener) = apply {
            this.openClickListener = clickListener
        }

        /**
         * A blank element is still stored and still passes isValidBase; the only effect is a
         * logged warning.
         */
        fun setScribeElement(scribeElement: String) = apply {
            if (scribeElement.isBlank()) {
                LogUtil.w("SystemInAppMessageData", "Blank scribe element - no events will be scribed")
            }
            this.scribeElement = scribeElement
        }

        /**
         * Sets the label from a resource id together with its listener, which keeps
         * hasConsistentButton true.
         */
        fun setButtonTextRes(buttonTextRes: Int, buttonClickListener: View.OnClickListener) = apply {
            this.buttonText = StringResolver.from(buttonTextRes)
            this.buttonClickListener = buttonClickListener
        }

        fun setButtonText(buttonText: String, buttonClickListener: View.OnClickListener) = apply {
            this.buttonText = StringResolver.from(buttonText)
            this.buttonClickListener = buttonClickListener
        }
    }
}
