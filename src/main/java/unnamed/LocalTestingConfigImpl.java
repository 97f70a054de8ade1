/*
 * Immutable value holding a nullable default error code and a map of error codes by module,
 * exposed through CountSnapshot's getCount and getCounts. Equality is checked against any
 * CountSnapshot through those two getters. Only the code may be null; the map is dereferenced in
 * equals and hashCode, so it must be non-null.
 */
package unnamed;

import java.util.Map;

final class LocalTestingConfigImpl extends CountSnapshot {
    private final Integer defaultErrorCode;
    private final Map<String, Integer> errorCodesByModule;

    LocalTestingConfigImpl(Integer num, Map<String, Integer> map, ConfigToken token) {
        this.defaultErrorCode = num;
        this.errorCodesByModule = map;
    }

    @Override
    public final Integer getCount() {
        return this.defaultErrorCode;
    }

    @Override
    public final Map<String, Integer> getCounts() {
        return this.errorCodesByModule;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CountSnapshot)) {
            return false;
        }
        CountSnapshot countSnapshot = (CountSnapshot) obj;
        Integer num = this.defaultErrorCode;
        return (num == null ? countSnapshot.getCount() == null : num.equals(countSnapshot.getCount())) && this.errorCodesByModule.equals(countSnapshot.getCounts());
    }

    @Override
    public final int hashCode() {
        Integer num = this.defaultErrorCode;
        // Mixes both values with the 1000003 multiplier, using 0 for a null code, so objects that
        // are equal under equals share a hash.
        return ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003 ^ this.errorCodesByModule.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.defaultErrorCode);
        String valueOf2 = String.valueOf(this.errorCodesByModule);
        // 81 is the combined length of the three fixed text pieces, so the builder is sized
        // exactly and never grows.
        StringBuilder sb = new StringBuilder(valueOf.length() + 81 + valueOf2.length());
        sb.append("LocalTestingConfig{defaultSplitInstallErrorCode=");
        sb.append(valueOf);
        sb.append(", splitInstallErrorCodeByModule=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }
}
