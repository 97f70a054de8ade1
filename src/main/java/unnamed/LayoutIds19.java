/*
 * Gives the broadcast screens' layout ids as constants of this class, each copied from the
 * R.layout field of the same name, so callers can refer to them here. The private constructor
 * keeps the class from being instantiated; it holds nothing besides these ids.
 */
package unnamed;

/**
 * Layouts of the broadcast screens, by resource id.
 */
public final class LayoutIds19 {

    /**
     * Each field copies its R.layout value once, when the class is first initialized.
     */
    public static final int B = R.layout.B;
    /**
     * USER_ITEM and user_item are two separate resources, each copied under its own name.
     */
    public static final int USER_ITEM = R.layout.USER_ITEM;
    public static final int action_sheet = R.layout.action_sheet;
    public static final int action_sheet_item = R.layout.action_sheet_item;
    public static final int broadcast_tip_view = R.layout.broadcast_tip_view;
    public static final int channel_item = R.layout.channel_item;
    public static final int focus_marker_view = R.layout.focus_marker_view;
    public static final int invite_item = R.layout.invite_item;
    public static final int non_selectable_user_item = R.layout.non_selectable_user_item;
    public static final int onboarding_dialog = R.layout.onboarding_dialog;
    public static final int ratingStar = R.layout.ratingStar;
    public static final int scrollContainerContent = R.layout.scrollContainerContent;
    public static final int select_all_item = R.layout.select_all_item;
    public static final int stats_view = R.layout.stats_view;
    public static final int thumbnailItem = R.layout.thumbnailItem;
    public static final int userActionItem = R.layout.userActionItem;
    public static final int user_item = R.layout.user_item;
    public static final int user_picker_sheet = R.layout.user_picker_sheet;
    public static final int waitingTextLayout = R.layout.waitingTextLayout;
    public static final int watchers_view = R.layout.watchers_view;
}
