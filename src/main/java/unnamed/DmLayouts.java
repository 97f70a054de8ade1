package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class DmLayouts {

    public static final int dm_interstitial = R.layout.dm_interstitial;
    public static final int received_message_byline = R.layout.received_message_byline;

    private DmLayouts() {
    }
}
