/*
 * A log entry of type appState that records which lifecycle or loading event happened, whether the
 * app was active or inactive, and a source name, and adds them to the base entry's JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStateLogEvent extends BaseEntry {
    public final AppStateEvent appState;
    public final AppStateType appStateType;
    public final String sourceName;

    public AppStateLogEvent(AppStateEvent appStateEvent, AppStateType appStateType, String sourceName) {
        super(EntryType.appState);
        this.appState = appStateEvent;
        this.appStateType = appStateType;
        this.sourceName = sourceName;
    }

    /**
     * Enum values are written with name(), so renaming a constant changes the logged string; a
     * null sourceName makes put remove that key rather than store a value.
     */
    @Override
    protected synchronized JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("appState", this.appState.name());
        json.put("appStateType", this.appStateType.name());
        json.put("sourceName", this.sourceName);
        return json;
    }

    public enum AppStateEvent {
        onStart,
        onResume,
        onPause,
        onStop,
        loadStart,
        loaded,
        loadRestart,
        showLoading,
        showError,
        showEmpty
    }

    public enum AppStateType {
        active,
        inactive
    }
}
