/*
 * Converts ClientApplicationKeys to and from a JSON object, using one Moshi delegate adapter per
 * field type. fromJson keeps the last value seen for each known key, skips unknown keys, and
 * tracks in a bit mask whether partner_application_keys appeared. It then requires id and
 * consumer_key and chooses how to construct the result from that mask. toJson always writes all
 * three keys in declaration order.
 */
package com.twitter.passbird.thrift.clientapplication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientApplicationKeysJsonAdapter(moshi: Moshi) : JsonAdapter<ClientApplicationKeys>() {
    /**
     * selectName returns 0 for id through 2 for partner_application_keys, or -1 for any other
     * name; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "consumer_key",
            "partner_application_keys")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "consumer_key")

    private val partnerApplicationKeysAdapter:
            JsonAdapter<PartnerApplicationKeys> = moshi.adapter(PartnerApplicationKeys::class.java,
            emptySet(), "partner_application_keys")

    /**
     * Looked up on first use of the defaults path and reused; concurrent first calls may each look
     * it up, and either stored result works.
     */
    @Volatile
    private var cachedConstructor: Constructor<ClientApplicationKeys>? = null

    override fun fromJson(reader: JsonReader): ClientApplicationKeys {
        reader.beginObject()
        var id: Long? = null
        var consumerKey: String? = null
        var partnerApplicationKeys: PartnerApplicationKeys? = null
        // All bits set means each defaulted parameter takes its default; bit 2 stands for
        // partner_application_keys, the third constructor parameter.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = longAdapter.fromJson(reader) ?: throw
                            // A present id holding JSON null fails here, while an absent id fails
                            // later with missingProperty.
                            Util.unexpectedNull("id", "id", reader)
                1 ->
                    consumerKey = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("consumer_key", "consumer_key", reader)
                2 -> {
                    partnerApplicationKeys = partnerApplicationKeysAdapter.fromJson(reader)
                    // Clearing bit 2 gives -5 whether the adapter returned an object or null, so
                    // an explicit null still counts as supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with the partner key present, mask is -5 and the public constructor runs; with
        // it absent, mask stays -1 and the synthetic constructor substitutes the declared default
        // null.
        return if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ClientApplicationKeys(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    consumer_key = consumerKey ?: throw Util.missingProperty("consumer_key",
                            "consumer_key", reader),
                    partner_application_keys = partnerApplicationKeys
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ClientApplicationKeys> =
                    this.cachedConstructor ?: ClientApplicationKeys::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java,
                PartnerApplicationKeys::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The trailing null fills the constructor marker parameter.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    consumerKey ?: throw Util.missingProperty("consumer_key", "consumer_key",
                            reader),
                    partnerApplicationKeys,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClientApplicationKeys?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("consumer_key")
        stringAdapter.toJson(writer, value_.consumer_key)
        writer.name("partner_application_keys")
        // Written even when null, so the output always holds the key; writing the null is left to
        // that adapter.
        partnerApplicationKeysAdapter.toJson(writer, value_.partner_application_keys)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientApplicationKeys)"
}
