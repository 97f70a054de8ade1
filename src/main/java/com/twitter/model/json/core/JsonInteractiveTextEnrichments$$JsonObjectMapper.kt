/*
 * Reads and writes JsonInteractiveTextEnrichments with Jackson's streaming parser and generator
 * under LoganSquare. The instance parse and serialize just forward to the static _parse and
 * _serialize. _parse walks the object's fields and hands each name to parseField, with the parser
 * already on that field's value. Only "interactive_texts" is recognised, and its
 * TitledMetadataItem elements go through the LoganSquare type converter registered for that class.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException
import unnamed.TitledMetadataItem
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `JsonInteractiveTextEnrichments$$JsonObjectMapper` : JsonMapper<JsonInteractiveTextEnrichments>() {

	companion object {
		@JvmStatic
		@Throws(IOException::class)
		fun _parse(jsonParser2: JsonParser): JsonInteractiveTextEnrichments? {
			val instance: JsonInteractiveTextEnrichments = JsonInteractiveTextEnrichments()
			// A fresh parser has no current token yet, so it is advanced once; a parser already
			// positioned by a caller is left where it is.
			if (jsonParser2.getCurrentToken() == null) {
				jsonParser2.nextToken()
			}
			// Anything other than an object, such as a JSON null or an array, is skipped whole and
			// yields null instead of an empty instance.
			if (jsonParser2.getCurrentToken() !== JsonToken.START_OBJECT) {
				jsonParser2.skipChildren()
				return null
			}
			while (jsonParser2.nextToken() !== JsonToken.END_OBJECT) {
				val textValue = jsonParser2.getCurrentName()
				jsonParser2.nextToken()
				parseField(instance, textValue, jsonParser2)
				// Skips any object or array value that parseField did not consume, so the next
				// nextToken lands on a field name; for scalars and fully read arrays this does
				// nothing.
				jsonParser2.skipChildren()
			}
			return instance
		}

		@JvmStatic
		@Throws(IOException::class)
		fun _serialize(jsonInteractiveTextEnrichments: JsonInteractiveTextEnrichments, jsonGenerator: JsonGenerator, addStartObject: Boolean) {
			if (addStartObject) {
				jsonGenerator.writeStartObject()
			}
			val list = jsonInteractiveTextEnrichments.interactiveTexts
			if (list != null) {
				jsonGenerator.writeFieldName("interactive_texts")
				jsonGenerator.writeStartArray()
				for (titledMetadataItem in list) {
					if (titledMetadataItem != null) {
						// Null elements are dropped, and false tells the converter not to write a
						// field name, since array elements are unnamed.
						LoganSquare.typeConverterFor(TitledMetadataItem::class.java).serialize(titledMetadataItem, "lslocalinteractive_textsElement", false, jsonGenerator)
					}
				}
				jsonGenerator.writeEndArray()
			}
			if (addStartObject) {
				jsonGenerator.writeEndObject()
			}
		}

		@JvmStatic
		@Throws(IOException::class)
		fun parseField(jsonInteractiveTextEnrichments: JsonInteractiveTextEnrichments, fieldName: String, jsonParser2: JsonParser) {
			if ("interactive_texts" == fieldName) {
				if (jsonParser2.getCurrentToken() == JsonToken.START_ARRAY) {
					val arrayList = ArrayList<TitledMetadataItem>()
					while (jsonParser2.nextToken() !== JsonToken.END_ARRAY) {
						val parent: TitledMetadataItem? = LoganSquare.typeConverterFor(TitledMetadataItem::class.java).parse(jsonParser2)
						if (parent != null) {
							arrayList.add(parent)
						}
					}
					jsonInteractiveTextEnrichments.interactiveTexts = arrayList
				} else {
					// A non-array value, including JSON null, becomes an empty list instead of
					// null.
					jsonInteractiveTextEnrichments.interactiveTexts = emptyList()
				}
			}
		}
	}

	@Throws(IOException::class)
	override fun parse(jsonParser2: JsonParser): JsonInteractiveTextEnrichments? {
		return _parse(jsonParser2)
	}

	@Throws(IOException::class)
	override fun serialize(entity: JsonInteractiveTextEnrichments, jsonGenerator: JsonGenerator, addStartObject: Boolean) {
		_serialize(entity, jsonGenerator, addStartObject)
	}
}
