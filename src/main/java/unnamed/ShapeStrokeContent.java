/*
 * Immutable model of a shape's stroke. It stores its name, shape, color, opacity, two point
 * animators, two float offsets, cap and join types, miter limit, dash list and hidden flag exactly
 * as given. Each value has a getter, and the model turns itself into drawable content on request.
 */
package unnamed;

import java.util.List;

public class ShapeStrokeContent implements LayerContentModel {
    /**
     * Holds the value passed as lineCapType; getJoinType returns it.
     */
    private final StrokeStyle.CapType joinType;
    /**
     * Holds the value passed as lineJoinType; getCapType returns it.
     */
    private final StrokeStyle.JoinType capType;
    /**
     * Set from the first PointFAnimator argument, while strokeWidth comes from the second.
     */
    private final PointFAnimator width;
    /**
     * Set from the first FloatAnimatable argument, while offset comes from the last.
     */
    private final FloatAnimatable endOffset;
    private final boolean hidden;
    private final FloatAnimatable offset;
    private final PointFAnimator strokeWidth;
    private final OpacityAnimatable opacity;
    /**
     * Kept by reference, so getDashes returns the caller's own list.
     */
    private final List<FloatAnimatable> dashes;
    private final String name;
    private final ColorAnimatable color;
    private final ShapeType shape;
    private final float miterLimit;

    public ShapeStrokeContent(String str, ShapeType animatableShapeValue, ColorAnimatable colorAnimatable, OpacityAnimatable animatableFloatValue, PointFAnimator animatableIntegerValue, PointFAnimator animatableIntegerValue2, FloatAnimatable animatableFloatValue2, StrokeStyle.CapType lineCapType, StrokeStyle.JoinType lineJoinType, float f, List<FloatAnimatable> list, FloatAnimatable animatableFloatValue3, boolean z) {
        this.name = str;
        this.shape = animatableShapeValue;
        this.color = colorAnimatable;
        this.opacity = animatableFloatValue;
        this.width = animatableIntegerValue;
        this.strokeWidth = animatableIntegerValue2;
        this.endOffset = animatableFloatValue2;
        this.joinType = lineCapType;
        this.capType = lineJoinType;
        this.miterLimit = f;
        this.dashes = list;
        this.offset = animatableFloatValue3;
        this.hidden = z;
    }

    public StrokeStyle.CapType getJoinType() {
        return this.joinType;
    }

    public FloatAnimatable getOffset() {
        return this.offset;
    }

    public PointFAnimator getStrokeWidth() {
        return this.strokeWidth;
    }

    public ColorAnimatable getColor() {
        return this.color;
    }

    public ShapeType getShape() {
        return this.shape;
    }

    public StrokeStyle.JoinType getCapType() {
        return this.capType;
    }

    public List<FloatAnimatable> getDashes() {
        return this.dashes;
    }

    public float getMiterLimit() {
        return this.miterLimit;
    }

    public String getName() {
        return this.name;
    }

    public OpacityAnimatable getOpacity() {
        return this.opacity;
    }

    public PointFAnimator getWidth() {
        return this.width;
    }

    public FloatAnimatable getEndOffset() {
        return this.endOffset;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public RenderableContent toContent(com.airbnb.lottie.LottieDrawable lottieDrawable, LayerBase baseLayer) {
        // Builds a new GradientFillContent from the drawable, the layer and this model on every
        // call; nothing is cached.
        return new GradientFillContent(lottieDrawable, baseLayer, this);
    }
}
