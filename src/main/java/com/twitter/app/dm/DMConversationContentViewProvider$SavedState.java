/*
 * Saves and restores the conversation view provider's state through a Parcel. serializeValue
 * writes the base state first, then each field in a fixed order. deserializeValue reads them back
 * in that same order onto the object that the base class restores. The two lists must stay in
 * step: the stream carries no field names, so a mismatch would shift every later value onto the
 * wrong field or fail on a type change. CREATOR lets the platform rebuild the state from a Parcel.
 */
package com.twitter.app.dm;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import com.twitter.savedstate.ParcelableState;

import unnamed.AutoSaveState;
import unnamed.CachedStringSet;
import unnamed.ConversationInboxItem;
import unnamed.Input;
import unnamed.Output;
import unnamed.Participant;

@AutoSaveState
public class DMConversationContentViewProvider$SavedState<OBJ extends DMConversationContentViewProvider> extends ParcelableState<OBJ> {
   /**
    * The Parcelable machinery calls this to rebuild instances. newArray only allocates an array
    * whose slots are all null.
    */
   public static final Parcelable.Creator CREATOR = new Parcelable.Creator<DMConversationContentViewProvider$SavedState>() {
      @Override
      public DMConversationContentViewProvider$SavedState createFromParcel(Parcel in) {
         return new DMConversationContentViewProvider$SavedState<>(in);
      }

      @Override
      public DMConversationContentViewProvider$SavedState[] newArray(int size) {
         return new DMConversationContentViewProvider$SavedState[size];
      }
   };

   protected DMConversationContentViewProvider$SavedState(Parcel in) {
      super(in);
   }

   public DMConversationContentViewProvider$SavedState(OBJ object) {
      super(object);
   }

   @Override
   protected OBJ deserializeValue(Input input, OBJ object) throws IOException, ClassNotFoundException {
      // The superclass reads its own portion first, so the fields below start immediately after it
      // in the stream.
      DMConversationContentViewProvider provider = (DMConversationContentViewProvider)super.deserializeValue(input, object);
      // The read order is one boolean, the inbox item, the cached strings, three strings, the
      // participants, fourteen booleans, and finally one long. This exactly matches the order in
      // serializeValue.
      provider.isFirstLoad = input.readBoolean();
      provider.inboxItem = input.readObject(ConversationInboxItem.SERIALIZER);
      provider.cachedStrings = input.readObject(CachedStringSet.getStringSet());
      provider.conversationId = input.readString();
      provider.draftText = input.readString();
      provider.lastReadEventId = input.readString();
      provider.participants = input.readObject(Participant.Serializers.INSTANCE);
      provider.hasMarkedAsRead = input.readBoolean();
      provider.hasScrolledToBottom = input.readBoolean();
      provider.isComposerExpanded = input.readBoolean();
      provider.hasShownTypingIndicator = input.readBoolean();
      provider.hasLoggedImpression = input.readBoolean();
      provider.isRequestAccepted = input.readBoolean();
      provider.isMuted = input.readBoolean();
      provider.hasShownSafetyNotice = input.readBoolean();
      provider.hasShownEducation = input.readBoolean();
      provider.isKeyboardVisible = input.readBoolean();
      provider.hasPendingScroll = input.readBoolean();
      provider.hasFetchedHistory = input.readBoolean();
      provider.isReportFlowShown = input.readBoolean();
      provider.isTrusted = input.readBoolean();
      // The long is the last value in the stream. Any new field must be appended both here and at
      // the end of serializeValue.
      provider.lastSeenTimestamp = input.readLong();
      return (OBJ)provider;
   }

   @Override
   protected void serializeValue(Output output, OBJ object) throws IOException {
      // The base state must be written first to match the read side, where super.deserializeValue
      // runs before any field below is read.
      super.serializeValue(output, object);
      output.writeBoolean(object.isFirstLoad);
      output.writeObject(object.inboxItem, ConversationInboxItem.SERIALIZER);
      output.writeObject(object.cachedStrings, CachedStringSet.getStringSet());
      output.writeString(object.conversationId);
      output.writeString(object.draftText);
      output.writeString(object.lastReadEventId);
      output.writeObject(object.participants, Participant.Serializers.INSTANCE);
      output.writeBoolean(object.hasMarkedAsRead);
      output.writeBoolean(object.hasScrolledToBottom);
      output.writeBoolean(object.isComposerExpanded);
      output.writeBoolean(object.hasShownTypingIndicator);
      output.writeBoolean(object.hasLoggedImpression);
      output.writeBoolean(object.isRequestAccepted);
      output.writeBoolean(object.isMuted);
      output.writeBoolean(object.hasShownSafetyNotice);
      output.writeBoolean(object.hasShownEducation);
      output.writeBoolean(object.isKeyboardVisible);
      output.writeBoolean(object.hasPendingScroll);
      output.writeBoolean(object.hasFetchedHistory);
      output.writeBoolean(object.isReportFlowShown);
      output.writeBoolean(object.isTrusted);
      output.writeLong(object.lastSeenTimestamp);
   }
}
