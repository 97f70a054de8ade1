/*
 * Maps JsonProfessional to and from JSON. Elements of the "category" array and the
 * "quick_promote_eligibility" object go through their own mappers' static methods, and
 * "professional_type" goes through an UnknownTabType converter. _parse loops the fields into
 * parseField, _serialize writes them back, and the overrides delegate to the statics.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonOutputWriter;
import unnamed.JsonParser2;
import unnamed.JsonTokenType;
import unnamed.UnknownTabType;

/**
 * JsonMapper for {@link JsonProfessional}.
 */
public final class JsonProfessional$$JsonObjectMapper extends JsonMapper<JsonProfessional> {
	/**
	 * One shared converter instance both reads and writes professional_type.
	 */
	protected static final UnknownTabType PROFESSIONAL_TYPE_CONVERTER = new UnknownTabType();

	public static JsonProfessional _parse(JsonParser2 jp) throws IOException {
		JsonProfessional instance = new JsonProfessional();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		if (jp.getCurrentToken() != JsonTokenType.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonTokenType.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			jp.skipChildren();
		}
		return instance;
	}

	public static void _serialize(JsonProfessional object, JsonOutputWriter jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		// Null entries are skipped, so an array of [a, null, b] is written as two objects.
		JsonProfessionalCategory[] lslist = object.categories;
		if (lslist != null) {
			jgen.writeFieldName("category");
			jgen.writeStartArray();
			for (JsonProfessionalCategory _item : lslist) {
				if (_item != null) {
					JsonProfessionalCategory$$JsonObjectMapper._serialize(_item, jgen, true);
				}
			}
			jgen.writeEndArray();
		}

		// The converter is given the field name itself, so no writeFieldName comes before it,
		// unlike quick_promote_eligibility below.
		if (object.professionalType != null) {
			PROFESSIONAL_TYPE_CONVERTER.serialize(object.professionalType, "professional_type", true, jgen);
		}
		if (object.quickPromoteEligibility != null) {
			jgen.writeFieldName("quick_promote_eligibility");
			JsonProfessionalQuickPromoteEligibility$$JsonObjectMapper._serialize(object.quickPromoteEligibility, jgen, true);
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

	public static void parseField(JsonProfessional instance, String fieldName, JsonParser2 jp) throws IOException {
		// Each element goes through JsonProfessionalCategory's _parse. Elements that are not
		// objects come back null and are dropped, so [{"name": "x"}, 5] yields a one-element
		// array. A value that is not an array sets categories to null.
		if ("category".equals(fieldName)) {
			if (jp.getCurrentToken() == JsonTokenType.START_ARRAY) {
				List<JsonProfessionalCategory> lslist = new ArrayList<JsonProfessionalCategory>();
				while (jp.nextToken() != JsonTokenType.END_ARRAY) {
					JsonProfessionalCategory _item;
					_item = JsonProfessionalCategory$$JsonObjectMapper._parse(jp);
					if (_item != null) {
						lslist.add(_item);
					}
				}
				instance.categories = lslist.toArray(new JsonProfessionalCategory[lslist.size()]);
			} else {
				instance.categories = null;
			}
		} else if ("professional_type".equals(fieldName)) {
			instance.professionalType = PROFESSIONAL_TYPE_CONVERTER.parse(jp);
		} else if ("quick_promote_eligibility".equals(fieldName)) {
			// _parse returns null for any value that is not an object, so a JSON null here leaves
			// the field null.
			instance.quickPromoteEligibility = JsonProfessionalQuickPromoteEligibility$$JsonObjectMapper._parse(jp);
		}
	}

	@Override
	public JsonProfessional parse(JsonParser2 jsonParser) throws IOException {
		return _parse(jsonParser);
	}

	@Override
	public void serialize(JsonProfessional object, JsonOutputWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
		_serialize(object, jsonGenerator, writeStartAndEnd);
	}
}
