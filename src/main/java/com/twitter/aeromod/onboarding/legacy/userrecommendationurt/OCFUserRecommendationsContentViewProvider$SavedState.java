/*
 * Saves and restores four fields of the recommendations provider alongside its superclass state:
 * the last requested count, the refresh flag, the prompt flag and the recommended user id set.
 * serializeValue writes them after the superclass state, and deserializeValue reads them back in
 * the same order, so the two methods must always change together.
 */
package com.twitter.aeromod.onboarding.legacy.userrecommendationurt;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import unnamed.Input;
import unnamed.LongSetSerializers;
import unnamed.Output;
import unnamed.StateAnnotation;

import com.twitter.savedstate.ParcelableState;

@StateAnnotation
public class OCFUserRecommendationsContentViewProvider$SavedState<OBJ extends OCFUserRecommendationsContentViewProvider>
   extends ParcelableState<OBJ> {
   /**
    * Lets Android rebuild this state object from a Parcel through the protected parcel
    * constructor.
    */
   public static final Parcelable.Creator CREATOR = new Parcelable.Creator<OCFUserRecommendationsContentViewProvider$SavedState>() {
      @Override
      public OCFUserRecommendationsContentViewProvider$SavedState createFromParcel(Parcel parcel) {
         return new OCFUserRecommendationsContentViewProvider$SavedState<>(parcel);
      }

      @Override
      public OCFUserRecommendationsContentViewProvider$SavedState[] newArray(int size) {
         return new OCFUserRecommendationsContentViewProvider$SavedState[size];
      }
   };

   protected OCFUserRecommendationsContentViewProvider$SavedState(Parcel parcel) {
      super(parcel);
   }

   public OCFUserRecommendationsContentViewProvider$SavedState(OBJ provider) {
      super(provider);
   }

   @Override
   protected OBJ deserializeValue(Input input, OBJ provider) throws IOException, ClassNotFoundException {
      // Superclass state is read first because serializeValue wrote it first; reading the int, the
      // two booleans and the set in any other order would assign values to the wrong fields.
      OCFUserRecommendationsContentViewProvider restored = (OCFUserRecommendationsContentViewProvider)super.deserializeValue(input, provider);
      restored.lastRequestedCount = input.readInt();
      restored.needsRefresh = input.readBoolean();
      restored.showsPrompt = input.readBoolean();
      restored.recommendedUserIds = input.readLongSet(LongSetSerializers.get());
      return (OBJ) restored;
   }

   @Override
   protected void serializeValue(Output output, OBJ provider) throws IOException {
      super.serializeValue(output, provider);
      // Order here is int, boolean, boolean, long set; adding a field means adding it at the same
      // position in deserializeValue.
      output.writeInt(provider.lastRequestedCount);
      output.writeBoolean(provider.needsRefresh);
      output.writeBoolean(provider.showsPrompt);
      output.writeLongSet(provider.recommendedUserIds, LongSetSerializers.get());
   }
}
