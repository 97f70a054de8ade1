/*
 * Maps short names to the drawable resource ids of the empty-state illustrations, so callers pick
 * an image by field name instead of by its R name. Each field copies one R.drawable id, and the
 * class holds nothing else.
 */
package unnamed;

/**
 * The empty-state illustrations that EmptyStateImage names, as R holds them.
 */
public final class EmptyStateDrawables {

    public static final int birdwatch = R.drawable.empty_state_birdwatch;
    public static final int block = R.drawable.empty_state_block;
    public static final int bookmark = R.drawable.empty_state_bookmark;
    public static final int communities = R.drawable.empty_state_communities;
    public static final int dms = R.drawable.empty_state_dms;
    public static final int drafts = R.drawable.empty_state_drafts;
    public static final int emoji = R.drawable.empty_state_emoji;
    public static final int explorer = R.drawable.empty_state_explorer;
    /**
     * Field names are camel case where the drawable names use underscores: followRequests reads
     * empty_state_follow_requests, and tweetHidden reads empty_state_tweet_hidden.
     */
    public static final int followRequests = R.drawable.empty_state_follow_requests;
    public static final int followers = R.drawable.empty_state_followers;
    public static final int generic = R.drawable.empty_state_generic;
    public static final int gif = R.drawable.empty_state_gif;
    public static final int home = R.drawable.empty_state_home;
    public static final int lists = R.drawable.empty_state_lists;
    public static final int moments = R.drawable.empty_state_moments;
    public static final int notif = R.drawable.empty_state_notif;
    public static final int profile = R.drawable.empty_state_profile;
    public static final int schedule = R.drawable.empty_state_schedule;
    public static final int search = R.drawable.empty_state_search;
    public static final int settings = R.drawable.empty_state_settings;
    public static final int topics = R.drawable.empty_state_topics;
    public static final int tweetHidden = R.drawable.empty_state_tweet_hidden;

    /**
     * Private and empty, so the class only holds constants and is never instantiated.
     */
    private EmptyStateDrawables() {
    }
}
