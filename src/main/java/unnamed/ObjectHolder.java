/*
 * ModelBase subtype carrying only an empty companion singleton and no state of its own.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ObjectHolder extends ModelBase {
    @NonNull
    public static final ObjectHolder.Companion Companion = new ObjectHolder.Companion();

    public static final class Companion {

    }
}
