/*
 * Holds licensing response data. The naming policy maps responseCode, signature and signedData to
 * response_code, signature and signed_data.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.GoogleLicensingInfo;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonGoogleLicensingInfo extends NotificationUserModelBase {

    @JsonField
    public String responseCode;
    @JsonField
    public String signature;
    @JsonField
    public String signedData;

    /**
     * Copies the three strings from a GoogleLicensingInfo. Null input returns null, so the request
     * mapper leaves google_licensing_info out of its JSON.
     */
    public static JsonGoogleLicensingInfo fromLicensingInfo(GoogleLicensingInfo licensingInfo) {
            if (licensingInfo != null) {
                JsonGoogleLicensingInfo licenseInfo = new JsonGoogleLicensingInfo();
                licenseInfo.responseCode = licensingInfo.responseCode;
                licenseInfo.signedData = licensingInfo.signedData;
                licenseInfo.signature = licensingInfo.signature;
                return licenseInfo;
            }
            return null;
        }
}
