/*
 * Pairs a feature item, kept by the superclass, with an immutable double value.
 */
package unnamed;

public class ScaledDouble extends BaseSubgraphRouter {

    public final double value;

    public ScaledDouble(final ParcelableItem2 feature, final double value) {
        super(feature);
        this.value = value;
    }
}
