package unnamed;

public final class FragmentResolver implements Provider3<ProfileActionSheet> {
    /**
     * Builds the fragment-scoped ProfileActionSheet through ScopedInjectors.
     */
    public static ProfileActionSheet provide(androidx.fragment.app.FragmentActivity fragment) {
        return ProviderUtils3.nonNull(ScopedInjectors.createFragmentScope(fragment));
    }
}
