/*
 * Fluent builder for Ids holding six optional ids, each stored with its sign bit cleared; the
 * static getters read those fields back from a given builder.
 */
package unnamed;

public final class IdsBuilder {

    /**
     * Stays null until its setter is called.
     */
    private Long primaryId;
    private Long secondaryId;
    private Long tertiaryId;
    private Long quaternaryId;
    private Long quinaryId;
    private Long senaryId;

    static Long getTertiaryId(IdsBuilder builder) {
        return builder.tertiaryId;
    }

    static Long getQuaternaryId(IdsBuilder builder) {
        return builder.quaternaryId;
    }

    static Long getPrimaryId(IdsBuilder builder) {
        return builder.primaryId;
    }

    static Long getQuinaryId(IdsBuilder builder) {
        return builder.quinaryId;
    }

    static Long getSecondaryId(IdsBuilder builder) {
        return builder.secondaryId;
    }

    static Long getSenaryId(IdsBuilder builder) {
        return builder.senaryId;
    }

    public final IdsBuilder setTertiaryId(Long id) {
        // Masking with Long.MAX_VALUE clears the top bit: -1 becomes 9223372036854775807, while 42
        // stays 42. A null argument throws NullPointerException on unboxing.
        this.tertiaryId = Long.valueOf(id & Long.MAX_VALUE);
        return this;
    }

    public final IdsBuilder setQuaternaryId(Long id) {
        this.quaternaryId = Long.valueOf(id & Long.MAX_VALUE);
        return this;
    }

    public final IdsBuilder setPrimaryId(Long id) {
        this.primaryId = Long.valueOf(id & Long.MAX_VALUE);
        return this;
    }

    public final IdsBuilder setQuinaryId(Long id) {
        this.quinaryId = Long.valueOf(id & Long.MAX_VALUE);
        return this;
    }

    public final IdsBuilder setSecondaryId(Long id) {
        this.secondaryId = Long.valueOf(id & Long.MAX_VALUE);
        return this;
    }

    public final IdsBuilder setSenaryId(Long id) {
        this.senaryId = Long.valueOf(id & Long.MAX_VALUE);
        return this;
    }

    public final Ids build() {
        // Passes this builder itself, so the fields are read at build time and later setter calls
        // do not affect an Ids already built.
        return new Ids(this, null);
    }
}
