/*
 * Builds the ordered list of action entries for a selected item. It looks up a broadcast record
 * under the selected id and picks entries from that record's flags and from the switches passed to
 * the constructor. The constructor only stores its collaborators and switches, and buildItems
 * reads them again on each call. When no record is found, the method returns an empty immutable
 * list; otherwise it returns a new list. Entries are appended in a fixed sequence, so the order of
 * the checks below is the order of the menu.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.periscope.model.chat.Message;

public class ActionItemsBuilder extends BaseActionItemsBuilder {
  private final SessionInfo sessionInfo;
  private final ParticipantManager userStore;
  private final KeyValueStore2 tweetRepository;
  private final ReplyActionFactory itemFactory;
  private boolean showBroadcast;
  private boolean hasVideo;
  private boolean allowExtras;
  private final boolean useCompactMenu;
  private final boolean employeeOnly;
  private final boolean includeMedia;
  private final StateListener2 mediaRouter;

  public ActionItemsBuilder(Event2 details,
                            ImageUrlLoader imageUrlLoader,
                            SessionInfo sessionInfo,
                            StateListener2 mediaRouter,
                            ParticipantManager userStore,
                            KeyValueStore2 tweetRepository,
                            ReplyActionFactory itemFactory,
                            boolean showBroadcast,
                            boolean hasVideo,
                            boolean allowExtras,
                            boolean employeeOnly,
                            boolean includeMedia,
                            boolean useCompactMenu) {
    super(details, imageUrlLoader);
    this.sessionInfo = sessionInfo;
    this.mediaRouter = mediaRouter;
    this.userStore = userStore;
    this.tweetRepository = tweetRepository;
    this.showBroadcast = showBroadcast;
    this.hasVideo = hasVideo;
    this.itemFactory = itemFactory;
    this.allowExtras = allowExtras;
    this.employeeOnly = employeeOnly;
    this.includeMedia = includeMedia;
    this.useCompactMenu = useCompactMenu;
  }

  @Override
  public List<ActionEntry> buildItems(String selectedMessageId, Message message,
                                               boolean mine, boolean showReplyAction) {

    // The selected id is the lookup key. A null record stops here before any entry is added, and
    // Collections.emptyList() cannot be modified by the caller.
    Broadcast broadcast = tweetRepository.find(selectedMessageId);
    if (broadcast == null) {
      return Collections.emptyList();
    }

    List<ActionEntry> actionItems = new ArrayList<>();

    // Whenever a record exists, the session entry is added first, so it heads every non-empty
    // result.
    actionItems.add(new SessionAction(sessionInfo));

    // Block and report are offered only for records that are not the viewer's own and not of
    // Producer kind. Report is also left out once the record is blocked.
    if (!broadcast.isSelf()) {
      if (broadcast.getKind() != BroadcastKind.Producer) {
        actionItems.add(new BlockAction(selectedMessageId, sessionInfo));
        if (!broadcast.isBlocked()) {
          actionItems.add(new ReportAction(selectedMessageId, sessionInfo));
        }
      }
    }

    // Sharing media needs all three: a record that is not the viewer's own, a record that allows
    // media sharing, and the includeMedia switch.
    if (!broadcast.isSelf() && broadcast.canShareMedia() && includeMedia) {
      actionItems.add(new ShareMediaAction(selectedMessageId, sessionInfo, true));
    }

    // Clearing history depends on the showBroadcast switch and an unblocked record, and does not
    // depend on who owns the record.
    if (!broadcast.isBlocked() && showBroadcast) {
      actionItems.add(new ClearHistoryAction(selectedMessageId, sessionInfo));
    }

    // Everything in this block applies only to the viewer's own record.
    if (broadcast.isSelf()) {
      if (hasVideo && broadcast.isVideoAvailable()) {
        actionItems.add(new VideoAction(mediaRouter));
      }
      if (sessionInfo.canMute()) {
        actionItems.add(new MuteToggleItem(broadcast.getBroadcastId(), sessionInfo));
      }
      // A replay expiry of -1 selects the extras and details branch. Any other value offers the
      // single ActionItem only while elapsed hours are above 0 and at most 24. For example, 24
      // hours qualifies, while 0 hours and 25 hours do not.
      if (broadcast.getReplayExpiry() != -1) {
        if (Broadcast.elapsedHours(broadcast) > 0 && Broadcast.elapsedHours(broadcast) <= 24) {
          ActionItem deleteItem = new ActionItem(broadcast, sessionInfo);
          actionItems.add(deleteItem);
        }
      } else {
        if (allowExtras) {
          actionItems.add(new ExtrasAction(broadcast.getBroadcastId(), sessionInfo));
        }
        actionItems.add(new DetailsAction(broadcast.getBroadcastId(), sessionInfo, broadcast.getDescription()));
      }
    }

    // When asked, the reply entry comes from the injected factory, not from a fixed class.
    if (showReplyAction) {
      actionItems.add(itemFactory.create(selectedMessageId, sessionInfo));
    }

    // Producer records that are not the viewer's own get this entry in place of block and report.
    if (!broadcast.isSelf() && broadcast.getKind() == BroadcastKind.Producer) {
      actionItems.add(new ProducerAction(selectedMessageId, sessionInfo));
    }

    // Exactly one of the two menu entries is added, chosen by the switch fixed at construction.
    if (useCompactMenu) {
      actionItems.add(new CompactMenuAction(selectedMessageId, sessionInfo));
    } else {
      actionItems.add(new FullMenuAction(selectedMessageId, sessionInfo));
    }

    // The two employee entries differ only in their final flag. The user store is consulted only
    // after the switch and the ownership checks pass, because && stops at the first false
    // condition.
    if (employeeOnly && !broadcast.isSelf() && userStore.getCurrentUser().isEmployee) {
      actionItems.add(new EmployeeAction(selectedMessageId, sessionInfo, false));
      actionItems.add(new EmployeeAction(selectedMessageId, sessionInfo, true));
    }

    return actionItems;
  }
}
