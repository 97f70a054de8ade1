package unnamed;

/**
 * The share sheet's action titles that ActionItemTitleMapper gives, as R holds them: r1 is the
 * copy-link action's title while it downloads the post's media, r2 its title while neither copy-link
 * switch is on.
 */
public final class ActionItemStrings {

    public static final int addRemoveFromFolders = R.string.addRemoveFromFolder;
    public static final int addToBookmarks = R.string.action_add_to_bookmarks;
    public static final int copyLinkToTweet = R.string.copyLink;
    public static final int r1 = R.string.action_download_media;
    public static final int r2 = R.string.action_copy_link_to_post;
    public static final int removeFromBookmarks = R.string.action_remove_from_bookmarks;
    public static final int share = R.string.shareVia;

    private ActionItemStrings() {
    }
}
