package unnamed;

/**
 * Holds the space community observer together with the view lifecycle.
 * @param viewLifecycle the view lifecycle
 * @param spaceCommunityObserver the space community observer
 */
public final class SpaceCommunityObserverHolder {
    @nsi
    public final ViewLifecycle viewLifecycle;
    @nsi
    public final StateObserver<SpaceCommunityState> spaceCommunityObserver;

    /**
     * Each argument goes through e9e.f with its own name before it is stored; both fields are
     * final, so the pairing is fixed after construction.
     */
    public SpaceCommunityObserverHolder(@nsi ViewLifecycle viewLifecycle, @nsi StateObserver<SpaceCommunityState> spaceCommunityObserver) {
        e9e.f(viewLifecycle, "viewLifecycle");
        e9e.f(spaceCommunityObserver, "spaceCommunityObserver");
        this.viewLifecycle = viewLifecycle;
        this.spaceCommunityObserver = spaceCommunityObserver;
    }
}
