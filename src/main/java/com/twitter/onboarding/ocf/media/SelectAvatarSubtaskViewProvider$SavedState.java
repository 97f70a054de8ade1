/*
 * Saves and restores the avatar subtask's imageUrl and editableMedia through Parcel-based saved
 * state. serializeValue writes the parent's data, then a true marker, the optional URL and the
 * optional image via EditableImage.SERIALIZER. deserializeValue reads them back in the same order
 * onto the object the parent call returns.
 */
package com.twitter.onboarding.ocf.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.twitter.savedstate.ParcelableState;

import java.io.IOException;

import unnamed.ObjectInput2;
import unnamed.ObjectOutput2;
import unnamed.EditableImage;
import unnamed.GeneratedSavedState;

@GeneratedSavedState
public class SelectAvatarSubtaskViewProvider$SavedState<OBJ extends SelectAvatarSubtaskViewProvider> extends ParcelableState<OBJ> {
   /**
    * Lets Android rebuild this state from a Parcel. newArray only sizes an empty array.
    */
   public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SelectAvatarSubtaskViewProvider$SavedState>() {
      @Override
      public SelectAvatarSubtaskViewProvider$SavedState createFromParcel(Parcel in) {
         return new SelectAvatarSubtaskViewProvider$SavedState<>(in);
      }

      @Override
      public SelectAvatarSubtaskViewProvider$SavedState[] newArray(int size) {
         return new SelectAvatarSubtaskViewProvider$SavedState[size];
      }
   };

   protected SelectAvatarSubtaskViewProvider$SavedState(Parcel in) {
      super(in);
   }

   public SelectAvatarSubtaskViewProvider$SavedState(OBJ subject) {
      super(subject);
   }

   @Override
   protected OBJ deserializeValue(ObjectInput2 input, OBJ savedState) throws IOException, ClassNotFoundException {
      // The parent's data comes first in the stream, so it must be read before this class's
      // fields.
      OBJ savedState2 = (OBJ)super.deserializeValue(input, savedState);
      // marker written by serializeValue
      input.readBoolean();
      savedState2.imageUrl = input.readOptionalString();
      savedState2.editableMedia = input.readOptionalObject(EditableImage.SERIALIZER);
      return (OBJ)savedState2;
   }

   @Override
   protected void serializeValue(ObjectOutput2 output, OBJ savedState) throws IOException {
      super.serializeValue(output, savedState);
      // The reader discards this boolean, but it still has to be written so that both sides stay
      // aligned.
      output.writeBoolean(true);
      // This order, URL then image, must match the reads in deserializeValue, or each field would
      // read the other's bytes.
      output.writeOptionalString(savedState.imageUrl);
      output.writeOptionalObject(savedState.editableMedia, EditableImage.SERIALIZER);
   }
}
