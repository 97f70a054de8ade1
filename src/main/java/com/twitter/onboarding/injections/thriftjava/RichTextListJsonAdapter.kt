/*
 * Converts a RichTextList to and from a JSON object with the required keys "id" and "url". Each
 * value is delegated to a Moshi adapter built once at construction. fromJson collects both fields
 * in any order and skips unknown keys. It builds the object only after endObject, throwing if
 * either field was null or never seen. toJson always writes id before url.
 */
package com.twitter.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RichTextListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RichTextList>() {
  /**
   * The order of names fixes the selectName results: 0 maps to id and 1 maps to url, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "url")

  /**
   * The capacity of 34 is exactly the built length (21 + 12 + 1).
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RichTextList").append(')') }

  public override fun fromJson(reader: JsonReader): RichTextList {
    var id: Long? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is checked first, so when both keys are absent the error names id.
    return RichTextList(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RichTextList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
