package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class TweetViewIds {

    public static final int author_badge = R.id.author_badge;
    public static final int author_name = R.id.author_name;
    public static final int collaborator_badge = R.id.collaborator_badge;
    public static final int collaborator_name = R.id.collaborator_name;
    public static final int name_separator = R.id.name_separator;
    public static final int timestamp = R.id.timestamp;

    private TweetViewIds() {
    }
}
