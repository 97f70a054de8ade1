/*
 * Gathers six view ids from R.id under the same names, for callers that look views up by id; a
 * private constructor at the end bars instances.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class DmViewIds {

    public static final int byline_detail = R.id.byline_detail;
    public static final int byline_timestamp = R.id.byline_timestamp;
    public static final int interstitial_accept_link = R.id.interstitial_accept_link;
    public static final int interstitial_description = R.id.interstitial_description;
    public static final int interstitial_title = R.id.interstitial_title;
    public static final int received_author = R.id.received_author;

    private DmViewIds() {
    }
}
