/*
 * Callback pair for receiving an updated Matrix or an updated RectF.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixRectListener {
    void onMatrixChanged(Matrix matrix);

    void onRectChanged(RectF rectF);
}
