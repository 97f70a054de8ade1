/*
 * Callback interface for trace events keyed by a trace id. Most callbacks also receive a mutable
 * TraceContext that carries a URI, scale, rotation, size, data and payload objects, and tag,
 * timer, counter and extra maps.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface TracingSink<INFO> {
    void onClear(String traceId);

    void onEnd(String traceId, TraceContext info);

    void onError(String traceId, Throwable error, TraceContext context);

    void onEvent(String traceId, INFO info);

    void onStart(String traceId, INFO info, TraceContext context);

    void onValue(String traceId, Object data, TraceContext context);

    class TraceContext {
        public Uri uri;
        /**
         * -1 is the default for scale, rotation, width and height until a value is assigned.
         */
        public float scale = -1;
        public float rotation = -1;
        public int width = -1;
        public int height = -1;
        public Object data;
        public Object payload;
        public Map<String, Object> tags;
        public Map<String, Object> timers;
        public Map<String, Object> counters;
        public Map<String, Object> extras;
    }

}
