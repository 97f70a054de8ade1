/*
 * Rebuilds a CallbackRegistration from a Parcel written in the SafeParcel field format. The object
 * header gives the end offset. Each loop pass reads one field header and stores the field it
 * names. Fields absent from the parcel keep their defaults: version 1, and null for the rest.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CallbackRegistrationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Default used when field 1 is not present.
        int version = 1;
        RegistrationRequest request = null;
        IBinder listener = null;
        PendingIntent pendingIntent = null;
        IBinder callback = null;
        IBinder providerCallback = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id 1 to 6.
            switch ((char)header) {
                case 3: {
                    listener = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 6: {
                    providerCallback = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 5: {
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 4: {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 2: {
                    request = SafeParcelReader.createParcelable(parcel, header, RegistrationRequest.CREATOR);
                    continue;
                }
                case 1: {
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                // Unknown field ids are skipped, so parcels that carry extra fields still parse.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Confirms that reading stopped exactly at the end offset of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CallbackRegistration(version, request, listener, pendingIntent, callback, providerCallback);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Typed array required by the Parcelable.Creator contract.
        return new CallbackRegistration[n];
    }
}
