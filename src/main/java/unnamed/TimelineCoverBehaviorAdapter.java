/*
 * Parses a timeline cover behavior from JSON by looking up its type in a map with two entries,
 * "navigate" and "dismiss". Each entry is paired with a name and a reader that parses the matching
 * concrete behavior class. The map is built once and shared by every adapter instance.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

public class TimelineCoverBehaviorAdapter extends JsonTypeAdapter<TimelineCover.Behavior> {
    private static final JsonParsersMap<TimelineCover.Behavior> behaviorTypes = new JsonParsersMap.Builder<TimelineCover.Behavior>()
            .add("navigate", "TimelineCoverBehaviorNavigate", (reader) -> readNavigate(reader))
            .add("dismiss", "TimelineCoverBehaviorDismiss", (reader) -> readDismiss(reader))
            .build();
    
    public TimelineCoverBehaviorAdapter() {
        super(TimelineCoverBehaviorAdapter.behaviorTypes);
    }

    private static TimelineCover.Behavior readNavigate(JsonParser reader) {
        return JsonMapper2.parseObject(reader, TimelineCover.NavigateBehavior.class);
    }

    private static TimelineCover.Behavior readDismiss(JsonParser reader) {
        return JsonMapper2.parseObject(reader, TimelineCover.DismissBehavior.class);
    }
}
