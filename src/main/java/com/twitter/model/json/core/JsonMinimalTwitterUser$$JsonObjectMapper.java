/*
 * Maps JsonMinimalTwitterUser to and from JSON through JsonParser2 and JsonOutputWriter. _parse
 * loops over the fields of an object and parseField sets the matching member. _serialize writes
 * the members back, and the overrides delegate to the statics. Three relationship flags are boxed
 * Booleans, so an absent or null value stays distinct from false on both the read and the write
 * paths.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

import unnamed.JsonOutputWriter;
import unnamed.JsonParser2;
import unnamed.JsonTokenType;

/**
 * JsonMapper for {@link JsonMinimalTwitterUser}.
 */
public final class JsonMinimalTwitterUser$$JsonObjectMapper extends JsonMapper<JsonMinimalTwitterUser> {

	/**
	 * Advances a parser that has no current token yet. For any value that is not an object, it
	 * skips the value and returns null. After parseField reads each field, skipChildren steps over
	 * nested values that were not consumed, so the next loop step lands on a field name or
	 * END_OBJECT.
	 */
	public static JsonMinimalTwitterUser _parse(JsonParser2 jp) throws IOException {
		JsonMinimalTwitterUser instance = new JsonMinimalTwitterUser();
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
	 * Every field is written, whether set or not, except a null boxed relationship flag, which is
	 * left out; the id goes under "id_str", which parseField reads back.
	 */
	public static void _serialize(JsonMinimalTwitterUser object, JsonOutputWriter jgen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		jgen.writeBooleanField("blocked_by", object.blockedBy);
		jgen.writeBooleanField("blocking", object.blocking);
		jgen.writeBooleanField("can_dm", object.canDm);
		jgen.writeBooleanField("can_media_tag", object.canMediaTag);
		jgen.writeBooleanField("email_following", object.emailFollowing);
		// When a boxed flag is null it is omitted rather than written as false. Parsing the output
		// again then leaves the field null, which matches its default.
		if (object.followRequestSent != null) {
			jgen.writeBooleanField("follow_request_sent", object.followRequestSent);
		}
		if (object.followedBy != null) {
			jgen.writeBooleanField("followed_by", object.followedBy);
		}
		if (object.following != null) {
			jgen.writeBooleanField("following", object.following);
		}
		jgen.writeLongField("id_str", object.id);
		// The JSON name is "protected", a Java keyword, which is why the member is named
		// isProtected.
		jgen.writeBooleanField("protected", object.isProtected);
		jgen.writeBooleanField("live_following", object.liveFollowing);
		jgen.writeBooleanField("muting", object.muting);
		jgen.writeStringField("name", object.name);
		jgen.writeBooleanField("notifications", object.notifications);
		jgen.writeStringField("profile_image_url_https", object.profileImageUrlHttps);
		jgen.writeStringField("screen_name", object.screenName);
		jgen.writeBooleanField("space_device_following", object.spaceDeviceFollowing);
		jgen.writeBooleanField("verified", object.verified);
		jgen.writeBooleanField("want_retweets", object.wantRetweets);
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

	/**
	 * Dispatches on the field name with a chain of equals checks. Names that are not listed fall
	 * through untouched, and _parse then skips their values.
	 */
	public static void parseField(JsonMinimalTwitterUser instance, String fieldName, JsonParser2 jp) throws IOException {
		if ("blocked_by".equals(fieldName)) {
			instance.blockedBy = jp.getValueAsBoolean();
		} else if ("blocking".equals(fieldName)) {
			instance.blocking = jp.getValueAsBoolean();
		} else if ("can_dm".equals(fieldName)) {
			instance.canDm = jp.getValueAsBoolean();
		} else if ("can_media_tag".equals(fieldName)) {
			instance.canMediaTag = jp.getValueAsBoolean();
		} else if ("email_following".equals(fieldName)) {
			instance.emailFollowing = jp.getValueAsBoolean();
		} else if ("follow_request_sent".equals(fieldName)) {
			// A JSON null leaves the boxed flag null instead of converting it, and any other token
			// is read as a boolean. followed_by and following below use the same rule.
			instance.followRequestSent = jp.getCurrentToken() != JsonTokenType.VALUE_NULL ? (Boolean) jp.getValueAsBoolean() : null;
		} else if ("followed_by".equals(fieldName)) {
			instance.followedBy = jp.getCurrentToken() != JsonTokenType.VALUE_NULL ? (Boolean) jp.getValueAsBoolean() : null;
		} else if ("following".equals(fieldName)) {
			instance.following = jp.getCurrentToken() != JsonTokenType.VALUE_NULL ? (Boolean) jp.getValueAsBoolean() : null;
		} else if ("id_str".equals(fieldName) || "id".equals(fieldName)) {
			instance.id = jp.getValueAsLong();
		} else if ("protected".equals(fieldName)) {
			instance.isProtected = jp.getValueAsBoolean();
		} else if ("live_following".equals(fieldName)) {
			instance.liveFollowing = jp.getValueAsBoolean();
		} else if ("muting".equals(fieldName)) {
			instance.muting = jp.getValueAsBoolean();
		} else if ("name".equals(fieldName)) {
			instance.name = jp.getValueAsString(null);
		} else if ("notifications".equals(fieldName)) {
			instance.notifications = jp.getValueAsBoolean();
		} else if ("profile_image_url_https".equals(fieldName)) {
			instance.profileImageUrlHttps = jp.getValueAsString(null);
		} else if ("screen_name".equals(fieldName)) {
			instance.screenName = jp.getValueAsString(null);
		} else if ("space_device_following".equals(fieldName)) {
			instance.spaceDeviceFollowing = jp.getValueAsBoolean();
		} else if ("verified".equals(fieldName)) {
			instance.verified = jp.getValueAsBoolean();
		} else if ("want_retweets".equals(fieldName)) {
			instance.wantRetweets = jp.getValueAsBoolean();
		}
	}

	@Override
	public JsonMinimalTwitterUser parse(JsonParser2 jsonParser) throws IOException {
		return _parse(jsonParser);
	}

	@Override
	public void serialize(JsonMinimalTwitterUser object, JsonOutputWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
		_serialize(object, jsonGenerator, writeStartAndEnd);
	}
}
