/*
 * Maps one incoming friendship entry, made of an id and an unread flag, to a TimedState built from
 * those two values.
 */
package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.TimedState;

@JsonObject
public class JsonIncomingFriendship extends NotificationUserModelBase<TimedState> {
    @JsonField(name = {"id"})
    public long id;
    @JsonField(name = {"unread"})
    public boolean unread;

    @Override
    public TimedState toModel() {
        return new TimedState(this.id, this.unread);
    }
}
