package unnamed;

/**
 * Up to six ids, in order, each null when it was not set; {@link IdsBuilder} builds it.
 */
public final class Ids {
    public final Long primaryId;
    public final Long secondaryId;
    public final Long tertiaryId;
    public final Long quaternaryId;
    public final Long quinaryId;
    public final Long senaryId;

    /** The second argument only marks the builder's constructor; it is unused. */
    Ids(IdsBuilder builder, Object marker) {
        primaryId = IdsBuilder.getPrimaryId(builder);
        secondaryId = IdsBuilder.getSecondaryId(builder);
        tertiaryId = IdsBuilder.getTertiaryId(builder);
        quaternaryId = IdsBuilder.getQuaternaryId(builder);
        quinaryId = IdsBuilder.getQuinaryId(builder);
        senaryId = IdsBuilder.getSenaryId(builder);
    }
}
