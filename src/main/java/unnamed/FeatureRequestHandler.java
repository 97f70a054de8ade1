/*
 * Abstract base over a Google Play services internal type; it passes an int type to the superclass
 * and leaves subclasses to report a request's features and whether they support it.
 */
package unnamed;

public abstract class FeatureRequestHandler extends com.google.android.gms.common.api.internal.e1 {
    public FeatureRequestHandler(int type) {
        super(type);
    }

    public abstract ApiFeature[] getFeatures(com.google.android.gms.common.api.internal.m0<?> request);

    public abstract boolean supportsFeature(com.google.android.gms.common.api.internal.m0<?> request);
}
