/*
 * Wraps an Intent so it can be written into a Parcel in SafeParcel format, as field id 1.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableIntent extends AbstractSafeParcelable {
	
    /**
     * The platform uses this creator to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableIntent> CREATOR = new ParcelableIntentCreator();
    Intent intent;

    public ParcelableIntent (Intent intent)
    {
        this.intent = intent;
    }
    
    public Intent getIntent() {
		return intent;
	}

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The position returned here must be passed to finishObjectHeader, which completes the
        // object's header after the fields are written.
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}
