/*
 * Supplies a GraphQL query, built only when PinnedListsConfig enables it, and a request to
 * /2/timeline/list.json. Both take list_id from listPreferences and fall back to timelineKey.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

/**
 * Fetches a list timeline.
 */
public final class ListTimelineFetcher extends TimelineFetcher {
  private final RequestParams listPreferences;

  public ListTimelineFetcher(Context context, UserIdentifier targetUser, UserIdentifier owner, int timelineId,
                             CursorProvider cursorProvider, String pageName, DatabaseHelper2 dbHelper,
                             RequestParams listPreferences) {
    // The base class receives RequestParams.EMPTY. The list options live in listPreferences and
    // are applied only by the build methods here.
    super(context, targetUser, owner, 10, timelineId, cursorProvider, pageName, RequestParams.EMPTY, dbHelper);
    this.listPreferences = listPreferences;
  }

  @Override
  public boolean shouldCacheResponse() {
    return false;
  }

  @Override
  public boolean isLoadingTimeline() {
    int state = getLoadState();
    // Load states 1 and 2 both count as loading.
    return state == 2 || state == 1;
  }

  protected GraphQlQuery2 buildListTimelineParams() {
    GraphQlQuery2.Builder config = new GraphQlQuery2.Builder();
    config.setResultPath("list", "timeline_response", "timeline");
    String rankingMode = listPreferences.get("ranking_mode");
    // reverse_chronological, compared ignoring case, selects list_timeline, and any other value
    // selects the ranked operation. With no ranking_mode, no operation name is set.
    if (rankingMode != null) {
      if (rankingMode.equalsIgnoreCase("reverse_chronological")) {
        config.setOperationName("list_timeline");
      } else {
        config.setOperationName("list_ranked_timeline");
      }
    }
    String listId = listPreferences.get("list_id");
    config.addVariable("rest_id", listId!= null ? listId : timelineKey);

    return config.build();
  }

  @Override
  protected GraphQlQuery2 buildTimelineParams() {
    if (PinnedListsConfig.isGraphQlEnabled()) {
      return buildListTimelineParams();
    }
    // Null when the GraphQL flag is off.
    return null;
  }

  @Override
  protected TimelineRequestConfig buildRequest() {
    TimelineRequestConfig.Builder builder = new TimelineRequestConfig.Builder();
    builder.setPath("/2/timeline/list.json");
    String listId = listPreferences.get("list_id");
    if (listId != null) {
      builder.addParam("list_id", listId);
    } else {
      builder.addParam("list_id", timelineKey);
    }
    String rankingMode = listPreferences.get("ranking_mode");
    if (rankingMode != null) {
      builder.addParam("ranking_mode", rankingMode);
    }
    String pinned = listPreferences.get("pinned");
    // pinned is sent only when non-empty, whereas ranking_mode is sent whenever it is non-null,
    // even if empty.
    if (StringUtilsKt.isNotEmpty(pinned)) {
      builder.addParam("pinned", pinned);
    }
    return builder.build();
  }
}
