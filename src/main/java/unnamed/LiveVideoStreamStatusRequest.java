/*
 * Fetches the status of one live video stream with a GET as the given user. The constructor copies
 * the request options out of an ItemState and adds status, retry and error handlers.
 * buildHttpRequest turns those options into the path and query. The parsed payload is stored on
 * success and read back through getResponse, while getResult wraps the value and error of the base
 * class's ApiResponse.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class LiveVideoStreamStatusRequest extends UserHttpOperation<LiveVideoStreamStatus> {
  private static final Collection<HttpMethod.CallBuilder> HTTP_METHODS = Collections.singleton(HttpMethod.CallBuilder.GET);
  /**
   * Codes 500, 502 and 503 are handed to the retry handler for GET only.
   */
  private static final Collection<Integer> RETRY_CODES = Arrays.asList(new Integer[]{500, 502, 503});
  private final String clipId;
  private final String mediaKey;
  private final boolean lowLatency;
  private final boolean replayEnabled;

  private LiveVideoStreamStatus response;

  public LiveVideoStreamStatusRequest(UserIdentifier userIdentifier, ItemState state) {
    super(userIdentifier);
    // The ItemState fields are reused: id is the media key, pinned turns on replay, muted selects
    // low latency and subtitle carries the clip id.
    this.mediaKey = state.id;
    this.replayEnabled = state.pinned;
    this.lowLatency = state.muted;
    this.clipId = state.subtitle;
    setup();
    addHandler(new StatusHandler<>());
    addHandler(new RetryHandler<>(1, HTTP_METHODS, RETRY_CODES));
    addHandler(new ErrorHandler<>());
  }

  @Override
  protected GraphQlEndpointConfig2 buildHttpRequest() {
    // For media key abc the path is /1.1/live_video_stream/status/abc.json. The key is
    // concatenated as is, so a null key gives null.json.
    GraphQlEndpointConfig2.Builder config = (HttpEndpointBuilder) new HttpEndpointBuilder()
        .method(HttpMethod.CallBuilder.GET).path("/1.1/live_video_stream/status/" + mediaKey + ".json");

    if (replayEnabled) {
      config.booleanParam("latest_replay_playlist", true);
    }

    // stream_type is always sent: lhls when lowLatency is true, hls otherwise.
    config.param("stream_type", lowLatency  ? "lhls" : "hls");

    // clip_id is added only when the subtitle was non-null.
    if (clipId != null) {
      config.param("clip_id", clipId);
    }

    return config.build();
  }

  @Override
  protected GraphQlEndpointConfig<LiveVideoStreamStatus, EntityList> createParser() {
    return new ResponseParser();
  }

  @Override
  protected void onSuccess(ApiResponse<LiveVideoStreamStatus, EntityList> response) {
    // response stays null until onSuccess runs, and getResponse returns whatever it holds.
    this.response = response.payload;
  }

  public StatusResult getResult() {
    ApiResponse<LiveVideoStreamStatus, EntityList> apiResponse = getApiResponse();
    // Reads getApiResponse from the base class, not the stored response field.
    return new StatusResult(apiResponse.value, apiResponse.error);
  }

  public LiveVideoStreamStatus getResponse() {
    return response;
  }
}
