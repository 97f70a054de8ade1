/*
 * Writes an app set id and its scope into the "pii" object of a JSON signals object, and creates
 * that object when it is missing.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class GmsAppSetInfoPutter implements JsonSignalWriter {

    public final String appSetId;
    public final int appSetIdScope;

    public GmsAppSetInfoPutter(String str, int i) {
        this.appSetId = str;
        this.appSetIdScope = i;
    }

    @Override
    public final void writeTo(Object obj) {
        String str = this.appSetId;
        JSONObject jSONObject = (JSONObject) obj;
        // A null or empty id writes nothing.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        int i = this.appSetIdScope;
        // A scope of -1 also skips the write, so the id and the scope are written together or not
        // at all.
        if (i != -1) {
            try {
                JSONObject piiObject = JsonObjects.getOrCreate("pii", jSONObject);
                piiObject.put("pvid", str);
                piiObject.put("pvid_s", i);
            } catch (JSONException ex) {
                AdsLog.warn("Failed putting gms core app set ID info.", ex);
            }
        }
    }
}
