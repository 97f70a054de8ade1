package unnamed;

/**
 * Layout ids of the Space host analytics screen, as R holds them.
 */
public final class HostAnalyticsLayouts {

    /** Inflated into the screen's toolbar; what it shows is in no file, so it is empty. */
    public static final int TOOLBAR_CONTENT = R.layout.room_host_analytics_toolbar_content;

    private HostAnalyticsLayouts() {
    }
}
