package tv.periscope.android.event;

/**
 * The outcome of one live-video API request, posted on the event bus: which call it answers, the
 * request id that the call returned, and the response or the failure.
 */
public class ApiEvent {

    public enum Type {
        OnGetFollowersComplete,
        OnGetMutualFollowsComplete,
        OnGetChannelsForMemberComplete,
        OnGetUserComplete,
        OnGetSuperfansComplete,
        OnFollowComplete,
        OnUnfollowComplete,
        OnReplayThumbnailPlaylistComplete,
        OnCreateBroadcastComplete,
        OnReconnectHostComplete,
        OnPublishBroadcastComplete,
        OnPingWatchingComplete
    }

    public final Type type;
    public final String requestId;
    public final Object data;
    public final Throwable exception;

    public ApiEvent(Type type, String requestId, Object data, Throwable exception) {
        this.type = type;
        this.requestId = requestId;
        this.data = data;
        this.exception = exception;
    }

    public boolean isSuccess() {
        return exception == null;
    }
}
