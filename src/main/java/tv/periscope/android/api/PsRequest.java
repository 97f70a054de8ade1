/*
 * Request type implementing ApiRequest with a single cookie string, which Gson writes under the
 * cookie key.
 */
package tv.periscope.android.api;

import com.google.gson.annotations.SerializedName;

public class PsRequest implements ApiRequest {

    @SerializedName("cookie")
    public String cookie;
}
