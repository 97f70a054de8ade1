/*
 * Holds a list of incoming friendship entries and the next-cursor string, and hands both to
 * MediaIdGroups in toModel.
 */
package com.twitter.model.json.user;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import unnamed.MediaIdGroups;
import unnamed.NotificationUserModelBase;
import unnamed.TimedState;

@JsonObject
public class JsonIncomingFriendshipsResponse extends NotificationUserModelBase<MediaIdGroups> {
    @JsonField(name = {"ids"})
    public List<TimedState> ids;
    @JsonField(name = {"next_cursor_str"})
    public String nextCursor;

    @Override
    public MediaIdGroups toModel() {
        // The list reference is passed on directly, so an ids value left null by parsing reaches
        // MediaIdGroups as null.
        return new MediaIdGroups(this.nextCursor, this.ids);
    }
}
