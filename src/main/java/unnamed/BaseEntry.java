/*
 * Abstract base for HAR-style log entries. Each entry fixes its EntryType and captures its start
 * time from Clock3 when constructed. toJson builds the fields every entry shares, and the clock
 * reading is formatted as startedDateTime.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEntry extends HarEntry {

    public enum EntryType {
        appState,
        criticalError,
        network,
        notification
    }

    private final EntryType entryType;
    /**
     * Optional free text; it stays null unless a caller assigns it.
     */
    public String comment = null;
    public long startTime;

    protected BaseEntry(EntryType entryType) {
        this.entryType = entryType;
        this.startTime = Clock3.currentTimeMillis();
    }

    @Override
    protected synchronized JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        // With org.json, putting a null value removes the key, so an unset comment is simply
        // absent from the output.
        json.put("comment", this.comment);
        json.put("entryType", this.entryType.name());
        json.put("pageref", "twitter_android");
        // The epoch-millisecond start time is wrapped in a Date and formatted by
        // HarEntry.formatDate.
        json.put("startedDateTime", HarEntry.formatDate(new Date(this.startTime)));
        return json;
    }
}
