package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Broadcast state.
 */
public enum BroadcastState {
    NOT_STARTED("NotStarted"),
    PUBLISHED("Published"),
    RUNNING("Running"),
    TIMED_OUT("TimedOut"),
    ENDED("Ended");

    /**
     * Filled once at class load and keyed by API name, e.g. "TimedOut" maps to TIMED_OUT.
     */
    private static final Map<String, BroadcastState> BY_NAME = new HashMap<>();
    static {
        for (BroadcastState state : BroadcastState.values()) {
            BY_NAME.put(state.getApiName(), state);
        }
    }

    private final String apiName;

    BroadcastState(String apiName) {
        this.apiName = apiName;
    }

    String getApiName() {
        return apiName;
    }

    public static BroadcastState fromApiName(String apiName) {
        try {
            // API names don't map directly to Enum value names, so we check if there is a
            // known mapping based on the API name
            BroadcastState state = BY_NAME.get(apiName);
            // If there is no known mapping, see if there is a Enum constant with the given name.
            return (state == null) ? BroadcastState.valueOf(apiName) : state;
        } catch (IllegalArgumentException e) {
            // A name that matches neither form is logged and mapped to ENDED instead of throwing.
            android.util.Log.e("BroadcastState", "Illegal value for BroadcastState", e);
            return ENDED;
        }
    }
}
