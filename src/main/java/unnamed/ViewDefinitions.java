package unnamed;

/**
 * The layouts that the subscription settings screens' view graphs hand the view host factory, as R
 * holds them.
 */
public final class ViewDefinitions {

    public static final int appIconView = R.layout.app_icon_settings;

    private ViewDefinitions() {
    }
}
