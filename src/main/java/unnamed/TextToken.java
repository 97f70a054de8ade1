/*
 * Immutable pair of an integer id and a path string, both set once in the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class TextToken {

    @NonNull
    public final String path;
    public final int id;

    public TextToken(int id, @NonNull String path, @NonNull String intent, @NonNull String type) {
        this.path = path;
        this.id = id;
    }
}
