package unnamed;

/**
 * A post as the server's result gives it: the post itself, or what stands in its place (unavailable,
 * with visibility results, a tombstone). Each kind is parsed through its own {@link Builder}.
 */
public interface ModeratedTweet {

    /** The builder of one kind of result. */
    interface Builder {
    }
}
