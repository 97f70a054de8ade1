/*
 * UI event raised when media is picked for the avatar, carrying the chosen item.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarMediaSelected implements UiEvent {

    @NonNull
    public final MediaItem<?> media;

    public AvatarMediaSelected(@NonNull MediaItem<?> media) {
        this.media = media;
    }

    /**
     * Two events are equal exactly when their media items are equal, so a repeat pick of equal
     * media compares equal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AvatarMediaSelected)) return false;

        AvatarMediaSelected that = (AvatarMediaSelected) obj;
        if (!Intrinsics.areEqual(this.media, that.media)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only media, which keeps it consistent with equals.
        return this.media.hashCode();
    }

    @Override
    @NonNull
    public final String toString() {
        return "AvatarMediaSelected(media=" + this.media + ")";
    }
}
