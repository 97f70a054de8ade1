/*
 * Parcelable item contract exposing identifying strings, related owner, metadata and location
 * objects, a count and three boolean states.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableItem2 extends Parcelable {
    String getKey();

    KeyValuePair2 getOwner();

    String getType();

    NamedParcelable getMetadata();

    LocationInfo getLocation();

    boolean isVerified();

    boolean isSelected();

    boolean isEnabled();

    int getCount();
}
