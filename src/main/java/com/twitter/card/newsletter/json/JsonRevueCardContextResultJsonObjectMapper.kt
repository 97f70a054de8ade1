package com.twitter.card.newsletter.json

import com.bluelinelabs.logansquare.JsonMapper
import com.twitter.newsletters.json.`JsonTermsOfService$$JsonObjectMapper`
import java.io.IOException
import unnamed.SubscriptionStateTypeConverter
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonRevueCardContextResult$$JsonObjectMapper` : JsonMapper<JsonRevueCardContextResult>() {
    @Throws(IOException::class)
    override fun parse(jp: z5l): JsonRevueCardContextResult? {
        return _parse(jp)
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: JsonRevueCardContextResult,
        jsonGenerator: v3l,
        writeStartAndEndObject: Boolean
    ) {
        _serialize(obj, jsonGenerator, writeStartAndEndObject)
    }

    companion object {
        /**
         * One shared converter instance handles status parsing and writing for every call.
         */
        @JvmField
        protected val JSON_CARD_SUBSCRIPTION_STATE_TYPE_CONVERTER = SubscriptionStateTypeConverter()

        @JvmStatic
        @Throws(IOException::class)
        fun _parse(jp: z5l): JsonRevueCardContextResult? {
            val instance = JsonRevueCardContextResult()
            // Advance once when no token is current yet, so the object-start check sees real
            // input.
            if (jp.g() == null) {
                jp.T()
            }
            // Any input that is not an object yields null rather than a partly filled instance.
            if (jp.g() != l8l.START_OBJECT) {
                jp.U()
                return null
            }
            // Reads one field per pass until the closing token. parseField picks the value out by
            // name.
            while (jp.T() !== l8l.END_OBJECT) {
                val fieldName = jp.f()
                jp.T()
                parseField(instance, fieldName, jp)
                jp.U()
            }
            return instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun _serialize(
            obj: JsonRevueCardContextResult,
            jsonGenerator: v3l,
            writeStartAndEndObject: Boolean
        ) {
            // Pass false when the caller has already opened the enclosing object and will close
            // it.
            if (writeStartAndEndObject) {
                jsonGenerator.c0()
            }
            jsonGenerator.g0("user_masked_email", obj.userMaskedEmail)
            // The status is written only when set. The masked email is written even when null.
            obj.userSubscriptionStatus?.run {
                JSON_CARD_SUBSCRIPTION_STATE_TYPE_CONVERTER.serialize(
                    this, "user_subscription_status", true, jsonGenerator
                )
            }
            if (obj.termsOfService != null) {
                jsonGenerator.r("terms_of_service")
                `JsonTermsOfService$$JsonObjectMapper`._serialize(obj.termsOfService, jsonGenerator, true)
            }
            if (writeStartAndEndObject) {
                jsonGenerator.o()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseField(
            obj: JsonRevueCardContextResult,
            fieldName: String?,
            jp: z5l
        ) {
            // Unknown field names match no branch and are ignored. A repeated name overwrites the
            // earlier value.
            when {
                "user_masked_email" == fieldName -> obj.userMaskedEmail =
                    jp.M(null)
                "user_subscription_status" == fieldName -> obj.userSubscriptionStatus =
                    JSON_CARD_SUBSCRIPTION_STATE_TYPE_CONVERTER.parse(jp)
                "terms_of_service" == fieldName -> obj.termsOfService =
                    `JsonTermsOfService$$JsonObjectMapper`._parse(jp)
            }
        }
    }
}
