package unnamed;

public class ToneCurveFilter extends LookupTableInterpolator {
    /**
     * Passed unchanged to LookupTableInterpolator. It has 43 entries, starts at 0 and ends at 1, and
     * several middle entries are above 1. The curve depends on both the entry count and the
     * values.
     */
    private static final float[] curveTable = {
            0.0F,
            0.168737F,
            0.421884F,
            0.573079F,
            0.673405F,
            0.747283F,
            0.804747F,
            0.85087F,
            0.888599F,
            0.91981F,
            0.945781F,
            0.967423F,
            0.985417F,
            1.000283F,
            1.012107F,
            1.020526F,
            1.025886F,
            1.028612F,
            1.029175F,
            1.028052F,
            1.025696F,
            1.022524F,
            1.018897F,
            1.015117F,
            1.011423F,
            1.007994F,
            1.004953F,
            1.002372F,
            1.000283F,
            0.998683F,
            0.997543F,
            0.996818F,
            0.996449F,
            0.996373F,
            0.996525F,
            0.996843F,
            0.997273F,
            0.997764F,
            0.998275F,
            0.998775F,
            0.999239F,
            0.999651F,
            1F
    };

    public ToneCurveFilter() {
        super(curveTable);
    }
}
