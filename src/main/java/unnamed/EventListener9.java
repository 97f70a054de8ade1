/*
 * Receives events either through a params provider or with an explicit parameter map.
 */
package unnamed;

import java.util.Map;

public interface EventListener9 {
    void onEvent(ParamsProvider paramsProvider);
    void onEventWithParams(TrackedEvent event, Map<String, Object> map);
}
