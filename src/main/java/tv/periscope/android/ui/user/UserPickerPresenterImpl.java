/*
 * Starts the data loads a picker sheet needs, shows the sheet, and refreshes it when results
 * arrive. Follower and mutual-follow lists, and channels for a Private channel filter, are
 * requested through the API manager. Their completion comes back as API events to
 * onEventMainThread. Suggested moderators load instead through a reactive chain whose subscription
 * is kept in disposables, so calling dispose stops that load.
 */
package tv.periscope.android.ui.user;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import tv.periscope.android.api.ApiManager;
import tv.periscope.android.event.ApiEvent;

import unnamed.ChannelFilter;
import unnamed.ConstantFunction;
import unnamed.ModerationSettingsFetcher;
import unnamed.ParticipantManager;
import unnamed.ScreenController;
import unnamed.UserListType;

public class UserPickerPresenterImpl implements UserPickerPresenter {

  private final ApiManager apiManager;
  private final UserPickerSheet sheet;
  /**
   * Holds the suggested-moderator load so that dispose can cancel it.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final UserListType listType;
  private final ChannelFilter channelFilter;
  private final String channelId;
  private final ScreenController userSource;
  private final ParticipantManager dataSource;


  public UserPickerPresenterImpl(
      ApiManager apiManager,
      final ScreenController userSource,
      final ParticipantManager dataSource,
      UserPickerSheet sheet,
      UserListType listType,
      ChannelFilter channelFilter,
      String channelId) {
    this.apiManager = apiManager;
    this.sheet = sheet;
    this.listType = listType;
    this.channelFilter = channelFilter;
    this.channelId = channelId;
    this.userSource = userSource;
    this.dataSource = dataSource;
  }

  /**
   * The loaded value is not used; only the refresh matters.
   */
  private void onSuggestionsLoaded(ConstantFunction result) throws Exception {
    sheet.refresh();
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }

  @Override
  public void setSelectionListener(UserPickerSheet.SelectionListener selectionListener) {
    sheet.setSelectionListener(selectionListener);
  }

  @Override
  public void clear() {
    sheet.clearSelection();
  }

  public void onEventMainThread(ApiEvent event) {
    // Only the three list-loading completions are handled; any other event type returns before the
    // success check.
    switch (event.eventType) {
      case OnGetFollowersComplete:
      case OnGetMutualFollowsComplete:
      case OnGetChannelsForMemberComplete:
        break;
      default:
        return;
    }

    if (!event.isSuccess()) {
      return;
    }

    if (listType != UserListType.SuggestedModerators) {// handled by rxjava on load
      sheet.refresh();
    }
  }

  @Override
  public void show() {
    // Other list types start no load here.
    switch (listType) {
      case Followers:
        apiManager.getFollowers();
        break;
      case SuggestedModerators: {
        disposables.add(ModerationSettingsFetcher.INSTANCE
            .fetchModerationDisabledUsers(apiManager, userSource, dataSource)
            .a0(Schedulers.io())
            .O(AndroidSchedulers.mainThread())
            .X(this::onSuggestionsLoaded));
        break;
      }
      case MutualFollow:
        apiManager.getMutualFollows();
        break;
      default:
        break;
    }

    // Channels are fetched only for the Private filter, for the channel id given at construction.
    if (channelFilter != null) {
      switch (channelFilter) {
        case Private:
          apiManager.getChannelsForMember(channelId);
          break;
        default:
          break;
      }
    }
    // The sheet slides in right away; the lists fill in on refresh once their loads finish.
    sheet.animateShow();
  }
}
