package tv.periscope.android.api;

import com.google.gson.annotations.SerializedName;

/** The body of a Periscope API 401 answer: the error, with the address where the account can set the matter right. */
public class PeriscopeUnauthorizedResponse {

    @SerializedName("error")
    public Error error;

    public static class Error {
        @SerializedName("rectify_url")
        public String rectifyUrl;
    }
}
