/*
 * Parcelable that also exposes a string key through getKey.
 */
package unnamed;

import android.os.Parcelable;

public interface KeyedParcelable extends Parcelable {
    String getKey();
}
