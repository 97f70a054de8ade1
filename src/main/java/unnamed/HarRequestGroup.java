/*
 * Serializes a request group as a HAR-style JSON object with a fixed id and title. startTimeMillis
 * becomes the started date through the inherited formatDate, and comment defaults to an empty
 * string.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class HarRequestGroup extends HarEntry {
    public long startTimeMillis;
    public String comment = "";

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("comment", comment);
        json.put("id", "exampleapp_android");
        json.put("pageTimings", new JSONObject());
        json.put("startedDateTime", formatDate(new Date(startTimeMillis)));
        json.put("title", "Android Request Group");
        return json;
    }
}
