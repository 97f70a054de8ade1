package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * This {@link android.util.Property} allows getting and setting of an {@link android.widget.ImageView}'s {@link android.widget.ImageView#getImageMatrix()}.
 * <p>
 * The {@link #get(Object)} method returns a shared matrix holding a copy of the ImageView's matrix. On {@link #set(Object, Object)}, the provided
 * matrix is set as the new ImageMatrix on the ImageView.
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix> {
    // Reused by every get() call instead of allocating a new matrix each time.
    private final Matrix cachedMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    /**
     * The returned matrix is overwritten by the next get on any view, so a caller that keeps it
     * must copy it first.
     */
    @Override
    public Matrix get(ImageView view) {
        final Matrix matrix = view.getImageMatrix();
        cachedMatrix.set(matrix);
        return cachedMatrix;
    }

    @Override
    public void set(ImageView view, Matrix matrix) {
        view.setImageMatrix(matrix);
    }
}
