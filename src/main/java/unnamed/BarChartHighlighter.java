/*
 * Turns a touch point into a highlight for a bar chart whose coordinates are handled in swapped
 * order, with distance measured only along y.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BarChartHighlighter extends f22 {

    public BarChartHighlighter(d22 chart) {
        super(chart);
    }

    @Override
    public iwi a(float x, float y) {
        fa5 barData = a_5.getBarData();

        // The arguments go in as (y, x), the reverse of this method's parameters, and pos.d is
        // then used as the x value.
        ejn pos = j(y, x);

        iwi high = f((float) pos.d, y, x);
        if (high == null) {
            return null;
        }

        mkj set = (mkj) barData.h(high.c());

        // When the set answers true to Z, l refines the highlight using both position values.
        if (set.Z()) {
            return l(high, set, (float) pos.d, (float) pos.c);
        }

        ejn.c(pos);

        return high;
    }

    @Override
    protected List<iwi> b(ukj set, int dataSetIndex, float xVal, vfd.a rounding) {

        ArrayList<iwi> vals = new ArrayList<>();

        List<omf> entries = set.v(xVal);

        // With no entries exactly at xVal, the closest entry under the given rounding is found
        // with NaN as y, and the entries at its x are taken instead.
        if (entries.size() == 0) {
            omf e = set.V(xVal, Float.NaN, rounding);
            if (e != null) {
                entries = set.v(e.g());
            }
        }

        if (entries.size() == 0) {
            return vals;
        }

        for (omf entry : entries) {

            // The transformer chosen by set.y() turns each entry into pixels, and pixels.c and
            // pixels.d become the highlight position.
            ejn pixels = a_5.a(set.y()).b(entry.c(), entry.g());

            vals.add(new iwi(entry.g(), entry.c(), (float) pixels.c,
                    (float) pixels.d, dataSetIndex, set.y()));
        }

        return vals;
    }

    @Override
    protected float e(float x1, float y1,
                            float x2, float y2) {
        // Only the y gap counts, so (0,5) and (9,2) are 3 apart.
        return Math.abs(y1 - y2);
    }
}
