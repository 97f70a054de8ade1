/*
 * Builds and caches an ellipse path for a Lottie animation from animated size and position values.
 * The constructor creates both keyframe animations from the shape model, registers them with the
 * layer and listens to their updates. Any update calls invalidate, which clears the cached flag
 * and asks the drawable to redraw. getPath rebuilds only when that flag is clear: it draws four
 * cubic quarter arcs around the origin, shifts them by the position and applies collected trim
 * paths. setContents gathers simultaneous trim paths from the preceding contents so they are
 * applied on each rebuild.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public class EllipseContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, CompositeGraph {
    private final String name;
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final EllipseShape shape;
    private final Path path = new Path();
    /**
     * True means the cached path is current. getPath sets it after a rebuild, and invalidate
     * resets it to false.
     */
    private boolean pathDirty;
    private TrimPathCollector trimPaths = new TrimPathCollector();

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, EllipseShape shape) {
        this.name = shape.getName();
        this.lottieDrawable = lottieDrawable;
        this.shape = shape;

        sizeAnimation = shape.getSize().createAnimation();
        positionAnimation = shape.getPosition().createAnimation();

        baseLayer.addAnimation(sizeAnimation);
        baseLayer.addAnimation(positionAnimation);
        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    /**
     * Runs for size, position and trim-path updates alike, since this object is registered as the
     * listener on all of them.
     */
    private void invalidate() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentModel content = contentsBefore.get(i);
            // Only contents before this one are scanned, and only those of type SIMULTANEOUSLY are
            // kept. Listening to each means a trim change also invalidates the path.
            if (content instanceof CompositeKeyframeAnimation && ((CompositeKeyframeAnimation) content).getType() == TrimMode.Type.SIMULTANEOUSLY) {
                CompositeKeyframeAnimation trimPath = (CompositeKeyframeAnimation) content;
                trimPaths.add(trimPath);
                trimPath.addListener(this);
            }
        }
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable LottieValueCallback<T> callback) {
        // Property keys are compared by identity, and only SIZE and POSITION are routed; any other
        // key is ignored. A null callback is passed straight through to the animation.
        if (t == LottieProperty.SIZE) {
            sizeAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (t == LottieProperty.POSITION) {
            positionAnimation.setValueCallback((LottieValueCallback<PointF>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        // Key-path matching is handed to MathUtils.resolve, with this content as the target.
        MathUtils.resolve(keyPath, i, list, keyPath2, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, which is still marked current, so it is not rebuilt
        // until an animation update.
        if (shape.isHidden()) {
            pathDirty = true;
            return path;
        }
        PointF size = sizeAnimation.getValue();
        // For a size of (100, 60), halfWidth is 50 and halfHeight is 30, so the control offsets
        // come to about 27.6 and 16.6.
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Bezier control point offsets that approximate a quarter ellipse
        float controlX = halfWidth * 0.55228f;
        float controlY = 0.55228f * halfHeight;
        path.reset();
        // Both branches start at the top point (0, -halfHeight). The reversed branch goes through
        // the left side first and the other through the right, which flips the winding direction.
        if (shape.isReversed()) {
            path.moveTo(0.0f, -halfHeight);
            path.cubicTo(0.0f - controlX, -halfHeight, -halfWidth, 0.0f - controlY, -halfWidth, 0.0f);
            path.cubicTo(-halfWidth, controlY + 0.0f, 0.0f - controlX, halfHeight, 0.0f, halfHeight);
            path.cubicTo(controlX + 0.0f, halfHeight, halfWidth, controlY + 0.0f, halfWidth, 0.0f);
            path.cubicTo(halfWidth, 0.0f - controlY, controlX + 0.0f, -halfHeight, 0.0f, -halfHeight);
        } else {
            path.moveTo(0.0f, -halfHeight);
            path.cubicTo(controlX + 0.0f, -halfHeight, halfWidth, 0.0f - controlY, halfWidth, 0.0f);
            path.cubicTo(halfWidth, controlY + 0.0f, controlX + 0.0f, halfHeight, 0.0f, halfHeight);
            path.cubicTo(0.0f - controlX, halfHeight, -halfWidth, controlY + 0.0f, -halfWidth, 0.0f);
            path.cubicTo(-halfWidth, 0.0f - controlY, 0.0f - controlX, -halfHeight, 0.0f, -halfHeight);
        }
        PointF position = positionAnimation.getValue();
        // The arcs are built around the origin, so the animated position becomes the ellipse's
        // centre.
        path.offset(position.x, position.y);
        path.close();
        // Trim paths act on the final offset, closed outline, and the result stays cached until
        // the next invalidate.
        trimPaths.apply(path);
        pathDirty = true;
        return path;
    }

}
