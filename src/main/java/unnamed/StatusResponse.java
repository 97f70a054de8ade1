/*
 * Parcelable result that carries a Status and an optional ResultPayload. It is written as a
 * safe-parcel object, with the status as field 1 and the payload as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResponse extends ParcelableModel implements StatusResultProvider {
   public static final Parcelable.Creator<StatusResponse> CREATOR = new StatusResponseCreator();
   private final Status status;
   private final ResultPayload data;

   public StatusResponse(Status status) {
      // The payload stays null with this constructor.
      this(status, null);
   }

   public StatusResponse(Status status, ResultPayload photoFileDescriptor) {
      this.status = status;
      this.data = photoFileDescriptor;
   }

   public final ResultPayload getData() {
      return this.data;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The header offset must be passed back to finishObjectHeader so the object's total size is
      // filled in.
      int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeParcelable(out, 1, this.getStatus(), flags, false);
      // With writeNull set to false, a null payload writes no field 2 entry at all.
      SafeParcelWriter.writeParcelable(out, 2, this.getData(), flags, false);
      SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
   }
}
