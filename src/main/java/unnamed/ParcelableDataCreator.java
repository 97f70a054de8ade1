/*
 * Converts a t9i request to and from a Parcel in the field-numbered SafeParcel layout.
 * writeToParcel writes each request field under a numeric id between a start position and a
 * closing call. createFromParcel reads ids until the recorded end, then builds a new t9i. Both
 * sides must use the same id for each field: ids 1 to 8 and 10 to 15, with no id 9.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDataCreator implements Parcelable.Creator {
    static void writeToParcel(t9i request, Parcel parcel, int flags) {
        // The position returned here is handed to w4y.b after the last field, bracketing
        // everything written in between.
        int position = w4y.a(parcel);
        w4y.l(parcel, 1, request.f0);
        w4y.l(parcel, 2, request.g0);
        w4y.l(parcel, 3, request.h0);
        w4y.q(parcel, 4, request.i0, false);
        w4y.k(parcel, 5, request.j0, false);
        w4y.t(parcel, 6, request.k0, flags, false);
        w4y.e(parcel, 7, request.l0, false);
        w4y.p(parcel, 8, request.m0, flags, false);
        w4y.t(parcel, 10, request.n0, flags, false);
        w4y.t(parcel, 11, request.o0, flags, false);
        // Ids 12 and 14 are written with w4y.c and read back as booleans; ids 1, 2, 3 and 13 are
        // written with w4y.l and read as ints.
        w4y.c(parcel, 12, request.p0);
        w4y.l(parcel, 13, request.q0);
        w4y.c(parcel, 14, request.r0);
        // Id 15 takes its value from request.m() rather than a field, and the reader stores it as
        // accessToken.
        w4y.q(parcel, 15, request.m(), false);
        w4y.b(parcel, position);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Records the end position of this object's data so the loop below stops at it rather than
        // at the end of the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local keeps its default (0, null or false) when its id is absent, so the
        // constructor always receives all fourteen arguments.
        int version = 0;
        int serviceId = 0;
        int connType = 0;
        String packageName = null;
        IBinder serviceBinder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        ddg[] requiredFeatures = null;
        ddg[] optionalFeatures = null;
        boolean hasAuth = false;
        int authType = 0;
        boolean hasExtras = false;
        String accessToken = null;
        while (parcel.dataPosition() < end) {
            // Each header carries the field id and size; the matching read method uses it to
            // consume exactly that field.
            int pos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, pos);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parcel, pos);
                    break;
                case 3:
                    connType = SafeParcelReader.readInt(parcel, pos);
                    break;
                case 4:
                    packageName = SafeParcelReader.createString(parcel, pos);
                    break;
                case 5:
                    serviceBinder = SafeParcelReader.readIBinder(parcel, pos);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, pos, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, pos);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, pos, Account.CREATOR);
                    break;
                // Although default sits among the cases, Java still matches ids 10 to 15 to their
                // own cases. Only unlisted ids, such as 9, are skipped.
                default:
                    SafeParcelReader.skipUnknownField(parcel, pos);
                    break;
                case 10:
                    requiredFeatures = SafeParcelReader.createTypedArray(parcel, pos, ddg.CREATOR);
                    break;
                case 11:
                    optionalFeatures = SafeParcelReader.createTypedArray(parcel, pos, ddg.CREATOR);
                    break;
                case 12:
                    hasAuth = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 13:
                    authType = SafeParcelReader.readInt(parcel, pos);
                    break;
                case 14:
                    hasExtras = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 15:
                    accessToken = SafeParcelReader.createString(parcel, pos);
                    break;
            }
        }
        // Checks that reading stopped exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new t9i(
                version,
                serviceId,
                connType,
                packageName,
                serviceBinder,
                scopes,
                extras,
                account,
                requiredFeatures,
                optionalFeatures,
                hasAuth,
                authType,
                hasExtras,
                accessToken
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed t9i array, as Parcelable.Creator requires for arrays of this type.
        return new t9i[size];
    }
}
