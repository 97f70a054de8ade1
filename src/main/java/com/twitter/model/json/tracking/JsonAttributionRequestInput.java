/*
 * Holds the fields of an attribution request and offers chainable setters that each return this,
 * so a caller can build one request in a single expression. Two setters convert domain objects
 * into their JSON forms, and setEvent turns an int into the event string. The naming policy maps
 * each camel-case field to its snake-case key, such as installTime to install_time.
 */
package com.twitter.model.json.tracking;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import unnamed.AndroidInstallReferrer;
import unnamed.GoogleLicensingInfo;
import unnamed.JsonModel;
import unnamed.StringConverter;

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class JsonAttributionRequestInput extends JsonModel {

    @JsonField
    public JsonAndroidInstallReferrer androidInstallReferrer;
    @JsonField
    public String event;
    @JsonField
    public JsonGoogleLicensingInfo googleLicensingInfo;
    @JsonField
    public String installSource;
    @JsonField
    public long installTime;
    @JsonField
    public boolean isFirstOpen;
    @JsonField
    public String oemReferrer;
    @JsonField
    public String packageName;
    @JsonField
    public String referringLinkUrl;
    @JsonField
    public long updateTime;

    /**
     * A null referrer stores null, so the mapper omits android_install_referrer from the output.
     */
    public JsonAttributionRequestInput setAndroidInstallReferrer(AndroidInstallReferrer referrer) {
            this.androidInstallReferrer = JsonAndroidInstallReferrer.fromReferrer(referrer);
            return this;
        }

    /**
     * The int is not stored; only the string from StringConverter reaches the event field and the
     * JSON.
     */
    public JsonAttributionRequestInput setEvent(int event) {
            this.event = new StringConverter().convertToString(event);
            return this;
        }

    public JsonAttributionRequestInput setInstallSource(String source) {
            this.installSource = source;
            return this;
        }

    public JsonAttributionRequestInput setInstallTime(long time) {
            this.installTime = time;
            return this;
        }

    public JsonAttributionRequestInput setIsFirstOpen(boolean firstOpen) {
            this.isFirstOpen = firstOpen;
            return this;
        }

    public JsonAttributionRequestInput setGoogleLicensingInfo(GoogleLicensingInfo googleLicensingInfo) {
            // Null handling matches setAndroidInstallReferrer: null input leaves
            // google_licensing_info out of the written JSON.
            this.googleLicensingInfo = JsonGoogleLicensingInfo.fromLicensingInfo(googleLicensingInfo);
            return this;
        }

    public JsonAttributionRequestInput setOemReferrer(String referrer) {
            this.oemReferrer = referrer;
            return this;
        }

    public JsonAttributionRequestInput setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
    
        public JsonAttributionRequestInput setReferringLinkUrl(String url) {
            this.referringLinkUrl = url;
            return this;
    }

    /**
     * Like installTime, this is a primitive, so an unset value is 0 and is still written.
     */
    public JsonAttributionRequestInput setUpdateTime(long time) {
            this.updateTime = time;
            return this;
        }
}
