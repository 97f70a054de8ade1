/*
 * Collects many layout resource ids as constants of one class, each read from R.layout when the
 * class is first initialized. Most fields share their resource's name, so renaming a layout means
 * changing the matching R reference here. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Layout resources that screens inflate by name.
 */
public final class Layouts {

    public static final int ENGAGEMENT_NUDGE_REWARD = R.layout.ENGAGEMENT_NUDGE_REWARD;
    /**
     * TEXT_ITEM and textItem copy two separate resources, R.layout.TEXT_ITEM and
     * R.layout.textItem.
     */
    public static final int TEXT_ITEM = R.layout.TEXT_ITEM;
    public static final int audiospace = R.layout.audiospace;
    public static final int carousel = R.layout.carousel;
    public static final int closeButton = R.layout.closeButton;
    public static final int conversationSettingsActivity = R.layout.conversationSettingsActivity;
    public static final int country_list = R.layout.country_list;
    public static final int dialogLayout = R.layout.dialogLayout;
    public static final int emoji_campaign_header = R.layout.emoji_campaign_header;
    public static final int emoji_campaign_item = R.layout.emoji_campaign_item;
    public static final int entry_container = R.layout.entry_container;
    public static final int filterList = R.layout.filterList;
    public static final int gapView = R.layout.gapView;
    public static final int groupedRowView = R.layout.groupedRowView;
    public static final int nftDetail = R.layout.nftDetail;
    public static final int offsetContainer = R.layout.offsetContainer;
    public static final int orderDetails = R.layout.orderDetails;
    /**
     * Unlike most fields here, this name differs from its resource's, creator_status.
     */
    public static final int creatorStatus = R.layout.creator_status;
    public static final int pill_toggle_item = R.layout.pill_toggle_item;
    public static final int tabbed_pager = R.layout.tabbed_pager;
    public static final int teams_account_switcher = R.layout.teams_account_switcher;
    public static final int textItem = R.layout.textItem;
    public static final int text_input_item = R.layout.text_input_item;
    public static final int theme_settings = R.layout.theme_settings;
    public static final int thumbnail_hydra_view = R.layout.thumbnail_hydra_view;
    public static final int timelineList = R.layout.timelineList;
    public static final int toggle_row = R.layout.toggle_row;
    public static final int userPreference = R.layout.userPreference;
    public static final int videoControlLayout = R.layout.videoControlLayout;
    public static final int videoErrorView = R.layout.videoErrorView;
    public static final int videoWebsiteCardOverlay = R.layout.videoWebsiteCardOverlay;

    /**
     * No instances are made; the class only holds these ids.
     */
    private Layouts() {
    }
}
