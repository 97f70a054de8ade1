package tv.periscope.android.api;

/**
 * The body of a request to the live-video API, which Gson writes by its serialized names.
 */
public interface ApiRequest {
}
