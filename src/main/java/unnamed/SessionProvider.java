package unnamed;

/**
 * Helper for retrieving the {@link TransitionAnimations} instance.
 */
public final class SessionProvider {

    public static TransitionAnimations getProvider() {
        // Looks up the AnimationsSubgraph again on every call.
        return AnimationsSubgraph.Companion.get(mmy.a(AnimationsSubgraph.class));

    }
}
