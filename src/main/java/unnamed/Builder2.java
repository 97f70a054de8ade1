/*
 * Collects request settings through chained setters; each stores its argument in a package-visible
 * field and returns this, so calls can come in any order. build then hands the builder itself to
 * RequestMetadata, and any setter never called leaves its field null.
 */
package unnamed;

public final class Builder2 {
    String appName;
    String deviceId;
    String sessionId;
    Integer maxRetries;
    Boolean trackingEnabled;
    Boolean enabled;
    Boolean verbose;
    String locale;
    ValueList<String> tags;
    String userAgent;

    final public Builder2 setAppName(String str) {
        this.appName = str;
        return this;
    }

    final public Builder2 setDeviceId(String str) {
        this.deviceId = str;
        return this;
    }

    final public Builder2 setMaxRetries(Integer num) {
        // Clears the sign bit so the stored value is never negative.
        this.maxRetries = num.intValue() & 2147483647;
        return this;
    }

    final public Builder2 setEnabled(Boolean bool) {
        this.enabled = bool;
        return this;
    }

    final public Builder2 setTrackingEnabled(Boolean bool) {
        this.trackingEnabled = bool;
        return this;
    }

    final public Builder2 setVerbose(Boolean bool) {
        this.verbose = bool;
        return this;
    }

    final public Builder2 setTags(ValueList<String> valueList) {
        this.tags = valueList;
        return this;
    }

    final public Builder2 setLocale(String str) {
        this.locale = str;
        return this;
    }

    final public Builder2 setUserAgent(String str) {
        this.userAgent = str;
        return this;
    }

    final public Builder2 setSessionId(String str) {
        this.sessionId = str;
        return this;
    }

    /**
     * Each call creates a new RequestMetadata from the builder's current field values.
     */
    final public RequestMetadata build() {
        return new RequestMetadata(this, null);
    }
}
