/*
 * Rebuilds a BinderRequest from a safe-parcel-encoded Parcel. It reads the object header to learn
 * where the object ends, then reads tagged fields until that position, keeping the last value seen
 * for each field id. The collected values go, in field-id order, to the BinderRequest constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 1 when the parcel carries no field 1, while every other field stays null when
        // absent.
        int operation = 1;
        RequestPayload payload = null;
        IBinder binder3 = null;
        PendingIntent pendingIntent = null;
        IBinder binder5 = null;
        IBinder binder6 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    operation = SafeParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, RequestPayload.CREATOR);
                    break;

                case 3:
                    binder3 = SafeParcelReader.readIBinder(parcel, header);
                    break;

                case 4:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;

                case 5:
                    binder5 = SafeParcelReader.readIBinder(parcel, header);
                    break;

                case 6:
                    binder6 = SafeParcelReader.readIBinder(parcel, header);
                    break;

                default:
                    // Field ids other than 1 to 6 are skipped using their encoded length, so
                    // parcels with extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails when the read position does not land exactly on the end recorded by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderRequest(operation, payload, binder3, pendingIntent, binder5, binder6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderRequest[i];
    }
}
