/*
 * Renders a group of shape contents as one unit. The constructor turns model items into content
 * objects, lets mergeable items absorb their neighbours, and hooks an optional transform whose
 * changes invalidate the drawable. draw, getBounds and getPath share one matrix field and walk
 * contents from last to first, so the last item is handled first. The Path returned by getPath is
 * a reused field, and so is the Matrix from getMatrixOrIdentity when there is no transform, so the
 * next call overwrites them. Key-path resolution descends into children that are KeyPathTarget.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements DrawableContent, PathProvider, KeyframeAnimation.Listener, KeyPathTarget {
    /**
     * Scratch rectangle that each child fills in getBounds before it is unioned into the caller's
     * rectangle.
     */
    private final RectF childBounds = new RectF();
    private final com.airbnb.lottie.LottieDrawable drawable;
    private final boolean hidden;
    private final Matrix matrix = new Matrix();
    private final String name;
    private final Path path = new Path();
    /**
     * Order matters: drawing, bounds and paths iterate this list from the end, while key paths and
     * getDrawableContents walk it forward.
     */
    private final List<ContentItem> contents;
    private TransformAnimation transform;
    /**
     * Built lazily by getDrawableContents and never rebuilt afterwards.
     */
    private List<PathProvider> drawableContents;
    // Bounds and paint for the saved layer that applies the group's alpha.
    private RectF bounds = new RectF();
    private Paint paint = new DefaultPaint();

    /**
     * The transform is registered on the layer and listened to before merging, so its changes
     * reach onValueChanged.
     */
    ContentGroup(com.airbnb.lottie.LottieDrawable lottieDrawable, AnimationLayer baseLayer, String name, boolean hidden, List<ContentItem> contents, TransformModel animatableTransform) {
        this.name = name;
        this.drawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contents;

        if (animatableTransform != null) {
            transform = animatableTransform.createAnimation();
            transform.addAnimationsToLayer(baseLayer);
            transform.addListener(this);
        }

        // Merge paths
        List<MergeableContent> pathContentsWithMerge = new ArrayList<>();
        // Collects the mergeable items from the end, which stores them in reverse order. For
        // contents [A(m), B, C(m)] the list is [C, A].
        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentItem content = contents.get(i);
            if (content instanceof MergeableContent) {
                pathContentsWithMerge.add((MergeableContent) content);
            }
        }

        // Walking the reversed list backwards restores the original order: A absorbs before C.
        // Each call gets a fresh list iterator positioned after the last element of contents.
        for (int i = pathContentsWithMerge.size() - 1; i >= 0; i--) {
            MergeableContent pathContent = pathContentsWithMerge.get(i);
            pathContent.absorb(contents.listIterator(contents.size()));
        }
    }

    public ContentGroup(com.airbnb.lottie.LottieDrawable lottieDrawable, AnimationLayer baseLayer, ShapeGroupModel shapeGroup) {
        this(lottieDrawable, baseLayer, shapeGroup.getName(),
                shapeGroup.isHidden(), createContents(lottieDrawable, baseLayer, shapeGroup.getItems()), findTransform(shapeGroup.getItems()));
    }

    /**
     * Items whose toContent returns null are dropped, so the result can be shorter than the model
     * list.
     */
    private static List<ContentItem> createContents(com.airbnb.lottie.LottieDrawable drawable, AnimationLayer layer, List<ShapeModel> modelContents) {
        List<ContentItem> contents = new ArrayList<>(modelContents.size());
        for (int i = 0; i < modelContents.size(); i++) {
            ContentItem content = modelContents.get(i).toContent(drawable, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * Returns the first TransformModel and ignores any later ones. Returns null when there is
     * none, which leaves the group without a transform.
     */
    static TransformModel findTransform(List<ShapeModel> contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ShapeModel content = contentModels.get(i);
            if (content instanceof TransformModel) {
                return (TransformModel) content;
            }
        }
        return null;
    }

    /**
     * Counts DrawableContent children and returns as soon as the second is seen. For [drawable,
     * other, drawable] it returns true at index 2.
     */
    private boolean hasMultipleMergeables() {
        int mVerifyCount = 0;
        for (int i = 0; i < contents.size(); i++) {
            if ((contents.get(i) instanceof DrawableContent) && ++mVerifyCount >= 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through the transform listener registered in the constructor; a transform value
     * change triggers a redraw of the whole drawable.
     */
    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    /**
     * Visits children from last to first. Each child gets the outer preceding contents plus the
     * children already visited, and the children before it. For [A,B,C]: C gets outer with [A,B],
     * B gets outer+[C] with [A], and A gets outer+[C,B] with [].
     */
    @Override
    public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        List<ContentItem> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);

        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentItem content = contents.get(i);
            content.setContents(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    /**
     * The matrix is the parent times the group transform. rect is only unioned into, never
     * cleared, so callers wanting this group's bounds alone must zero it first, as draw does.
     */
    @Override
    public void getBounds(RectF rect, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
        childBounds.set(0f, 0f, 0f, 0f);

        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentItem content = contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(childBounds, matrix, applyParents);
                rect.union(childBounds);
            }
        }
    }

    /**
     * Callbacks go only to the transform; without one they are ignored.
     */
    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        if (transform != null) {
            transform.applyValueCallback(property, callback);
        }
    }

    /**
     * A group named "__container" is always traversed but adds no key of its own. Any other name
     * must match at this depth, or resolution stops here.
     */
    @Override
    public void resolveKeyPath(ElementPath keyPath, int depth, List<ElementPath> accumulator, ElementPath currentPartialKeyPath) {
        if (!keyPath.matches(getName(), depth) && !"__container".equals(getName())) {
            return;
        }

        if (!"__container".equals(getName())) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(getName());

            if (keyPath.fullyResolvesTo(getName(), depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }

        if (keyPath.propagateToChildren(getName(), depth)) {
            // Children are searched at a depth advanced by incrementDepthBy, so a matched name
            // consumes its part of the key path.
            int newDepth = depth + keyPath.incrementDepthBy(getName(), depth);
            for (int i = 0; i < contents.size(); i++) {
                ContentItem content = contents.get(i);

                if (content instanceof KeyPathTarget) {
                    ((KeyPathTarget) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden groups draw nothing, including their children.
        if (hidden) {
            return;
        }

        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
            // Opacity is a 0–100 percentage, taken as 100 when absent, and scaled onto
            // parentAlpha. With opacity 50 and parentAlpha 200: 50/100×200/255×255 = 100,
            // truncated by the int cast.
            int alpha = (int) ((transform.getOpacity() == null ? 100 : ((Integer) transform.getOpacity().getValue()).intValue()) / 100f * parentAlpha / 255f * 255);
            parentAlpha = alpha;
        }
        // A saved layer is used only when the drawable applies opacity to layers, there are at
        // least two drawable children, and alpha is below 255. The group is then composited once
        // with that alpha instead of fading each child separately.
        int flattenAlpha = drawable.isApplyingOpacityToLayers() && hasMultipleMergeables() && parentAlpha != 255 ? 1 : 0;
        if (flattenAlpha != 0) {
            bounds.set(0, 0, 0, 0);
            // getBounds rewrites the shared matrix field, but with the same parent-times-transform
            // value set above, so the child loop still uses the right matrix.
            getBounds(bounds, parentMatrix, true);
            paint.setAlpha(parentAlpha);
            CanvasCompat.saveLayer(canvas, bounds, paint);
        }

        if (flattenAlpha != 0) {
            // Inside the layer the children draw fully opaque, because the layer paint already
            // carries the alpha.
            parentAlpha = 255;
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).draw(canvas, matrix, parentAlpha);
            }
        }

        if (flattenAlpha != 0) {
            // Pairs with the saveLayer call above, so it runs under the same condition.
            canvas.restore();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Uses only the group's own transform, not a parent matrix. The reused path is rebuilt on each
     * call and is returned empty when the group is hidden.
     */
    @Override
    public Path getPath() {
        matrix.reset();

        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();
        if (hidden) {
            return path;
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentItem content = contents.get(i);
            if (content instanceof PathProvider) {
                path.addPath(((PathProvider) content).getPath(), matrix);
            }
        }
        return path;
    }

    /**
     * Holds the PathProvider children in forward order. Changes to contents after the first call
     * are not reflected.
     */
    List<PathProvider> getDrawableContents() {
        if (drawableContents == null) {
            drawableContents = new ArrayList<>();

            for (int i = 0; i < contents.size(); i++) {
                ContentItem content = contents.get(i);
                if (content instanceof PathProvider) {
                    drawableContents.add((PathProvider) content);
                }
            }
        }

        return drawableContents;
    }

    /**
     * Returns the transform's own matrix object when there is one. Otherwise it returns the shared
     * matrix field reset to identity.
     */
    Matrix getMatrixOrIdentity() {
        if (transform != null) {
            return transform.getMatrix();
        }

        matrix.reset();
        return matrix;
    }
}
