/*
 * Decides which profile menu items to show. The constructor derives every visibility flag once
 * from the relationship bit flags, the user, whether the profile belongs to the active session,
 * and feature switches. It also logs a search icon impression when that icon will show.
 * configureMenuItems then applies the flags to the menu on the main thread.
 */
package unnamed;

import android.view.MenuItem;

public class ProfileOptionsMenuController extends OptionsMenuController {
  private final boolean showCollapse;
  final boolean showSearch;
  private final boolean canDirectMessage;
  private final boolean showViewDetails;
  private final boolean isBlockingPref;
  private final boolean showHide;
  final boolean showTopicsEntry;
  private final boolean showReport;
  private final boolean showShare;
  private final boolean showUnblock;
  private final boolean showMuteUser;
  private final boolean isProfessional;
  private final boolean showEditProfile;
  private final boolean canAddToList;
  private final boolean showProfileIcon;
  private final boolean showCopyLink;
  private final boolean isCurrentUser;
  private final boolean isFollowedBy;
  final boolean showMoreOptions;

  public ProfileOptionsMenuController(Session session, TwitterUser user, int relationship,
                                      boolean isActiveSession, ProfileMenuOptions profileMenuController,
                                      boolean showCopyLinkOnProfile, boolean showMinimalMenu) {
    isCurrentUser = ProfileRelationships.isOwnProfile(isActiveSession, relationship);
    isProfessional = FlagUtils2.isFlag4(relationship);
    // Only an explicit TRUE counts, so a missing flag value is treated as not followed by.
    isFollowedBy = FlagUtils2.readOptionalFlag65536(relationship) == Boolean.TRUE;
    boolean hasBlockedYou = FlagUtils2.isFlag2000(relationship);
    boolean blockedByYou = ProfileRelationships.isBlockedProfile(isActiveSession, user, relationship);

    // A null user disables every option that checks it. showSearch and showMoreOptions ignore the
    // user.
    canAddToList = user != null && !isProfessional && !isActiveSession & !blockedByYou;
    canDirectMessage = user != null && FlagBits.isFlag80Unset(user.flags) && !isActiveSession;
    showEditProfile = user != null && isActiveSession;
    showMuteUser = user != null && !blockedByYou && !isActiveSession;
    showUnblock = user != null && FlagUtils2.isFlag1(relationship) && !hasBlockedYou;
    isBlockingPref = FlagUtils2.isFlag200(relationship);
    showReport = user != null && !isActiveSession;
    showShare = user != null && ProfileRelationships.canShareProfile(relationship, isActiveSession);
    showCopyLink = CopyLinkMenuItems.isVisible(session, user, profileMenuController, showCopyLinkOnProfile);
    showMoreOptions = !blockedByYou && !showMinimalMenu;
    showViewDetails = user != null && isActiveSession;
    // session must be non-null here, because its user identifier selects the feature switches.
    showTopicsEntry =
        FeatureSwitches.forUser(session.getUserIdentifier()).getBoolean("topics_profile_entry_point_enabled") &&
            !isCurrentUser && !blockedByYou && !isActiveSession && !showMinimalMenu;
    showCollapse = user != null && isActiveSession && PinnedListsConfig.isOwnEntryEnabled();
    // Hide is offered only where mute is, so it inherits all of mute's conditions.
    showHide = user != null && showMuteUser && PinnedListsConfig.isOtherEntryEnabled();
    showSearch = !showMinimalMenu;
    showProfileIcon = ProfileSearchConfig.isSearchIconEnabled() && !isCurrentUser && !showMinimalMenu && !blockedByYou;

    // Runs after showProfileIcon is set, and logs once per construction whenever the icon shows
    // for a non-null user.
    logSearchIconImpression(user, relationship);
  }

  private void logSearchIconImpression(TwitterUser user, int relationship) {
    if (showProfileIcon && user != null) {
      ClientEventLog logEntry = new ClientEventLog();
      ClientEventLogHelper.addUser(logEntry, user.userId, null, null, null, relationship, user.flags);
      logEntry.setItemId(String.valueOf(user.userId));
      logEntry.setEventName(EventName.of("profile", "", "", "search_icon", "impression"));
      Analytics.log(logEntry);
    }
  }

  @Override
  public void configureMenuItems(ToolbarHost menu) {
    Assertions.assertMainThread();

    findMenuItem(menu, AndroidIds.share).setVisible(showShare);
    int add_to_list_label = ActionLabelsB.addToList;
    findMenuItem(menu, AndroidIds.search).setVisible(showSearch);
    MenuItem addToListToggleMenuItem = findMenuItem(menu, AndroidIds.addToList);
    addToListToggleMenuItem.setVisible(canAddToList && !isCurrentUser).setTitle(add_to_list_label);
    findMenuItem(menu, AndroidIds.mute).setVisible(showMuteUser && !isCurrentUser).setTitle(ResourceIds73.mute);
    // Hide and collapse share one item. When both apply, the collapse title wins.
    findMenuItem(menu, AndroidIds.hideOrCollapse).setVisible(showHide | showCollapse).setTitle(showCollapse ? PositiveLabelRes.collapse : PositiveLabelRes.hide);
    // At most one of the two unblock items can show, chosen by isBlockingPref.
    findMenuItem(menu, AndroidIds.unblockWithPref).setVisible(showUnblock && isBlockingPref && !isCurrentUser);
    findMenuItem(menu, AndroidIds.unblockWithoutPref).setVisible(showUnblock && !isBlockingPref && !isCurrentUser);
    findMenuItem(menu, AndroidIds.editProfile).setVisible(showEditProfile);
    // The two direct message items have complementary conditions. A professional account that does
    // not follow back (isProfessional true, isFollowedBy false) gets the restricted entry, and all
    // others get the normal one.
    findMenuItem(menu, AndroidIds.directMessageRestricted).setVisible(canDirectMessage && (isProfessional && !isFollowedBy));
    findMenuItem(menu, AndroidIds.directMessage).setVisible(canDirectMessage && (!isProfessional || isFollowedBy));
    findMenuItem(menu, AndroidIds.followedBy).setVisible(isFollowedBy);
    findMenuItem(menu, AndroidIds.report).setVisible(showReport);
    findMenuItem(menu, AndroidIds.copyLink).setVisible(showCopyLink);
    findMenuItem(menu, AndroidIds.moreOptions).setVisible(showMoreOptions && !isCurrentUser);
    findMenuItem(menu, AndroidIds.viewDetails).setVisible(showViewDetails);
    findMenuItem(menu, AndroidIds.topics).setVisible(showTopicsEntry);
    findMenuItem(menu, AndroidIds.searchIcon).setVisible(showProfileIcon);
  }

  private MenuItem findMenuItem(final ToolbarHost menu, final int id) {
    // Every id must exist in the menu, otherwise checkNotNull throws.
    return Preconditions2.checkNotNull(menu.findItem(id));
  }
}
