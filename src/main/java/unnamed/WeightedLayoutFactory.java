/*
 * Builds a WeightedLayout from an id and a weight that must not be null, with zero for the third
 * and fifth arguments and new VariationSettings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeightedLayoutFactory {
    public static WeightedLayout create(int id, Weight weight) {
        StyleDefaults.Companion.getClass();
        LoadingDefaults.Companion.getClass();
        // A null weight throws here, before any layout is built.
        Intrinsics.checkNotNullParameter(weight, "weight");
        return new WeightedLayout(id, weight, 0, new VariationSettings(), 0);
    }
}
