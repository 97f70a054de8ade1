/*
 * Converts a RichTextMention to and from a JSON object whose keys "id" and "screen_name" are both
 * required. The Kotlin property screenName is mapped to the snake_case key "screen_name" in both
 * directions. Reading accepts keys in any order, skips unknown ones and fails on a null or missing
 * field. Writing rejects a null value and emits id first.
 */
package com.twitter.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RichTextMentionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RichTextMention>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "screen_name")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")

  private val screenNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "screenName")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RichTextMention").append(')') }

  public override fun fromJson(reader: JsonReader): RichTextMention {
    var id: Long? = null
    var screenName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error helpers take the Kotlin property name first and the JSON key second, so
        // messages can report both screenName and screen_name.
        1 -> screenName = screenNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("screenName", "screen_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RichTextMention(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        screenName = screenName ?: throw Util.missingProperty("screenName", "screen_name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RichTextMention?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    // The JSON key is written, not the property name, so output from toJson reads back through
    // fromJson.
    writer.name("screen_name")
    screenNameAdapter.toJson(writer, value_.screenName)
    writer.endObject()
  }
}
