package unnamed;

public final class ProfileProvider2 implements Provider3<ItemHost> {

    public static ItemHost provide(final ContentViewDecorator2 fragment,
                                   final DraftsContentProvider profileFragmentDelegate) {
        // Returns the composer host from DraftsProviders, passed through nonNull.
        return ProviderUtils3.<ItemHost>nonNull(DraftsProviders
                .provideComposer(fragment, profileFragmentDelegate));
    }
}
