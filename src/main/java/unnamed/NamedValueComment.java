/*
 * A HarEntry whose three public string fields toJson copies into a new JSONObject under the keys
 * name, value and comment.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class NamedValueComment extends HarEntry {
    public String name;
    public String value;
    public String comment;

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject namedValueComment = new JSONObject();
        // org.json removes a key when put is given a null value, so unset fields are left out.
        namedValueComment.put("name", name);
        namedValueComment.put("value", value);
        namedValueComment.put("comment", comment);
        return namedValueComment;
    }
}
