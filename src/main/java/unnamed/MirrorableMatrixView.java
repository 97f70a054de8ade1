/*
 * Resets and rebuilds the inherited matrix from the bounds, either shifting content to its origin
 * or mirroring it horizontally.
 */
package unnamed;

public class MirrorableMatrixView extends MatrixViewBase {
    public MirrorableMatrixView(MatrixViewConfig viewConfig) {
        super(viewConfig);
    }

    @Override
    public void applyMirror(boolean mirror) {
        matrix.reset();

        if (!mirror) {
            matrix.postTranslate(bounds.getLeftOffset(), bounds.getHeight() - bounds.getBottomOffset());
            return;
        }

        // Maps a point (x, y) to ((width - rightOffset) - x, y + height - bottomOffset), so the
        // right content edge lands at zero.
        matrix.setTranslate(-(bounds.getWidth() - bounds.getRightOffset()), bounds.getHeight() - bounds.getBottomOffset());
        matrix.postScale(-1, 1);
    }
}
