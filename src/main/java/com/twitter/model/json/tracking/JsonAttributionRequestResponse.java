/*
 * Holds the attribution response. With no naming policy, deeplink keeps its field name as its key,
 * while sessionToken needs the explicit name session_token. toModel passes both values to
 * AttributionRequestResponse.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AttributionRequestResponse;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonAttributionRequestResponse extends NotificationUserModelBase<AttributionRequestResponse> {

    @JsonField
    public String deeplink;
    @JsonField(name = "session_token")
    public String sessionToken;

    @Override
    public AttributionRequestResponse toModel() {
            return new AttributionRequestResponse(this.deeplink, this.sessionToken);
    }
}
