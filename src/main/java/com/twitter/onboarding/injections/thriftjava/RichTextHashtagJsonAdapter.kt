/*
 * Converts a RichTextHashtag to and from a JSON object with one required "text" string. The string
 * itself goes through an adapter taken from the supplied Moshi. Reading matches each key against a
 * prebuilt options table and skips keys it does not know. It fails if "text" is null or absent.
 * Writing rejects a null value instead of emitting JSON null.
 */
package com.twitter.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RichTextHashtagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RichTextHashtag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "text")

  /**
   * The capacity of 37 is exactly the length of the built string (21 + 15 + 1), so the builder
   * never grows.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RichTextHashtag").append(')') }

  public override fun fromJson(reader: JsonReader): RichTextHashtag {
    var text: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, here 0 for "text", or -1 for a name not in
      // the table.
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RichTextHashtag(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RichTextHashtag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
