package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The extra query parameters of a timeline request, by name. A timeline's arguments also hand one
 * of the named modes below to say how its pages load; those carry no parameters of their own.
 */
public final class RequestParams {

    public static final RequestParams EMPTY = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams NONE = EMPTY;
    public static final RequestParams DEFAULT = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams STANDARD = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams CONVERSATION = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams DATETIME_DIRECTION = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams FOLLOWING = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams LIST_MODE = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams PEOPLE_DISCOVERY = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams USER_TIMELINE = new RequestParams(Collections.<String, String>emptyMap());
    public static final RequestParams WITH_REPLIES = new RequestParams(Collections.<String, String>emptyMap());

    private final Map<String, String> params;

    public RequestParams(Map<String, String> params) {
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    /** The value of one parameter, or null when it is not set. */
    public String get(String name) {
        return params.get(name);
    }

    public String getParam(String name) {
        return get(name);
    }

    public String getString(String name) {
        return get(name);
    }

    public Map<String, String> toMap() {
        return params;
    }
}
