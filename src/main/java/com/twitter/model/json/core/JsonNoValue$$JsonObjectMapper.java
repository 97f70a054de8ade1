/*
 * Maps JsonNoValue, which has no JSON fields. _parse checks that the value is an object and
 * consumes it. _serialize writes at most an empty object, and the overrides delegate to the
 * statics.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JsonMapper for {@link JsonNoValue}.
 */
public final class JsonNoValue$$JsonObjectMapper extends JsonMapper<JsonNoValue> {

	/**
	 * Every field is stepped over, because parseField ignores all names and skipChildren drops
	 * nested values. So {"a": [1, 2]} still yields a new, empty instance, while a value that is
	 * not an object yields null.
	 */
	public static JsonNoValue _parse(JsonParser jp) throws IOException {
		JsonNoValue instance = new JsonNoValue();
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

	/**
	 * With writeStartAndEnd set to true this emits {}. With false it writes nothing.
	 */
	public static void _serialize(JsonNoValue object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

	/**
	 * Has no body, so every field name is ignored.
	 */
	public static void parseField(JsonNoValue instance, String fieldName, JsonParser jp) throws IOException {
	}

	@Override
	public JsonNoValue parse(JsonParser jsonParser) throws IOException {
		return _parse(jsonParser);
	}

	@Override
	public void serialize(JsonNoValue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		_serialize(object, jsonGenerator, writeStartAndEnd);
	}
}
