/*
 * Holds fifteen optional values of a scribe event and carries them in three forms: a JSON object
 * written through a Jackson generator, a binary form through DetailsSerializer, and value
 * semantics through hand-written equals, hashCode and toString. Null fields are left out of the
 * JSON but still go through the binary serializer as nullable values. The companion hands out the
 * serializer object for callers that need a Serializer2, including Java callers through a static
 * method.
 */
package unnamed

import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

/**
 * Every field defaults to null, so callers set only what an event carries; an instance with every
 * field null is valid, and hasAnyField reports that case.
 */
class SubscriptionScribeDetails(
    val draftId: Long? = null,
    val undoTweetPeriod: kotlin.Int? = null,
    val undoCount: kotlin.Int? = null,
    val numberOfTweets: kotlin.Int? = null,
    val isReply: Boolean? = null,
    val referringPage: String? = null,
    val carouselItemTitle: String? = null,
    val subscriptionErrorMessage: String? = null,
    val endReason: String? = null,
    val sessionDurationInSeconds: kotlin.Int? = null,
    val subscriptionEnabled: Boolean? = null,
    val userHasTwitterBlueClaim: Boolean? = null,
    val appIconId: String? = null,
    val updateReason: String? = null,
    val success: Boolean? = null
) {
    /**
     * Returns false only when all fifteen fields are null; one non-null field, even false or 0,
     * makes it true.
     */
    fun hasAnyField(): Boolean {
        return listOf(draftId, undoTweetPeriod, undoCount, numberOfTweets, isReply, referringPage, carouselItemTitle, subscriptionErrorMessage, endReason, sessionDurationInSeconds, subscriptionEnabled, userHasTwitterBlueClaim, appIconId, updateReason, success).any { it != null }
    }

    @Throws(IOException::class)
    fun writeJson(fieldName: String, jsonGenerator: JsonGenerator) {
        // Writes a named field, so the generator must already be inside an object; Jackson rejects
        // a field name in any other context.
        jsonGenerator.writeFieldName(fieldName)
        jsonGenerator.writeStartObject()
        // Null fields are skipped rather than written as JSON null, so an all-null instance
        // becomes an empty object; keys appear in this call order, not constructor order, e.g.
        // referring_page before undo_count.
        draftId?.let { jsonGenerator.writeNumberField("draft_id", it) }
        undoTweetPeriod?.let { jsonGenerator.writeNumberField("undo_period", it) }
        referringPage?.let { jsonGenerator.writeStringField("referring_page", it) }
        carouselItemTitle?.let { jsonGenerator.writeStringField("carousel_item_title", it) }
        subscriptionErrorMessage?.let { jsonGenerator.writeStringField("subscription_error_message", it) }
        endReason?.let { jsonGenerator.writeStringField("end_session_reason", it) }
        sessionDurationInSeconds?.let { jsonGenerator.writeNumberField("session_duration_in_s", it) }
        undoCount?.let { jsonGenerator.writeNumberField("undo_count", it) }
        numberOfTweets?.let { jsonGenerator.writeNumberField("number_of_tweets", it) }
        isReply?.let { jsonGenerator.writeBooleanField("is_reply", it) }
        subscriptionEnabled?.let { jsonGenerator.writeBooleanField("subscriptions_enabled", it) }
        userHasTwitterBlueClaim?.let { jsonGenerator.writeBooleanField("user_has_twitter_blue_claim", it) }
        appIconId?.let { jsonGenerator.writeStringField("app_icon_id", it) }
        updateReason?.let { jsonGenerator.writeStringField("update_reason", it) }
        success?.let { jsonGenerator.writeBooleanField("success", it) }
        jsonGenerator.writeEndObject()
    }

    /**
     * Compares all fifteen fields with ==, which on nullable values checks for null before calling
     * equals, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionScribeDetails) return false
        if (draftId != other.draftId) return false
        if (undoTweetPeriod != other.undoTweetPeriod) return false
        if (undoCount != other.undoCount) return false
        if (numberOfTweets != other.numberOfTweets) return false
        if (isReply != other.isReply) return false
        if (referringPage != other.referringPage) return false
        if (carouselItemTitle != other.carouselItemTitle) return false
        if (subscriptionErrorMessage != other.subscriptionErrorMessage) return false
        if (endReason != other.endReason) return false
        if (sessionDurationInSeconds != other.sessionDurationInSeconds) return false
        if (subscriptionEnabled != other.subscriptionEnabled) return false
        if (userHasTwitterBlueClaim != other.userHasTwitterBlueClaim) return false
        if (appIconId != other.appIconId) return false
        if (updateReason != other.updateReason) return false
        if (success != other.success) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Folds each field into a base-31 polynomial with null counting as 0, over the same fields
        // equals compares, so equal instances hash equally; an all-null instance hashes to 0.
        var result = draftId?.hashCode() ?: 0
        result = 31 * result + (undoTweetPeriod?.hashCode() ?: 0)
        result = 31 * result + (undoCount?.hashCode() ?: 0)
        result = 31 * result + (numberOfTweets?.hashCode() ?: 0)
        result = 31 * result + (isReply?.hashCode() ?: 0)
        result = 31 * result + (referringPage?.hashCode() ?: 0)
        result = 31 * result + (carouselItemTitle?.hashCode() ?: 0)
        result = 31 * result + (subscriptionErrorMessage?.hashCode() ?: 0)
        result = 31 * result + (endReason?.hashCode() ?: 0)
        result = 31 * result + (sessionDurationInSeconds?.hashCode() ?: 0)
        result = 31 * result + (subscriptionEnabled?.hashCode() ?: 0)
        result = 31 * result + (userHasTwitterBlueClaim?.hashCode() ?: 0)
        result = 31 * result + (appIconId?.hashCode() ?: 0)
        result = 31 * result + (updateReason?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field in constructor order, with nulls shown as "null".
        return "SubscriptionScribeDetails(draftId=${draftId}, undoTweetPeriod=${undoTweetPeriod}, undoCount=${undoCount}, numberOfTweets=${numberOfTweets}, isReply=${isReply}, referringPage=${referringPage}, carouselItemTitle=${carouselItemTitle}, subscriptionErrorMessage=${subscriptionErrorMessage}, endReason=${endReason}, sessionDurationInSeconds=${sessionDurationInSeconds}, subscriptionEnabled=${subscriptionEnabled}, userHasTwitterBlueClaim=${userHasTwitterBlueClaim}, appIconId=${appIconId}, updateReason=${updateReason}, success=$success)"
    }

    /**
     * Binary counterpart of writeJson: each field passes through as a nullable value typed by a
     * long, int, string or boolean display-type serializer, so a null field is still read or
     * written rather than skipped.
     */
    object DetailsSerializer : ObjectSerializer2<SubscriptionScribeDetails>() {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeValue(input: Input, versionNumber: kotlin.Int): SubscriptionScribeDetails {
            val draftId = input.readNullable(DisplayTypeSerializer.LONG)
            val intSerializer = DisplayTypeSerializer.INTEGER
            val undoTweetPeriod = input.readNullable(intSerializer)
            val stringSerializer = DisplayTypeSerializer.STRING
            val referringPage = input.readNullable(stringSerializer)
            val carouselItemTitle = input.readNullable(stringSerializer)
            val subscriptionErrorMessage = input.readNullable(stringSerializer)
            val endReason = input.readNullable(stringSerializer)
            val sessionDurationInSeconds = input.readNullable(intSerializer)
            val undoCount = input.readNullable(intSerializer)
            val numberOfTweets = input.readNullable(intSerializer)
            val booleanSerializer = DisplayTypeSerializer.BOOLEAN
            val isReply = input.readNullable(booleanSerializer)
            val subscriptionEnabled = input.readNullable(booleanSerializer)
            val userHasTwitterBlueClaim = input.readNullable(booleanSerializer)
            val appIconId = input.readNullable(stringSerializer)
            val updateReason = input.readNullable(stringSerializer)
            val success = input.readNullable(booleanSerializer)
            return SubscriptionScribeDetails(draftId, undoTweetPeriod, undoCount, numberOfTweets, isReply, referringPage, carouselItemTitle, subscriptionErrorMessage, endReason, sessionDurationInSeconds, subscriptionEnabled, userHasTwitterBlueClaim, appIconId, updateReason, success)
        }

        @Throws(IOException::class)
        override fun serializeValue(output: Output<*>, entry: SubscriptionScribeDetails) {
            output.writeNullable(entry.draftId, DisplayTypeSerializer.LONG)
            val intSerializer = DisplayTypeSerializer.INTEGER
            output.writeNullable(entry.undoTweetPeriod, intSerializer)
            val stringSerializer = DisplayTypeSerializer.STRING
            output.writeNullable(entry.referringPage, stringSerializer)
            output.writeNullable(entry.carouselItemTitle, stringSerializer)
            output.writeNullable(entry.subscriptionErrorMessage, stringSerializer)
            output.writeNullable(entry.undoCount, intSerializer)
            output.writeNullable(entry.numberOfTweets, intSerializer)
            val booleanSerializer = DisplayTypeSerializer.BOOLEAN
            output.writeNullable(entry.isReply, booleanSerializer)
            output.writeNullable(entry.endReason, stringSerializer)
            output.writeNullable(entry.sessionDurationInSeconds, intSerializer)
            output.writeNullable(entry.subscriptionEnabled, booleanSerializer)
            output.writeNullable(entry.userHasTwitterBlueClaim, booleanSerializer)
            output.writeNullable(entry.appIconId, stringSerializer)
            output.writeNullable(entry.updateReason, stringSerializer)
            output.writeNullable(entry.success, booleanSerializer)
        }
    }

    companion object {
        /**
         * Stores the DetailsSerializer object typed as Serializer2, so serializer() exposes only
         * that type.
         */
        private val SERIALIZER: Serializer2<SubscriptionScribeDetails> = DetailsSerializer

        @JvmStatic
        fun serializer(): Serializer2<SubscriptionScribeDetails> = SERIALIZER
    }

}
