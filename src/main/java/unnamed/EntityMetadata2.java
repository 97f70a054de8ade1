/*
 * Holds seven final values copied from a ConfigBuilder2, each exposed through a getter whose a7b0
 * value runs from 1 to 7 in field declaration order, from id to version.
 */
package unnamed;

public final class EntityMetadata2 {

    private final Long id;
    private final EntityKind kind;
    private final EntityStatus status;
    private final Integer count;
    private final Integer total;
    private final Integer maxItems;
    private final Integer version;

    /**
     * Copies the builder fields under different names, e.g. timeoutMs becomes id and depth becomes
     * maxItems; the second parameter is not read, and reassigning builder fields later does not
     * change this object.
     */
    EntityMetadata2(ConfigBuilder2 builder, EmptyHolder13 ignored) {
        id = builder.timeoutMs;
        kind = builder.sink;
        status = builder.source;
        count = builder.width;
        total = builder.height;
        maxItems = builder.depth;
        version = builder.quality;
    }

    @a7b0(zza = 3)
    public final EntityStatus getStatus() {
        return status;
    }

    @a7b0(zza = 2)
    public final EntityKind getKind() {
        return kind;
    }

    @a7b0(zza = 4)
    public final Integer getCount() {
        return count;
    }

    @a7b0(zza = 6)
    public final Integer getMaxItems() {
        return maxItems;
    }

    @a7b0(zza = 5)
    public final Integer getTotal() {
        return total;
    }

    @a7b0(zza = 7)
    public final Integer getVersion() {
        return version;
    }

    @a7b0(zza = 1)
    public final Long getId() {
        return id;
    }
}
