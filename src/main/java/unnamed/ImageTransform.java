/*
 * Holds a 2D transform, made of a scale, a rotation in degrees and an x/y translation, and turns
 * it into an android Matrix. applyTransform folds one incremental change into the stored values
 * and adjusts the translation so that scaling happens around a pivot point. toMatrix rebuilds one
 * reused Matrix from the four values. The nested serializer and builder move the same four floats
 * to and from a stream in a fixed order.
 */
package unnamed;

import android.graphics.Matrix;

import java.io.IOException;

public class ImageTransform {
    public static final Serializer2<ImageTransform> SERIALIZER;
    private final Matrix matrix;
    private float rotation;
    private float scale;
    private float translateX;
    private float translateY;

    /**
     * Writes scale, rotation, translateX and translateY in that order, and readFrom must read them
     * back in the same order; the version argument v is not consulted.
     */
    private static final class ImageTransformSerializer extends Serializer<ImageTransform, ImageTransformBuilder> {
        @Override
        protected ImageTransformBuilder newBuilder() {
            return new ImageTransformBuilder();
        }

        @Override
        protected void writeTo(Output output, ImageTransform object) throws IOException {
            output.writeFloat(object.scale);
            output.writeFloat(object.rotation);
            output.writeFloat(object.translateX);
            output.writeFloat(object.translateY);
        }

        @Override
        protected void readFrom(Input input, ImageTransformBuilder builder, int v) throws IOException {
            builder.setScale(input.readFloat());
            builder.setRotation(input.readFloat());
            builder.setTranslateX(input.readFloat());
            builder.setTranslateY(input.readFloat());
        }
    }

    /**
     * Fields start at 0, so a builder that never gets setScale produces scale 0, unlike the public
     * constructor's 1.
     */
    public static final class ImageTransformBuilder extends Builder<ImageTransform> {
        private float scale;
        private float translateX;
        private float translateY;
        private float rotation;

        @Override
        protected ImageTransform createInstance() {
            return new ImageTransform(this);
        }

        public ImageTransformBuilder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public ImageTransformBuilder setTranslateX(float translateX) {
            this.translateX = translateX;
            return this;
        }

        public ImageTransformBuilder setTranslateY(float translateY) {
            this.translateY = translateY;
            return this;
        }

        public ImageTransformBuilder setRotation(float rotation) {
            this.rotation = rotation;
            return this;
        }
    }

    static {
        SERIALIZER = new ImageTransformSerializer();
    }

    public ImageTransform() {
        this.matrix = new Matrix();
        this.scale = 1.0f;
        this.rotation = 0.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
    }

    /**
     * The builder's values replace the defaults assigned just before them.
     */
    private ImageTransform(ImageTransformBuilder builder) {
        this.matrix = new Matrix();
        this.scale = 1.0f;
        this.rotation = 0.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = builder.rotation;
        this.scale = builder.scale;
        this.translateX = builder.translateX;
        this.translateY = builder.translateY;
    }

    /**
     * Applies a relative step: scaleChange multiplies, while the rotation and translation changes
     * add. A step with no rotation, a scale of 1 and no translation leaves everything untouched.
     */
    public void applyTransform(float pivotX, float pivotY, float scaleChange, float rotationChange, float translateXChange, float translateYChange) {
        // Java % keeps the sign, so 370 becomes 10 and -370 becomes -10; the stored rotation still
        // accumulates without wrapping.
        float rotationDelta = rotationChange % 360.0f;
        if (!(rotationDelta == 0.0f && scaleChange == 1.0f && translateXChange == 0.0f && translateYChange == 0.0f)) {
            if (rotationDelta != 0.0f) {
                rotation += rotationDelta;
            }
            // Screen position is content times scale plus translate. With translateX 0, scale 1,
            // pivotX 100 and scaleChange 2, the change becomes (100-0)*(1-2) = -100, and content
            // point 100 maps to 100*2-100 = 100, so it stays where it was.
            if (scaleChange != 1.0f) {
                // scaling around the pivot shifts the translation towards it
                translateXChange += (pivotX - translateX) * (1.0f - scaleChange);
                translateYChange += (pivotY - translateY) * (1.0f - scaleChange);
                scale *= scaleChange;
            }
            if (!(translateXChange == 0.0f && translateYChange == 0.0f)) {
                translateX += translateXChange;
                translateY += translateYChange;
            }
        }
    }

    /**
     * Rotation, then scale, then translation, all about the origin. The same Matrix object is
     * returned on each call, so a caller that keeps it sees it change on the next call.
     */
    public Matrix toMatrix() {
        // The post* calls accumulate onto the current matrix, so it is cleared first to avoid
        // compounding earlier results.
        this.matrix.reset();
        this.matrix.postRotate(rotation);
        this.matrix.postScale(scale, scale);
        this.matrix.postTranslate(translateX, translateY);
        return this.matrix;
    }

    @Override
    public String toString() {
        return "Scale = " + scale + "  Translation = " + translateX + ", " + translateY + "  Rotation = " + rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScale() {
        return scale;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    /**
     * Restores the identity values; the Matrix only reflects them after the next toMatrix call.
     */
    public void reset() {
        scale = 1.0f;
        translateX = 0.0f;
        translateY = 0.0f;
        rotation = 0.0f;
    }

    public void set(float newScale, float newTranslationX, float newTranslationY, float newRotation) {
        scale = newScale;
        this.translateX = newTranslationX;
        this.translateY = newTranslationY;
        this.rotation = newRotation;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public void addTranslateX(float moveX) {
        this.translateX += moveX;
    }

    public void addTranslateY(float moveY) {
        this.translateY += moveY;
    }
}
