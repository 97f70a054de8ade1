package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A part of an HTTP Archive (HAR) log, written as a JSON object.
 */
public abstract class HarEntry {

    protected abstract JSONObject toJson() throws JSONException;

    /** A HAR date: ISO 8601 with milliseconds and the zone offset, e.g. 2009-07-24T19:20:30.450+01:00. */
    protected static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(date);
    }

    /** The entries' JSON objects, in order. */
    protected static JSONArray toJsonArray(List<? extends HarEntry> entries) throws JSONException {
        JSONArray array = new JSONArray();
        for (HarEntry entry : entries) {
            array.put(entry.toJson());
        }
        return array;
    }
}
