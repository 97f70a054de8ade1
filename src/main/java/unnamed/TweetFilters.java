package unnamed;

/** Tests on posts that the timeline filters use. */
public final class TweetFilters {
    private TweetFilters() {
    }

    /** Whether the post is the one with the given id; a missing id matches none. */
    public static boolean matchesId(Long id, Tweet2 tweet) {
        return id != null && id == tweet.getId();
    }
}
