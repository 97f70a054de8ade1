/*
 * Immutable description of a shape for Lottie rendering: fill color and fill type, animations for
 * color, opacity, position, scale, x and y, a name and a hidden flag. createContent turns it into
 * a ShapeContentRenderer bound to the drawable and layer. The renderer receives this model and
 * reads its values through the getters.
 */
package unnamed;

import android.graphics.Path;

public class ShapeContent implements ContentModel {
    private final ColorValue color;
    private final Path.FillType fillType;
    private final DfiSegmentProcessor colorAnimation;
    private final OpacityAnimation opacityAnimation;
    private final PointFAnimator positionAnimation;
    private final PointFAnimator scaleAnimation;
    private final String name;
    private final FloatAnimatable xAnimation;
    private final FloatAnimatable yAnimation;
    private final boolean hidden;

    /**
     * Parameters are stored as given with no null checks, and name comes first here even though it
     * is not the first field.
     */
    public ShapeContent(String name, ColorValue color, Path.FillType fillType,
                 DfiSegmentProcessor colorAnimation, OpacityAnimation opacityAnimation,
		PointFAnimator positionAnimation, PointFAnimator scaleAnimation,
                 FloatAnimatable xAnimation, FloatAnimatable yAnimation, boolean hidden) {
        this.color = color;
        this.fillType = fillType;
        this.colorAnimation = colorAnimation;
        this.opacityAnimation = opacityAnimation;
        this.positionAnimation = positionAnimation;
        this.scaleAnimation = scaleAnimation;
        this.name = name;
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(com.airbnb.lottie.LottieDrawable drawable, ContentLayer contentLayer) {
        // Each call builds a new renderer, and every renderer gets this same model object.
        return new ShapeContentRenderer(drawable, contentLayer, this);
    }

    public PointFAnimator getScaleAnimation() {
        return scaleAnimation;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public DfiSegmentProcessor getColorAnimation() {
        return this.colorAnimation;
    }

    public ColorValue getColor() {
        return this.color;
    }

    public String getName() {
        return this.name;
    }



    public OpacityAnimation getOpacityAnimation() {
        return this.opacityAnimation;
    }

    public PointFAnimator getPositionAnimation() {
        return this.positionAnimation;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
