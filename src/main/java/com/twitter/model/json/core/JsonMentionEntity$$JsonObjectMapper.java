/*
 * Converts JsonMentionEntity to and from JSON with streaming Jackson calls. _parse walks the
 * fields of one object and passes each name to parseField, which fills the instance. _serialize
 * writes the same fields back. The parse and serialize overrides only delegate to these static
 * methods, so other mappers can call the statics directly.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * JsonMapper for {@link JsonMentionEntity}.
 */
public final class JsonMentionEntity$$JsonObjectMapper extends JsonMapper<JsonMentionEntity> {

	/**
	 * Returns null, after skipping the value, when the current token is not START_OBJECT. A null
	 * current token first advances the parser, so a parser that has not yet been read still works.
	 * After each field, skipChildren drops any nested value that parseField left unread, which
	 * keeps the loop on field names.
	 */
	public static JsonMentionEntity _parse(JsonParser jp) throws IOException {
		JsonMentionEntity instance = new JsonMentionEntity();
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
	 * indices is left out when it is null. The id is written as a number under "id_str", and
	 * parseField reads it back from either "id_str" or "id".
	 */
	public static void _serialize(JsonMentionEntity object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		int[] lslist = object.indices;
		if (lslist != null) {
			jgen.writeFieldName("indices");
			jgen.writeStartArray();
			for (int _item : lslist) {
				jgen.writeNumber(_item);
			}
			jgen.writeEndArray();
		}
		jgen.writeStringField("name", object.name);
		jgen.writeStringField("screen_name", object.screenName);
		jgen.writeNumberField("id_str", object.id);
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

	/**
	 * An "indices" array such as [3, 11] is collected into a list and then copied into int[]{3,
	 * 11}. Any non-array value, JSON null included, sets indices to null. Names that are not
	 * matched here are ignored.
	 */
	public static void parseField(JsonMentionEntity instance, String fieldName, JsonParser jp) throws IOException {
		if ("indices".equals(fieldName)) {
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<Integer> lslist = new ArrayList<Integer>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					int _item;
					_item = jp.getValueAsInt();
					lslist.add(_item);
				}
				int[] _array = new int[lslist.size()];
				int _index = 0;
				for (int _item : lslist) {
					_array[_index++] = _item;
				}
				instance.indices = _array;
			} else {
				instance.indices = null;
			}
		} else if ("name".equals(fieldName)) {
			instance.name = jp.getValueAsString(null);
		} else if ("screen_name".equals(fieldName)) {
			instance.screenName = jp.getValueAsString(null);
		} else if ("id_str".equals(fieldName) || "id".equals(fieldName)) {
			instance.id = jp.getValueAsLong();
		}
	}

	@Override
	public JsonMentionEntity parse(JsonParser jsonParser) throws IOException {
		return _parse(jsonParser);
	}

	@Override
	public void serialize(JsonMentionEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		_serialize(object, jsonGenerator, writeStartAndEnd);
	}
}
