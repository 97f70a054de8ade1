/*
 * A Parcelable that exposes a label, plus one shared null instance.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableLabeled extends Parcelable {
    ParcelableLabeled NULL_INSTANCE = new NullLabel();

    String getLabel();
}
