/*
 * Maps JsonProfessionalCategory to and from JSON. _parse loops the fields of an object through
 * parseField, _serialize writes them back, and the overrides delegate to the statics. display and
 * id are boxed: a JSON null keeps them null, and they are omitted on write when null, while name
 * is always written.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JsonMapper for {@link JsonProfessionalCategory}.
 */
public final class JsonProfessionalCategory$$JsonObjectMapper extends JsonMapper<JsonProfessionalCategory> {

	/**
	 * JsonProfessional's mapper calls this once for each array element and drops the null that
	 * comes back for any element that is not an object. A null current token is first advanced,
	 * and unread nested values are skipped after each field.
	 */
	public static JsonProfessionalCategory _parse(JsonParser jp) throws IOException {
		JsonProfessionalCategory instance = new JsonProfessionalCategory();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			jp.nextToken();
			parseField(instance, fieldName, jp);
			jp.skipChildren();
		}
		return instance;
	}

	public static void _serialize(JsonProfessionalCategory object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		if (object.display != null) {
			jgen.writeBooleanField("display", object.display);
		}
		if (object.id != null) {
			jgen.writeNumberField("id", object.id);
		}
		jgen.writeStringField("name", object.name);
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

	public static void parseField(JsonProfessionalCategory instance, String fieldName, JsonParser jp) throws IOException {
		if ("display".equals(fieldName)) {
			// A JSON null keeps display null, which JsonProfessionalCategory.build later treats as
			// true. Any other token is read as a boolean.
			instance.display = jp.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) jp.getValueAsBoolean() : null;
		} else if ("id".equals(fieldName)) {
			// A JSON null leaves id null rather than 0.
			instance.id = jp.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jp.getValueAsInt() : null;
		} else if ("name".equals(fieldName)) {
			instance.name = jp.getValueAsString(null);
		}
	}

	@Override
	public JsonProfessionalCategory parse(JsonParser jsonParser) throws IOException {
		return _parse(jsonParser);
	}

	@Override
	public void serialize(JsonProfessionalCategory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		_serialize(object, jsonGenerator, writeStartAndEnd);
	}
}
