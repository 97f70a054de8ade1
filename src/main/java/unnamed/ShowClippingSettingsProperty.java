/*
 * Singleton property reference to ClippingViewState.showClippingSettings. Its get method reads
 * that field straight from the given state, and an argument that is not a ClippingViewState fails
 * the cast.
 */
package unnamed;

public final class ShowClippingSettingsProperty extends PropertyAccessor {
    public static final ShowClippingSettingsProperty INSTANCE = new ShowClippingSettingsProperty();

    public ShowClippingSettingsProperty() {
        super(0, ClippingViewState.class, "showClippingSettings", "getShowClippingSettings()Z");
    }

    @Override
    @NullableValue
    public final Object get(@NullableValue Object obj) {
        return ((ClippingViewState) obj).showClippingSettings;
    }
}
