/*
 * Chart entry for pie slices that carries a label and logs an info message under the DEPRECATED
 * tag whenever its x value is read.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

@SuppressLint("ParcelCreator")
public class DeprecatedPieEntry  extends ChartEntry {

    private String label;

    @Override
    @Deprecated
    public float getX() {
        Log.i("DEPRECATED", "Pie entries do not have x values");

        return super.getX();
    }

    public String getLabel() {
        return label;
    }
}
