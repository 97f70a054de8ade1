/*
 * More static copies of R string ids; three of them share their resources with ActionItemStrings,
 * so both classes name the same text.
 */
package unnamed;

/**
 * More of the post's action sheet's item titles (TweetActionsController), as R holds them.
 */
public final class ActionLabelsB {

    public static final int ADD_REMOVE_FROM_FOLDERS = R.string.addRemoveFromFolder;
    public static final int COPY_LINK_PROMOTED = R.string.action_copy_link_to_post;
    public static final int SHARE_VIA_PROMOTED = R.string.shareVia;
    public static final int UNPIN = R.string.action_unpin;
    public static final int ADD_REMOVE_FROM_LIST = R.string.action_add_remove_from_list;
    public static final int REPORT_AD = R.string.action_report_ad;
    public static final int CONTRIBUTE_TO_BIRDWATCH = R.string.action_contribute_to_birdwatch;

    /**
     * Private, so the class is never instantiated.
     */
    private ActionLabelsB() {
    }
}
