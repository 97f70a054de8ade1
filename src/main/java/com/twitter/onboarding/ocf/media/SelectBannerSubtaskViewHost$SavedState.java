/*
 * Saves and restores the banner subtask's bannerUrl and editableBanner through Parcel-based saved
 * state. serializeValue writes the parent's data, then a true marker, the optional URL and the
 * optional image via EditableImage.SERIALIZER. deserializeValue reads them back in the same order;
 * pendingBannerError is not part of the stream.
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
public class SelectBannerSubtaskViewHost$SavedState<OBJ extends SelectBannerSubtaskViewHost> extends ParcelableState<OBJ> {
   /**
    * Lets Android rebuild this state from a Parcel. newArray only sizes an empty array.
    */
   public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SelectBannerSubtaskViewHost$SavedState>() {
      @Override
      public SelectBannerSubtaskViewHost$SavedState createFromParcel(Parcel in) {
         return new SelectBannerSubtaskViewHost$SavedState<>(in);
      }

      @Override
      public SelectBannerSubtaskViewHost$SavedState[] newArray(int size) {
         return new SelectBannerSubtaskViewHost$SavedState[size];
      }
   };

   protected SelectBannerSubtaskViewHost$SavedState(Parcel in) {
      super(in);
   }

   public SelectBannerSubtaskViewHost$SavedState(OBJ subject) {
      super(subject);
   }

   @Override
   protected OBJ deserializeValue(ObjectInput2 input, OBJ savedState) throws IOException, ClassNotFoundException {
      // The parent's data precedes this class's fields in the stream, so it is read first.
      OBJ savedState2 = (OBJ)super.deserializeValue(input, savedState);
      // marker written by serializeValue
      input.readBoolean();
      savedState2.bannerUrl = input.readOptionalString();
      savedState2.editableBanner = input.readOptionalObject(EditableImage.SERIALIZER);
      return (OBJ)savedState2;
   }

   @Override
   protected void serializeValue(ObjectOutput2 output, OBJ savedState) throws IOException {
      super.serializeValue(output, savedState);
      // The reader discards this marker, but it must be written so that the reads stay aligned
      // with the writes.
      output.writeBoolean(true);
      // This order, URL then image, must match the reads in deserializeValue.
      output.writeOptionalString(savedState.bannerUrl);
      output.writeOptionalObject(savedState.editableBanner, EditableImage.SERIALIZER);
   }
}
