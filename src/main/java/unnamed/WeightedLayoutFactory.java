package unnamed;

public final class WeightedLayoutFactory {
    /**
     * Weight must be non-null; both int options are zero and variation settings use defaults.
     */
    public static WeightedLayout create(int id, Weight weight) {
        StyleDefaults.Companion.getClass();
        LoadingDefaults.Companion.getClass();
        NullChecks.checkParameterNotNull(weight, "weight");
        return new WeightedLayout(id, weight, 0, new VariationSettings(), 0);
    }
}
