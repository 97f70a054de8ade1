package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator2 implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Fields may come in any order and unknown ids are skipped. A field that is absent leaves
		// intValue at 0 or the request null.
		int end = SafeParcelReader.y(parcel);
		int intValue = 0;
		AccountRequest parcelableChangePasswordRequest = null;

		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.r(parcel);
			int fieldId = SafeParcelReader.j(header);

			if (fieldId != 1) {
				if (fieldId != 2) {
					SafeParcelReader.x(parcel, header);
				} else {
					parcelableChangePasswordRequest = SafeParcelReader.c(parcel, header, AccountRequest.CREATOR);
				}
			} else {
				intValue = SafeParcelReader.t(parcel, header);
			}
		}

		// Checks that reading stopped exactly at the object's end position.
		SafeParcelReader.i(parcel, end);
		return new AccountRequestHolder(intValue, parcelableChangePasswordRequest);
	}

	@Override
	public final Object[] newArray(int size) {
		return new AccountRequestHolder[size];
	}
}
