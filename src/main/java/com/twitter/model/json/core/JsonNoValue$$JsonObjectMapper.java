package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonOutputWriter;
import unnamed.JsonParser2;
import unnamed.JsonTokenType;

/**
 * JsonMapper for {@link JsonNoValue}.
 */
public final class JsonNoValue$$JsonObjectMapper extends JsonMapper<JsonNoValue> {

	/**
	 * Any object parses to an empty instance with all its fields skipped; a non-object value
	 * yields null.
	 */
	public static JsonNoValue _parse(JsonParser2 jp) throws IOException {
		JsonNoValue instance = new JsonNoValue();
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

	/**
	 * Writes only the braces, and nothing at all when writeStartAndEnd is false.
	 */
	public static void _serialize(JsonNoValue object, JsonOutputWriter jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

	/**
	 * There are no fields to read; the caller's skipChildren discards each value.
	 */
	public static void parseField(JsonNoValue instance, String fieldName, JsonParser2 jp) throws IOException {
	}

	@Override
	public JsonNoValue parse(JsonParser2 jsonParser) throws IOException {
		return _parse(jsonParser);
	}

	@Override
	public void serialize(JsonNoValue object, JsonOutputWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
		_serialize(object, jsonGenerator, writeStartAndEnd);
	}
}
