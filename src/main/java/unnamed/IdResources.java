/*
 * Each constant here holds the R.id value of the same name, so code that reads it gets the same
 * int as code that reads R.id directly.
 */
package unnamed;

/**
 * Ids of the communities screens' menu items and views, and of the notification filters screen's
 * container, by resource id.
 */
public final class IdResources {

    public static final int aboutCommunities = R.id.aboutCommunities;
    public static final int addShortcut = R.id.addShortcut;
    public static final int adminTools = R.id.adminTools;
    public static final int communities_container = R.id.communities_container;
    public static final int edit = R.id.edit;
    public static final int fragment_container = R.id.fragment_container;
    public static final int inviteMembers = R.id.inviteMembers;
    public static final int members_action = R.id.members_action;
    public static final int menu_action = R.id.menu_action;
    public static final int reportCommunity = R.id.reportCommunity;
    public static final int save = R.id.save;
    public static final int searchEntry = R.id.searchEntry;
    public static final int tabs_layout = R.id.tabs_layout;
    public static final int view_pager = R.id.view_pager;

    /**
     * Private, so the class cannot be instantiated from outside; it only serves its constants.
     */
    private IdResources() {
    }
}
