/*
 * Holds three values read from a t7a0 config in the constructor, a primary hpa0, an enabled
 * Boolean and a secondary pta0, in final fields; two further fields stay null. equals and hashCode
 * hand these to dqq helpers in the order primary, null, enabled, null, secondary.
 */
package unnamed;

public final class ProtoConfig {
    private final Boolean enabled;
    private final hpa0 primaryValue;
    private final roa0 unusedValue = null;
    private final Boolean placeholderFlag = null;
    private final pta0 secondaryValue;

    ProtoConfig(t7a0 config, w7a0 placeholder) {
        this.primaryValue = t7a0.e(config);
        this.enabled = t7a0.g(config);
        this.secondaryValue = t7a0.f(config);
    }

    @e4a0(zza = 1)
    public final hpa0 getPrimaryValue() {
        return this.primaryValue;
    }

    @e4a0(zza = 5)
    public final pta0 getSecondaryValue() {
        return this.secondaryValue;
    }

    @e4a0(zza = 3)
    public final Boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoConfig)) {
            return false;
        }
        ProtoConfig protoConfig = (ProtoConfig) obj;
        // Identity returns true at once; otherwise the argument must be a ProtoConfig and every
        // dqq.a pair must return true.
        return dqq.a(this.primaryValue, protoConfig.primaryValue) && dqq.a(null, null) && dqq.a(this.enabled, protoConfig.enabled) && dqq.a(null, null) && dqq.a(this.secondaryValue, protoConfig.secondaryValue);
    }

    @Override
    public final int hashCode() {
        return dqq.b(this.primaryValue, null, this.enabled, null, this.secondaryValue);
    }
}
