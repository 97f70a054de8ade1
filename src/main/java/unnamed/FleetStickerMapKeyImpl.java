/*
 * Value object that implements the FleetStickerMapKey annotation interface for a class and a
 * string, so it compares equal to real annotation instances used as map keys.
 */
package unnamed;

public final class FleetStickerMapKeyImpl implements FleetStickerMapKey {
    private final Class<?> value0;
    private final String value1;

    public FleetStickerMapKeyImpl(Class<?> value0, String value1) {
        this.value0 = value0;
        this.value1 = value1;
    }

    @Override
    public Class<? extends FleetStickerMapKey> annotationType() {
        return FleetStickerMapKey.class;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the interface accessors, so any FleetStickerMapKey with equal values
        // matches, not only this class.
        if (o instanceof FleetStickerMapKey) {
            FleetStickerMapKey other = (FleetStickerMapKey) o;
            return value0.equals(other.value0()) && value1.equals(other.value1());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Sums one term per member, each the member value's hash XORed with a fixed per-member
        // constant, consistent with equals comparing both members.
        return (value0.hashCode() ^ 0xcee59cdf) + (value1.hashCode() ^ 0xcee59ce0);
    }

    @Override
    public String toString() {
        return "@com.twitter.app.fleets.stickers.di.view.FleetStickerActivityViewObjectGraph_ImplicitObjectSubgraph_SSM.MapKey_getFleetStickerStaticItemBinderMap(value0="
                + value0 + ", value1=" + value1 + ")";
    }

    @Override
    public Class<?> value0() {
        return value0;
    }

    @Override
    public String value1() {
        return value1;
    }
}
