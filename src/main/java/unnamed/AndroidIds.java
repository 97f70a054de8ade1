/*
 * Gathers the R ids that screens pass to view and menu lookups, so that callers name AndroidIds
 * rather than R.id directly. Most constants map to the resource of the same name, but several
 * constants share one id.
 */
package unnamed;

/**
 * View and menu item ids that screens look up, by resource id.
 */
public final class AndroidIds {

    /**
     * These four constants keep the upper-case resource names exactly, so that each maps to the
     * resource of the same name.
     */
    public static final int ACTION_TOGGLE_FOLLOW = R.id.ACTION_TOGGLE_FOLLOW;
    public static final int CONTENT_CONTAINER = R.id.CONTENT_CONTAINER;
    public static final int ICON = R.id.ICON;
    public static final int MESSAGE = R.id.MESSAGE;
    public static final int active_indicator = R.id.active_indicator;
    public static final int active_switch = R.id.active_switch;
    public static final int addToList = R.id.addToList;
    public static final int anchor = R.id.anchor;
    public static final int animated_switch = R.id.animated_switch;
    public static final int animation_view = R.id.animation_view;
    public static final int avatar = R.id.avatar;
    public static final int blockUserItem = R.id.blockUserItem;
    public static final int campaign_count = R.id.campaign_count;
    public static final int campaign_image = R.id.campaign_image;
    public static final int campaign_list = R.id.campaign_list;
    public static final int carouselStub = R.id.carouselStub;
    public static final int carousel_container = R.id.carousel_container;
    public static final int choiceGroup = R.id.choiceGroup;
    public static final int choiceHeader = R.id.choiceHeader;
    public static final int choiceLabel = R.id.choiceLabel;
    public static final int choiceRadio = R.id.choiceRadio;
    /**
     * The constants stay in alphabetical order, with the upper-case names first, so that a new id
     * can be placed by its name.
     */
    public static final int composer_button = R.id.composer_button;
    // The container of a screen's fragment in its base's layout (fragment_host), under each name that the screens use.
    public static final int container = R.id.fragment_container;
    public static final int content = R.id.content;
    public static final int copyLink = R.id.copyLink;
    public static final int cover_container = R.id.cover_container;
    public static final int cover_description = R.id.cover_description;
    public static final int cover_extra_text = R.id.cover_extra_text;
    public static final int cover_name = R.id.cover_name;
    public static final int cover_share_button = R.id.cover_share_button;
    public static final int cover_subtitle = R.id.cover_subtitle;
    public static final int cover_tag = R.id.cover_tag;
    public static final int cover_title = R.id.cover_title;
    public static final int cover_user_image = R.id.cover_user_image;
    public static final int directMessage = R.id.directMessage;
    public static final int directMessageRestricted = R.id.directMessageRestricted;
    public static final int dock = R.id.dock;
    public static final int editProfile = R.id.editProfile;
    public static final int edit_badge = R.id.edit_badge;
    public static final int edit_mode_action = R.id.edit_mode_action;
    public static final int emoji_count = R.id.emoji_count;
    public static final int end_date = R.id.end_date;
    public static final int explanation_button = R.id.explanation_button;
    public static final int filtered_image = R.id.filtered_image;
    public static final int followedBy = R.id.followedBy;
    public static final int footer = R.id.footer;
    /**
     * This constant has the same value as container above, so fragmentContainer,
     * fragment_container and container all compare equal and find the same view.
     */
    public static final int fragmentContainer = R.id.fragment_container;
    /**
     * Keeps the underscore spelling of the resource name for callers that use it. It has the same
     * value as fragmentContainer.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int gapText = R.id.gapText;
    public static final int header_container = R.id.header_container;
    public static final int hero_container = R.id.hero_container;
    public static final int hideOrCollapse = R.id.hideOrCollapse;
    public static final int last_refresh = R.id.last_refresh;
    public static final int liveEventBannerStub = R.id.liveEventBannerStub;
    public static final int live_event_cover = R.id.live_event_cover;
    public static final int loading = R.id.loading;
    public static final int media_container = R.id.media_container;
    public static final int media_frame = R.id.media_frame;
    public static final int media_image = R.id.media_image;
    public static final int menuSave = R.id.menuSave;
    public static final int menuSearch = R.id.menuSearch;
    public static final int moreOptions = R.id.moreOptions;
    public static final int mute = R.id.mute;
    public static final int overlay_container = R.id.overlay_container;
    public static final int pager = R.id.pager;
    public static final int photo_group = R.id.photo_group;
    public static final int primary_button = R.id.primary_button;
    public static final int primary_link = R.id.primary_link;
    /**
     * primary_switch and secondary_switch are two separate resources, so a lookup by one never
     * returns the view that carries the other.
     */
    public static final int primary_switch = R.id.primary_switch;
    public static final int profile_image_group = R.id.profile_image_group;
    public static final int prompt_text = R.id.prompt_text;
    public static final int prompt_text_group = R.id.prompt_text_group;
    public static final int ratingCount = R.id.ratingCount;
    public static final int ratingImage = R.id.ratingImage;
    public static final int refresh_button = R.id.refresh_button;
    public static final int report = R.id.report;
    public static final int reportUserItem = R.id.reportUserItem;
    public static final int saveMenuItem = R.id.saveMenuItem;
    public static final int score_container = R.id.score_container;
    public static final int search = R.id.search;
    public static final int searchIcon = R.id.searchIcon;
    public static final int secondary_link = R.id.secondary_link;
    public static final int secondary_switch = R.id.secondary_switch;
    public static final int share = R.id.share;
    public static final int spheres_toggle = R.id.spheres_toggle;
    public static final int spinner = R.id.spinner;
    public static final int start_date = R.id.start_date;
    public static final int sticker_grid_item_divider = R.id.sticker_grid_item_divider;
    public static final int sticker_grid_item_subtitle = R.id.sticker_grid_item_subtitle;
    public static final int sticker_grid_item_title = R.id.sticker_grid_item_title;
    public static final int sticker_grid_item_title_root = R.id.sticker_grid_item_title_root;
    public static final int subtitle = R.id.subtitle;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int tabLayout = R.id.tabLayout;
    public static final int title = R.id.title;
    public static final int topics = R.id.topics;
    public static final int tweet_header = R.id.tweet_header;
    public static final int unblockWithPref = R.id.unblockWithPref;
    public static final int unblockWithoutPref = R.id.unblockWithoutPref;
    /**
     * userImage and user_image name two different resources, unlike the fragment container
     * aliases, so a layout has to use whichever one its code looks up.
     */
    public static final int userImage = R.id.userImage;
    public static final int user_image = R.id.user_image;
    public static final int viewDetails = R.id.viewDetails;
    /**
     * viewPager and pager are separate ids, so each screen has to use the one that its layout
     * declares.
     */
    public static final int viewPager = R.id.viewPager;

    /**
     * The class holds only constants, and the private constructor keeps it from being
     * instantiated.
     */
    private AndroidIds() {
    }
}
