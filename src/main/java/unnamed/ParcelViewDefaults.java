/*
 * Holds one shared default instance of a BaseConfig subclass that adds no members.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ParcelViewDefaults extends BaseConfig {
    @NonNull
    public static final ParcelViewDefaults DEFAULT = new ParcelViewDefaults();
}
