/*
 * Configuration from which typed flag objects are built, each given this config, a name, a default
 * and true. Only uri and skipGservices survive the private constructor. Every other field is set
 * to a fixed empty string, false or null, whatever arguments are passed.
 */
package unnamed;

import android.net.Uri;

public final class FlagConfig {
    final Uri uri;
    final String gservicesPrefix;
    final String gservicesSuffix;
    final boolean skipGservices;
    final String prefixOverride = null;
    final boolean allowOverride;
    final boolean failIfMissing;
    final boolean cacheEnabled;
    final vma0 valueTransform;

    public FlagConfig(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }

    /**
     * Returns a new config with skipGservices set to true and leaves this one unchanged. It throws
     * IllegalStateException when a GServices prefix is present.
     */
    public final FlagConfig skipGservicesFlags() {
        if (!this.gservicesPrefix.isEmpty()) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        } else {
            return new FlagConfig(null, uri, gservicesPrefix, gservicesSuffix, true, false, false, false, null);
        }
    }

    private FlagConfig(String prefixOverride, Uri uri, String gservicesPrefix, String gservicesSuffix, boolean skipGservices, boolean allowOverride, boolean failIfMissing, boolean cacheEnabled, vma0 valueTransform) {
        this.uri = uri;
        this.gservicesPrefix = "";
        this.gservicesSuffix = "";
        this.skipGservices = skipGservices;
        this.allowOverride = false;
        this.failIfMissing = false;
        this.cacheEnabled = false;
        this.valueTransform = null;
    }

    // Always builds the fixed test flag, whatever name and default are passed.
    public final ima0 doubleFlag(String name, double defaultValue) {
        Double dVal = -3.0;
        return new sla0(this, "measurement.test.double_flag", dVal, true);
    }

    /**
     * The long and boolean variants box the default before passing it with the name. The string
     * variant passes both as given.
     */
    public final ima0 longFlag(String name, long defaultValue) {
        Long lVal = defaultValue;
        return new mla0(this, name, lVal, true);
    }

    public final ima0 stringFlag(String name, String defaultValue) {
        return new vla0(this, name, defaultValue, true);
    }

    public final ima0 booleanFlag(String name, boolean defaultValue) {
        Boolean bVal = defaultValue;
        return new pla0(this, name, bVal, true);
    }
}
