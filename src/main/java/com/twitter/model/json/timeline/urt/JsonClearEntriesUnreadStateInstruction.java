/*
 * Binds no JSON fields; each conversion to a model builds a new PositiveCountProvider with its
 * no-argument constructor.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.PositiveCountProvider;

@JsonObject
public class JsonClearEntriesUnreadStateInstruction extends NotificationUserModelBase<PositiveCountProvider> {

    @Override
    public PositiveCountProvider createModel() {
        return new PositiveCountProvider();
    }
}
