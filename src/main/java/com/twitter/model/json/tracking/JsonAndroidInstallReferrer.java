/*
 * Carries install referrer data in the shape sent as JSON. The naming policy turns
 * referrerClickTimeSecs into referrer_click_time_secs, and the other fields likewise.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AndroidInstallReferrer;
import unnamed.NotificationUserModelBase;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAndroidInstallReferrer extends NotificationUserModelBase<Object> {

    @JsonField
    public String referrerUrl;
    @JsonField
    public long referrerClickTimeSecs;
    @JsonField
    public long installBeginTimeSecs;

    /**
     * Copies the three values from an AndroidInstallReferrer. A null referrer gives null, which
     * the enclosing request mapper then omits from its output.
     */
    public static JsonAndroidInstallReferrer fromReferrer(AndroidInstallReferrer referrer) {
            if (referrer != null) {
                JsonAndroidInstallReferrer json = new JsonAndroidInstallReferrer();
                json.referrerUrl = referrer.referrerUrl;
                json.referrerClickTimeSecs = referrer.referrerClickTimeSecs;
                json.installBeginTimeSecs = referrer.installBeginTimeSecs;
                return json;
            }
            return null;
        }
}
