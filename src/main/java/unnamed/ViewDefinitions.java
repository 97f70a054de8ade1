package unnamed;

/**
 * The layouts that the subscription settings screens' view graphs hand the view host factory, as R
 * holds them.
 */
public final class ViewDefinitions {

    public static final int appIconView = R.layout.app_icon_settings;

    /** A frame that the screen's fragment host fills with the screen's fragment (FragmentHost). */
    public static final int FRAGMENT_SETTER = R.layout.subscriptions_fragment_setter;

    private ViewDefinitions() {
    }
}
