/*
 * Creator that reads an AccountRequestHolder from a SafeParcel-encoded parcel, taking field 1 as
 * an int and field 2 as an AccountRequest. Unknown fields are skipped, a missing field stays 0 or
 * null, and a repeated field keeps its last value. ensureAtEnd then checks that reading stopped
 * exactly at the object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator2 implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int intValue = 0;
		AccountRequest parcelableChangePasswordRequest = null;

		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			int fieldId = SafeParcelReader.getFieldId(header);

			if (fieldId != 1) {
				if (fieldId != 2) {
					SafeParcelReader.skipUnknownField(parcel, header);
				} else {
					parcelableChangePasswordRequest = SafeParcelReader.createParcelable(parcel, header, AccountRequest.CREATOR);
				}
			} else {
				intValue = SafeParcelReader.readInt(parcel, header);
			}
		}

		SafeParcelReader.ensureAtEnd(parcel, end);
		return new AccountRequestHolder(intValue, parcelableChangePasswordRequest);
	}

	@Override
	public final Object[] newArray(int size) {
		return new AccountRequestHolder[size];
	}
}
