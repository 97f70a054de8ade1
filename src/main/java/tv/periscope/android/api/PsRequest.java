package tv.periscope.android.api;

import unnamed.ApiField;

/**
 * A request with one field, sent under the key cookie.
 */
public class PsRequest implements ApiRequest {

    @ApiField("cookie")
    public String cookie;
}
