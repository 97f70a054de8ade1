/*
 * Holds one key/value string pair and converts it both ways with the ContextMap model.
 */
package com.twitter.model.json.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ContextMap;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonContextMap extends NotificationUserModelBase<ContextMap> {
    @JsonField(name = "key")
    public String key;

    @JsonField(name = "value")
    public String value;

    /**
     * Copies both accessors into a new instance, so toModel on the result gives back an equivalent
     * pair.
     */
    public static JsonContextMap fromModel(ContextMap contextMap) {
        JsonContextMap jsonContextMap = new JsonContextMap();
        jsonContextMap.key = contextMap.getKey();
        jsonContextMap.value = contextMap.getValue();
        return jsonContextMap;
    }

    @Override
    public ContextMap toModel() {
        // Null key or value are passed to the model unchanged.
        return new ContextMap(key, value);
    }
}
