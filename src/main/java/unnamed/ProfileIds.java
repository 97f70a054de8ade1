package unnamed;

/**
 * Resource ids that its callers name, as R holds them: the full-screen image's views and menu items.
 */
public final class ProfileIds {

    public static final int image = R.id.image;
    public static final int progressBar = R.id.progress_bar;
    public static final int actionContainer = R.id.action_container;
    public static final int actionButton = R.id.action_button;
    public static final int menuShare = R.id.share;
    public static final int menuSave = R.id.save;
    public static final int menuOpen = R.id.open;

    private ProfileIds() {
    }
}
