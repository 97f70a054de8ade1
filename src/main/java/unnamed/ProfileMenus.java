package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ProfileMenus {

    public static final int imageMenu = R.menu.image_activity;

    private ProfileMenus() {
    }
}
