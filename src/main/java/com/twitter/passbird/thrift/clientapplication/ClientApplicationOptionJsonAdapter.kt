/*
 * Converts ClientApplicationOption to and from a JSON object that holds one optional
 * client_application key, delegating the nested value to Moshi's ClientApplication adapter.
 * fromJson skips unknown keys and notes in a bit mask whether the key appeared. It then builds the
 * result either directly or through Kotlin's defaults constructor, depending on that mask. toJson
 * always writes the key.
 */
package com.twitter.passbird.thrift.clientapplication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientApplicationOptionJsonAdapter(moshi: Moshi) :
        JsonAdapter<ClientApplicationOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_application")

    private val clientApplicationAdapter: JsonAdapter<ClientApplication> =
            moshi.adapter(ClientApplication::class.java, emptySet(), "client_application")

    /**
     * Filled on the first read where the key is absent, then reused.
     */
    @Volatile
    private var cachedConstructor: Constructor<ClientApplicationOption>? = null

    override fun fromJson(reader: JsonReader): ClientApplicationOption {
        reader.beginObject()
        var clientApplication: ClientApplication? = null
        // All bits set means each defaulted parameter takes its default; bit 0 stands for
        // client_application.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientApplication = clientApplicationAdapter.fromJson(reader)
                    // Yields -2 on presence, even for a JSON null value; a repeated key overwrites
                    // the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is absent, mask stays -1 and the synthetic constructor applies the declared
        // default null, matching what an explicit null gives.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ClientApplicationOption(
                    client_application = clientApplication
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ClientApplicationOption> =
                    this.cachedConstructor ?: ClientApplicationOption::class.java.getDeclaredConstructor(
                ClientApplication::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                    clientApplication,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClientApplicationOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_application")
        // Emitted even when null, leaving null output to the delegate adapter.
        clientApplicationAdapter.toJson(writer, value_.client_application)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientApplicationOption)"
}
