/*
 * Immutable configuration of a label, an enabled flag and a level, exposed through the
 * VisionConfig getters and compared by value against any VisionConfig.
 */
package unnamed;

final class LoggingOptions extends VisionConfig {
    private final boolean enabled;
    private final int uid;
    private final String version;

    LoggingOptions(String str, boolean z, int i, LoggingOptionsAccessor accessor) {
        this.version = str;
        this.enabled = z;
        this.uid = i;
    }

    @Override // unnamed.VisionConfig
    public final int getLevel() {
        return this.uid;
    }

    @Override // unnamed.VisionConfig
    public final String getLabel() {
        return this.version;
    }

    @Override // unnamed.VisionConfig
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VisionConfig)) {
            return false;
        }
        VisionConfig config = (VisionConfig) obj;
        // Reads the other object through its getters, so equality works across VisionConfig
        // implementations; a null version here throws NullPointerException.
        return this.version.equals(config.getLabel()) && this.enabled == config.isEnabled() && this.uid == config.getLevel();
    }

    @Override
    public final int hashCode() {
        // Mixes the parts with the multiplier 1000003 and encodes the flag as 1231 for true and
        // 1237 for false, the same values Boolean.hashCode uses.
        return (((this.version.hashCode() ^ 1000003) * 1000003) ^ (true != this.enabled ? 1237 : 1231)) * 1000003 ^ this.uid;
    }

    @Override
    public final String toString() {
        String str = this.version;
        boolean z = this.enabled;
        int i = this.uid;
        int length = str.length();
        // Capacity is the label length plus 84, room for the fixed text and both values; the
        // builder grows if that is exceeded. The printed field names differ from the getter names.
        StringBuilder sb = new StringBuilder(length + 84);
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(str);
        sb.append(", enableFirelog=");
        sb.append(z);
        sb.append(", firelogEventType=");
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }
}
