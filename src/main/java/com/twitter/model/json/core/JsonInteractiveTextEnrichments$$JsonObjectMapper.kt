package com.twitter.model.json.core

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException
import unnamed.TitledMetadataItem
import unnamed.l8l
import unnamed.v3l
import unnamed.z5l

class `JsonInteractiveTextEnrichments$$JsonObjectMapper` : JsonMapper<JsonInteractiveTextEnrichments>() {

	companion object {
		@JvmStatic
		@Throws(IOException::class)
		fun _parse(jsonParser2: z5l): JsonInteractiveTextEnrichments? {
			val instance: JsonInteractiveTextEnrichments = JsonInteractiveTextEnrichments()
			if (jsonParser2.g() == null) {
				jsonParser2.T()
			}
			// Input that is not an object yields null, not an empty instance.
			if (jsonParser2.g() !== l8l.START_OBJECT) {
				jsonParser2.U()
				return null
			}
			// Every key goes through parseField, which skips any name other than
			// interactive_texts.
			while (jsonParser2.T() !== l8l.END_OBJECT) {
				val textValue = jsonParser2.f()
				jsonParser2.T()
				parseField(instance, textValue, jsonParser2)
				jsonParser2.U()
			}
			return instance
		}

		@JvmStatic
		@Throws(IOException::class)
		fun _serialize(jsonInteractiveTextEnrichments: JsonInteractiveTextEnrichments, jsonGenerator: v3l, addStartObject: Boolean) {
			// When addStartObject is false, the caller writes the enclosing object and only the
			// field is emitted here.
			if (addStartObject) {
				jsonGenerator.c0()
			}
			val list = jsonInteractiveTextEnrichments.interactiveTexts
			if (list != null) {
				jsonGenerator.r("interactive_texts")
				jsonGenerator.b0()
				for (titledMetadataItem in list) {
					if (titledMetadataItem != null) {
						LoganSquare.typeConverterFor(TitledMetadataItem::class.java).serialize(titledMetadataItem, "lslocalinteractive_textsElement", false, jsonGenerator)
					}
				}
				jsonGenerator.n()
			}
			if (addStartObject) {
				jsonGenerator.o()
			}
		}

		@JvmStatic
		@Throws(IOException::class)
		fun parseField(jsonInteractiveTextEnrichments: JsonInteractiveTextEnrichments, fieldName: String, jsonParser2: z5l) {
			if ("interactive_texts" == fieldName) {
				// A value that is not an array, including JSON null, resets the list to empty
				// instead of leaving it null.
				if (jsonParser2.g() == l8l.START_ARRAY) {
					val arrayList = ArrayList<TitledMetadataItem>()
					while (jsonParser2.T() !== l8l.END_ARRAY) {
						val parent: TitledMetadataItem? = LoganSquare.typeConverterFor(TitledMetadataItem::class.java).parse(jsonParser2)
						// Elements the converter returns as null are dropped, so the list can be
						// shorter than the JSON array.
						if (parent != null) {
							arrayList.add(parent)
						}
					}
					jsonInteractiveTextEnrichments.interactiveTexts = arrayList
				} else {
					jsonInteractiveTextEnrichments.interactiveTexts = emptyList()
				}
			}
		}
	}

	@Throws(IOException::class)
	override fun parse(jsonParser2: z5l): JsonInteractiveTextEnrichments? {
		return _parse(jsonParser2)
	}

	@Throws(IOException::class)
	override fun serialize(entity: JsonInteractiveTextEnrichments, jsonGenerator: v3l, addStartObject: Boolean) {
		_serialize(entity, jsonGenerator, addStartObject)
	}
}
