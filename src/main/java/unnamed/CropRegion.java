/*
 * Immutable value holding an integer offset and size plus a float scale, which can be written into
 * an Android Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropRegion extends ki {
    /**
     * Android's Parcelable.Creator lookup uses this to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CropRegion> CREATOR = new CropRegionCreator();
    public final int xOffset;
    public final int yOffset;
    public final int width;
    public final int height;
    public final float scale;

    public CropRegion(int xOffset, int yOffset, int width, int height, float scale) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    /**
     * Writes the five fields under ids 2 to 6, ints first and the float scale last; the int
     * returned by the opening call is passed back to the closing call.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = w4y.a(parcel);
        w4y.l(parcel, 2, this.xOffset);
        w4y.l(parcel, 3, this.yOffset);
        w4y.l(parcel, 4, this.width);
        w4y.l(parcel, 5, this.height);
        w4y.i(parcel, 6, this.scale);
        w4y.b(parcel, start);
    }

}
