/*
 * Saves and restores the conversation and actions fields of a conversation-actions dialog. It goes
 * through a Parcel-backed ParcelableState, and CREATOR rebuilds it from a parcel. serializeValue
 * writes the values after the superclass fields. deserializeValue must read them back in the same
 * order: a boolean, the nullable conversation, then the nullable action list.
 */
package com.twitter.dm.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import unnamed.Input;
import unnamed.InboxItem2;
import unnamed.ConversationActionSerializers;
import unnamed.Output;
import unnamed.GeneratedState;

@GeneratedState
public class BaseConversationActionsDialog$SavedState<OBJ extends BaseConversationActionsDialog>
        extends com.twitter.savedstate.ParcelableState<OBJ> {
    public static final Parcelable.Creator CREATOR = new
            Parcelable.Creator<BaseConversationActionsDialog$SavedState>() {
        @Override
        public BaseConversationActionsDialog$SavedState createFromParcel(Parcel in) {
            return new BaseConversationActionsDialog$SavedState<>(in);
        }

        @Override
        public BaseConversationActionsDialog$SavedState[] newArray(int size) {
            return new BaseConversationActionsDialog$SavedState[size];
        }
    };

    protected BaseConversationActionsDialog$SavedState(Parcel source) {
        super(source);
    }

    public BaseConversationActionsDialog$SavedState(OBJ source) {
        super(source);
    }

    @Override
    protected OBJ deserializeValue(Input input, OBJ conv) throws IOException, ClassNotFoundException {
        final OBJ rval = super.deserializeValue(input, conv);
        // The stored boolean is read and thrown away; it must still be consumed so the next reads
        // line up with what serializeValue wrote.
        input.readBoolean();
        rval.conversation = input.readNullable(InboxItem2.SERIALIZER);
        rval.actions = input.readNullable(ConversationActionSerializers.list());
        return rval;
    }

    @Override
    protected void serializeValue(Output out, OBJ conv) throws IOException {
        super.serializeValue(out, conv);
        // Writes must stay in the same order as the reads in deserializeValue, or restored fields
        // would decode the wrong bytes.
        out.writeBoolean(true);
        out.writeNullable(conv.conversation, InboxItem2.SERIALIZER);
        out.writeNullable(conv.actions, ConversationActionSerializers.list());
    }
}
