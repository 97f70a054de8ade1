/*
 * Value object pairing a class with a string, used as a map key that compares equal to any
 * FleetlineAudioSpaceItemBinderMapKey holding the same two values.
 */
package unnamed;

public final class ClassStringKey implements FleetlineAudioSpaceItemBinderMapKey {
    private final Class<?> valueClass;
    private final String valueName;

    public ClassStringKey(Class<?> cls, String str) {
        this.valueClass = cls;
        this.valueName = str;
    }

    @Override
    public Class<? extends FleetlineAudioSpaceItemBinderMapKey> annotationType() {
        return FleetlineAudioSpaceItemBinderMapKey.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FleetlineAudioSpaceItemBinderMapKey)) {
            return false;
        }
        FleetlineAudioSpaceItemBinderMapKey key = (FleetlineAudioSpaceItemBinderMapKey) obj;
        // Compares against the other key's value0 and value1 rather than its fields, so equality
        // also holds against other implementations of the interface; a null field here throws
        // NullPointerException.
        if (!this.valueClass.equals(key.value0()) || !this.valueName.equals(key.value1())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed with its own fixed constant and the two results are summed,
        // so equal class and string pairs always give equal hashes, as equals requires.
        return (this.valueClass.hashCode() ^ 0xcee59cdf) + (this.valueName.hashCode() ^ 0xcee59ce0);
    }

    @Override
    public String toString() {
        return "@com.twitter.app.fleets.fleetline.di.view.FleetlineViewObjectGraph_ImplicitObjectSubgraph_SSM.MapKey_getFleetlineAudioSpaceItemBinderMap(value0=" + this.valueClass + ", value1=" + this.valueName + ")";
    }

    @Override
    public Class<?> value0() {
        return this.valueClass;
    }

    @Override
    public String value1() {
        return this.valueName;
    }
}
