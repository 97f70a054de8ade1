package unnamed;

public final class SpacesBindingFactory implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder create() {
        // The spaces binding is provided under the AuthSettingsHolder type.
        return ProviderUtils3.requireNonNull(SpacesViewDelegateProviders.createSpacesBinding());
    }
}
