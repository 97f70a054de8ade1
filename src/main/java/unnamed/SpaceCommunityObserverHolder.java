package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the space community observer together with the view lifecycle.
 * @param viewLifecycle the view lifecycle
 * @param spaceCommunityObserver the space community observer
 */
public final class SpaceCommunityObserverHolder {
    @NonNull
    public final ViewLifecycle viewLifecycle;
    @NonNull
    public final StateObserver<SpaceCommunityState> spaceCommunityObserver;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter with its own name before it is stored; both fields are
     * final, so the pairing is fixed after construction.
     */
    public SpaceCommunityObserverHolder(@NonNull ViewLifecycle viewLifecycle, @NonNull StateObserver<SpaceCommunityState> spaceCommunityObserver) {
        Intrinsics.checkNotNullParameter(viewLifecycle, "viewLifecycle");
        Intrinsics.checkNotNullParameter(spaceCommunityObserver, "spaceCommunityObserver");
        this.viewLifecycle = viewLifecycle;
        this.spaceCommunityObserver = spaceCommunityObserver;
    }
}
