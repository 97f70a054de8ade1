/*
 * Parcelable creator that rebuilds a BeginSignInResult from a safe-parcel, taking its
 * PendingIntent from field 1.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel in) {
      int end = SafeParcelReader.validateObjectHeader(in);
      PendingIntent intent = null;

      while(in.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(in);
         // Any other field id is skipped, so parcels carrying extra fields still read; without
         // field 1 the result holds a null intent.
         if(SafeParcelReader.getFieldId(header) != 1) {
            SafeParcelReader.skipUnknownField(in, header);
         } else {
            intent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
         }
      }

      SafeParcelReader.ensureAtEnd(in, end);
      return new BeginSignInResult(intent);
   }

   @Override
   public final Object[] newArray(int size) {
      // Array creator required by Parcelable.Creator; slots start null.
      return new BeginSignInResult[size];
   }
}
