/*
 * Holds a named region, with its bounding Rect, outline points, a label and a list of RegionItem
 * entries, and writes it to a Parcel in safe-parcel format. PointsRegionCreator reads it back. The
 * getters return the stored references as they were passed in.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public final class PointsRegion extends AbstractSafeParcelable {

    private final String name;
    private final Rect bounds;
    private final List<Point> points;
    private final String label;
    private final List<RegionItem> items;

    public PointsRegion(String pointsRegionId, Rect locRect, List<Point> pList, String lotName, List<RegionItem> lInfo) {
        this.name = pointsRegionId;
        this.bounds = locRect;
        this.points = pList;
        this.label = lotName;
        this.items = lInfo;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Point> getPoints() {
        return this.points;
    }

    public final List<RegionItem> getItems() {
        return this.items;
    }

    /**
     * Parcel readers rebuild instances through this creator, so its field ids must stay in step
     * with the ones written below.
     */
    public static final Parcelable.Creator<PointsRegion> CREATOR = new PointsRegionCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Keeps the header position so finishObjectHeader can fill in the object's total length
        // once all fields are written.
        int polyIndex = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 5 follow constructor order, and the false flag means a null value is left
        // out rather than written as an explicit null.
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeParcelable(parcel, 2, bounds, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 3, points, false);
        SafeParcelWriter.writeString(parcel, 4, label, false);
        SafeParcelWriter.writeTypedList(parcel, 5, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, polyIndex);
    }
}
