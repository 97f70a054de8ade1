/*
 * Maps each string name to its R.string id, one field per resource. The fields hold ids; the text
 * itself comes from a lookup such as Context.getString, which picks the translation for the
 * device's locale. The private constructor keeps the class a holder of constants. Upper-case,
 * camel-case and snake-case names sit side by side, and each matches its resource name exactly.
 */
package unnamed;

/**
 * Texts of the communities screens (creation, settings, membership, moderation cards) and the image cropper, by resource id.
 */
public final class ButtonStyles {

    /**
     * The upper-case names are plain string ids like the rest of the fields.
     */
    public static final int BODY = R.string.BODY;
    public static final int CURSORLESS_BODY = R.string.CURSORLESS_BODY;
    public static final int GENERIC_ERROR = R.string.GENERIC_ERROR;
    public static final int TITLE = R.string.TITLE;
    public static final int accessTypeDescription = R.string.accessTypeDescription;
    public static final int actionButtonMessage = R.string.actionButtonMessage;
    public static final int actionButtonText = R.string.actionButtonText;
    public static final int actionButtonTitle = R.string.actionButtonTitle;
    public static final int bannerCropSubheaderText = R.string.bannerCropSubheaderText;
    /**
     * closedDescription, closedLabel and closedTitle are three texts of their own, as are the
     * three public ones below; a screen shows each through its own id.
     */
    public static final int closedDescription = R.string.closedDescription;
    public static final int closedLabel = R.string.closedLabel;
    public static final int closedTitle = R.string.closedTitle;
    public static final int communitiesTitle = R.string.communitiesTitle;
    /**
     * The card has separate ids for each of its two actions, for the member and non-member status,
     * and for its title; choosing which status to show is left to the caller.
     */
    public static final int communityCardAction1Label = R.string.communityCardAction1Label;
    public static final int communityCardAction2Label = R.string.communityCardAction2Label;
    public static final int communityCardMemberStatus = R.string.communityCardMemberStatus;
    public static final int communityCardNonMemberStatus = R.string.communityCardNonMemberStatus;
    public static final int communityCardTitle = R.string.communityCardTitle;
    /**
     * The input title and the screen title of the name and purpose steps are different strings, so
     * a screen and its field can be worded differently.
     */
    public static final int communityNameInputTitle = R.string.communityNameInputTitle;
    public static final int communityNameScreenTitle = R.string.communityNameScreenTitle;
    public static final int communityPurposeInputTitle = R.string.communityPurposeInputTitle;
    public static final int communityPurposeScreenTitle = R.string.communityPurposeScreenTitle;
    /**
     * community_name_hint and name_hint are separate resources, as are community_purpose_hint and
     * purpose_hint_title.
     */
    public static final int community_name_hint = R.string.community_name_hint;
    public static final int community_purpose_hint = R.string.community_purpose_hint;
    public static final int contentDescription = R.string.contentDescription;
    public static final int create_community_title = R.string.create_community_title;
    public static final int cropHeaderText = R.string.cropHeaderText;
    /**
     * The first, second and third items each have a title id and a subtitle id; adding a fourth
     * item means adding both resources and both fields.
     */
    public static final int firstItemSubtitle = R.string.firstItemSubtitle;
    public static final int firstItemTitle = R.string.firstItemTitle;
    public static final int headerSubtitle = R.string.headerSubtitle;
    public static final int headerTitle = R.string.headerTitle;
    /**
     * imageCropSubheaderText and bannerCropSubheaderText are two separate texts, and
     * cropHeaderText above belongs to neither.
     */
    public static final int imageCropSubheaderText = R.string.imageCropSubheaderText;
    public static final int name_description = R.string.name_description;
    public static final int name_hint = R.string.name_hint;
    public static final int primaryActionMessage = R.string.primaryActionMessage;
    public static final int primaryActionTitle = R.string.primaryActionTitle;
    public static final int publicDescription = R.string.publicDescription;
    public static final int publicLabel = R.string.publicLabel;
    public static final int publicTitle = R.string.publicTitle;
    public static final int purpose_description = R.string.purpose_description;
    public static final int purpose_hint_title = R.string.purpose_hint_title;
    public static final int secondItemSubtitle = R.string.secondItemSubtitle;
    public static final int secondItemTitle = R.string.secondItemTitle;
    public static final int secondaryActionMessage = R.string.secondaryActionMessage;
    public static final int secondaryActionTitle = R.string.secondaryActionTitle;
    public static final int thirdItemSubtitle = R.string.thirdItemSubtitle;
    public static final int thirdItemTitle = R.string.thirdItemTitle;
    /**
     * The intro, title and outro are three separate ids, so each can be worded and translated on
     * its own.
     */
    public static final int violatedRuleIntro = R.string.violatedRuleIntro;
    public static final int violatedRuleOutro = R.string.violatedRuleOutro;
    public static final int violatedRuleTitle = R.string.violatedRuleTitle;

    private ButtonStyles() {
    }
}
