/*
 * Carries one asset's content type and URL, mapped to the keys content_type and url by the
 * lower-case-with-underscores naming policy.
 */
package com.twitter.model.json.unifiedcard.modelmedia;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAsset extends NotificationUserModelBase {
    @JsonField
    public String contentType;
    @JsonField
    public String url;
}
