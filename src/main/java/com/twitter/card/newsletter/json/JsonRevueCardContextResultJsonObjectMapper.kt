/*
 * Reads and writes JsonRevueCardContextResult with Jackson streaming calls. parse and serialize
 * hand off to the static _parse and _serialize, _parse walks one JSON object and passes each field
 * to parseField, and the nested terms of service go through the JsonTermsOfService mapper. One
 * shared companion converter instance handles the subscription state in both directions.
 */
package com.twitter.card.newsletter.json

import com.bluelinelabs.logansquare.JsonMapper
import com.twitter.newsletters.json.`JsonTermsOfService$$JsonObjectMapper`
import java.io.IOException
import unnamed.SubscriptionStateTypeConverter
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonRevueCardContextResult$$JsonObjectMapper` : JsonMapper<JsonRevueCardContextResult>() {
    @Throws(IOException::class)
    override fun parse(jp: JsonParser): JsonRevueCardContextResult? {
        return _parse(jp)
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: JsonRevueCardContextResult,
        jsonGenerator: JsonGenerator,
        writeStartAndEndObject: Boolean
    ) {
        _serialize(obj, jsonGenerator, writeStartAndEndObject)
    }

    companion object {
        @JvmField
        protected val JSON_CARD_SUBSCRIPTION_STATE_TYPE_CONVERTER = SubscriptionStateTypeConverter()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jp: JsonParser): JsonRevueCardContextResult? {
            val instance = JsonRevueCardContextResult()
            // A fresh parser has no current token yet, so it is advanced once to reach the opening
            // brace.
            if (jp.getCurrentToken() == null) {
                jp.nextToken()
            }
            // Anything other than an object, such as null or an array, is skipped whole and yields
            // null rather than an empty instance.
            if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
                jp.skipChildren()
                return null
            }
            // Each pass reads a field name, moves onto its value and lets parseField consume it;
            // skipChildren then skips any nested value left unread, such as an unknown object.
            while (jp.nextToken() !== JsonToken.END_OBJECT) {
                val fieldName = jp.getCurrentName()
                jp.nextToken()
                parseField(instance, fieldName, jp)
                jp.skipChildren()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonRevueCardContextResult,
            jsonGenerator: JsonGenerator,
            writeStartAndEndObject: Boolean
        ) {
            if (writeStartAndEndObject) {
                jsonGenerator.writeStartObject()
            }
            // The masked email is written unconditionally, while the status below is written only
            // when it is set.
            jsonGenerator.writeStringField("user_masked_email", obj.userMaskedEmail)
            obj.userSubscriptionStatus?.run {
                JSON_CARD_SUBSCRIPTION_STATE_TYPE_CONVERTER.serialize(
                    this, "user_subscription_status", true, jsonGenerator
                )
            }
            // Reading an unassigned lateinit property throws, so that case becomes null and the
            // field is left out of the output.
            val termsOfService = try {
                obj.termsOfService
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (termsOfService != null) {
                jsonGenerator.writeFieldName("terms_of_service")
                `JsonTermsOfService$$JsonObjectMapper`._serialize(termsOfService, jsonGenerator, true)
            }
            if (writeStartAndEndObject) {
                jsonGenerator.writeEndObject()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            obj: JsonRevueCardContextResult,
            fieldName: String?,
            jp: JsonParser
        ) {
            // Unmatched field names are ignored here, and their values are skipped by the caller.
            when {
                "user_masked_email" == fieldName -> obj.userMaskedEmail =
                    jp.getValueAsString(null)
                "user_subscription_status" == fieldName -> obj.userSubscriptionStatus =
                    JSON_CARD_SUBSCRIPTION_STATE_TYPE_CONVERTER.parse(jp)
                "terms_of_service" == fieldName -> obj.termsOfService =
                    `JsonTermsOfService$$JsonObjectMapper`._parse(jp)
            }
        }
    }
}
