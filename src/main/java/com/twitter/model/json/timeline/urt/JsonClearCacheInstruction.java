/*
 * Marks the clear-cache instruction in JSON; it binds no fields and each conversion produces a new
 * ClearCacheInstruction.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.ClearCacheInstruction;
import unnamed.NotificationUserModelBase;

@JsonObject
public class JsonClearCacheInstruction extends
        NotificationUserModelBase<ClearCacheInstruction> {
    @Override
    public ClearCacheInstruction createModel() {
        return new ClearCacheInstruction();
    }
}
