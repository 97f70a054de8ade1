/*
 * Turns the parsed entry into a PinEntryInstruction.
 */
package com.twitter.model.json.timeline.urt;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.NotificationUserModelBase;
import unnamed.PinEntryInstruction;
import unnamed.TimelineEntry;

@JsonObject
public class JsonPinEntryInstruction extends NotificationUserModelBase<PinEntryInstruction> {

    @JsonField(name = "entry")
    public TimelineEntry entry;

    @Override
    public PinEntryInstruction toModel() {
        // A missing or null entry gives null rather than an instruction, so callers must handle a
        // null model.
        if (entry == null) {
            return null;
        }
        return new PinEntryInstruction(entry);
    }
}
