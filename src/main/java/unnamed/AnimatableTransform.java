/*
 * Turns a static transform description into live keyframe animations for anchor, position, scale,
 * rotation, skew, skew angle and three opacities, and composes their current values into an
 * android Matrix. Callers push a progress value through setProgress and then read getMatrix.
 * getMatrix applies to a point, in order, the anchor offset, scale, skew, rotation and position.
 * getMatrixAtProgress instead scales position, scale and rotation by a fraction. addAnimationsTo
 * and addUpdateListener wire the same animation objects into a layer and into listeners, and
 * applyValueCallback can replace or create them at runtime. Both matrix getters reset and return
 * the same matrix field.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class AnimatableTransform {
   private KeyframeListAnimation skewAngle;
   /**
    * Result of both getMatrix and getMatrixAtProgress, so a caller that keeps the returned
    * reference sees it overwritten by the next call to either one.
    */
   private final Matrix matrix;
   private BaseKeyframeAnimation<PointF, PointF> anchor;
   private BaseKeyframeAnimation<?, Float> endOpacity;
   private KeyframeListAnimation skew;
   /**
    * Scratch array of nine entries in android Matrix row-major order. It and the three skew
    * matrices are allocated only when a skew animation exists and are null otherwise.
    */
   private final float[] matrixValues;
   private BaseKeyframeAnimation<?, PointF> position;
   private BaseKeyframeAnimation<Integer, Integer> opacity;
   private BaseKeyframeAnimation<Float, Float> rotation;
   private BaseKeyframeAnimation<?, Float> startOpacity;
   private BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
   private final Matrix skewRotationMatrix;
   private final Matrix skewMatrix;
   private final Matrix rotationMatrix;

   /**
    * Each part absent from the description stays null, and every method here checks the field for
    * null before using it. Opacity is left at its default null rather than assigned explicitly.
    */
   public AnimatableTransform(AnimatableTransform2 transform) {
      this.matrix = new Matrix();
      this.anchor = transform.getAnchor() == null ? null : transform.getAnchor().createAnimation();
      this.position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
      this.scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
      this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
      KeyframeListAnimation skewAnimation = transform.getSkew() == null ? null : (KeyframeListAnimation)transform.getSkew().createAnimation();
      this.skew = skewAnimation;
      // The skew matrices are only needed when a skew is animated.
      if (skewAnimation != null) {
         this.rotationMatrix = new Matrix();
         this.skewMatrix = new Matrix();
         this.skewRotationMatrix = new Matrix();
         this.matrixValues = new float[9];
      } else {
         this.rotationMatrix = null;
         this.skewMatrix = null;
         this.skewRotationMatrix = null;
         this.matrixValues = null;
      }

      this.skewAngle = transform.getSkewAngle() == null ? null : (KeyframeListAnimation)transform.getSkewAngle().createAnimation();
      if (transform.getOpacity() != null) {
         this.opacity = transform.getOpacity().createAnimation();
      }

      if (transform.getStartOpacity() != null) {
         this.startOpacity = transform.getStartOpacity().createAnimation();
      } else {
         this.startOpacity = null;
      }

      if (transform.getEndOpacity() != null) {
         this.endOpacity = transform.getEndOpacity().createAnimation();
      } else {
         this.endOpacity = null;
      }

   }

   /**
    * Zeroes all nine entries so that a matrix filled afterwards has zeros wherever getMatrix
    * writes nothing. It needs a skew, since matrixValues is null otherwise.
    */
   private void resetMatrixValues() {
      for(int i = 0; i < 9; ++i) {
         this.matrixValues[i] = 0.0F;
      }

   }

   /**
    * Hands all nine animation fields to the layer in a fixed order, including any that are null.
    */
   public void addAnimationsTo(BaseLayer layer) {
      layer.addAnimation(this.opacity);
      layer.addAnimation(this.startOpacity);
      layer.addAnimation(this.endOpacity);
      layer.addAnimation(this.anchor);
      layer.addAnimation(this.position);
      layer.addAnimation(this.scale);
      layer.addAnimation(this.rotation);
      layer.addAnimation(this.skew);
      layer.addAnimation(this.skewAngle);
   }

   /**
    * Attaches the one listener to each animation that exists and skips null fields.
    */
   public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
      BaseKeyframeAnimation animation = this.opacity;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.startOpacity;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.endOpacity;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.anchor;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.position;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.scale;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.rotation;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.skew;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

      animation = this.skewAngle;
      if (animation != null) {
         animation.addUpdateListener(listener);
      }

   }

   /**
    * Returns true when the property was bound to an animation here and false otherwise. For
    * anchor, position, scale, rotation and opacity, a missing animation is replaced by a
    * ValueCallbackKeyframeAnimation seeded with a default value: an empty PointF, a new ScaleXY, 0
    * or 100. This method neither adds that new animation to a layer nor attaches listeners to it,
    * so that needs a later addAnimationsTo or addUpdateListener call.
    */
   public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
      if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
         if (this.anchor == null) {
            this.anchor = new ValueCallbackKeyframeAnimation(callback, new PointF());
         } else {
            this.anchor.setValueCallback((LottieValueCallback)callback);
         }
      } else if (property == LottieProperty.TRANSFORM_POSITION) {
         if (this.position == null) {
            this.position = new ValueCallbackKeyframeAnimation(callback, new PointF());
         } else {
            this.position.setValueCallback((LottieValueCallback)callback);
         }
      } else {
         // The X and Y position callbacks take effect only when position is a
         // PointKeyframeAnimation. Otherwise they fall through the remaining checks and the method
         // returns false.
         if (property == LottieProperty.TRANSFORM_POSITION_X && this.position instanceof PointKeyframeAnimation) {
            ((PointKeyframeAnimation)this.position).setXValueCallback((LottieValueCallback)callback);
            return true;
         }

         if (property == LottieProperty.TRANSFORM_POSITION_Y && this.position instanceof PointKeyframeAnimation) {
            ((PointKeyframeAnimation)this.position).setYValueCallback((LottieValueCallback)callback);
            return true;
         }

         if (property == LottieProperty.TRANSFORM_SCALE) {
            if (this.scale == null) {
               this.scale = new ValueCallbackKeyframeAnimation(callback, new ScaleXY());
            } else {
               this.scale.setValueCallback((LottieValueCallback)callback);
            }
         } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (this.rotation == null) {
               this.rotation = new ValueCallbackKeyframeAnimation(callback, 0.0F);
            } else {
               this.rotation.setValueCallback((LottieValueCallback)callback);
            }
         } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (this.opacity == null) {
               this.opacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
               this.opacity.setValueCallback((LottieValueCallback)callback);
            }
         } else {
            // Start opacity, end opacity, skew and skew angle are bound only when their animation
            // already exists. When the field is null, control falls through to return false.
            if (property == LottieProperty.TRANSFORM_START_OPACITY && this.startOpacity != null) {
               if (this.startOpacity == null) {
                  this.startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
                  return true;
               }

               this.startOpacity.setValueCallback((LottieValueCallback)callback);
               return true;
            }

            if (property == LottieProperty.TRANSFORM_END_OPACITY && this.endOpacity != null) {
               if (this.endOpacity == null) {
                  this.endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
                  return true;
               }

               this.endOpacity.setValueCallback((LottieValueCallback)callback);
               return true;
            }

            if (property == LottieProperty.TRANSFORM_SKEW && this.skew != null) {
               if (this.skew == null) {
                  this.skew = new KeyframeListAnimation(Collections.singletonList(new Keyframe(0.0F)));
               }

               this.skew.setValueCallback((LottieValueCallback)callback);
               return true;
            }

            if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && this.skewAngle != null) {
               if (this.skewAngle == null) {
                  this.skewAngle = new KeyframeListAnimation(Collections.singletonList(new Keyframe(0.0F)));
               }

               this.skewAngle.setValueCallback((LottieValueCallback)callback);
               return true;
            }

            return false;
         }
      }

      return true;
   }

   public BaseKeyframeAnimation<?, Float> getEndOpacity() {
      return this.endOpacity;
   }

   /**
    * Pre-concatenation means the last step added is the first applied to a point: subtract the
    * anchor, scale, skew, rotate, then move by position. Example with anchor (10, 10), scale 2 and
    * position (100, 0): point (15, 10) becomes (5, 0), then (10, 0), then (110, 0). Zero
    * translations, zero rotation and unit scale are skipped.
    */
   public Matrix getMatrix() {
      // Starts from identity so that transforms from an earlier call don't accumulate.
      this.matrix.reset();
      if (this.position != null) {
         PointF positionValue = (PointF)this.position.getValue();
         float x = positionValue.x;
         if (x != 0.0F || positionValue.y != 0.0F) {
            this.matrix.preTranslate(x, positionValue.y);
         }
      }

      if (this.rotation != null) {
         float rotationValue;
         // A rotation created by applyValueCallback is read through getValue, and any other
         // rotation is read as a KeyframeListAnimation float.
         if (this.rotation instanceof ValueCallbackKeyframeAnimation) {
            rotationValue = (Float)((BaseKeyframeAnimation)this.rotation).getValue();
         } else {
            rotationValue = ((KeyframeListAnimation)this.rotation).getFloatValue();
         }

         if (rotationValue != 0.0F) {
            this.matrix.preRotate(rotationValue);
         }
      }

      if (this.skew != null) {
         float cos;
         // With no skew angle, the axis angle is 90 degrees (cos 0, sin 1). Otherwise the angle is
         // 90 minus the skew angle, so a skew angle of 30 gives 60 degrees, cos 0.5 and sin about
         // 0.866.
         if (this.skewAngle == null) {
            cos = 0.0F;
         } else {
            cos = (float)Math.cos(Math.toRadians((double)(-this.skewAngle.getFloatValue() + 90.0F)));
         }

         float sin;
         if (this.skewAngle == null) {
            sin = 1.0F;
         } else {
            sin = (float)Math.sin(Math.toRadians((double)(-this.skewAngle.getFloatValue() + 90.0F)));
         }

         // Tangent of the skew taken in degrees; for example, a skew of 45 gives 1.
         float tan = (float)Math.tan(Math.toRadians((double)this.skew.getFloatValue()));
         this.resetMatrixValues();
         float[] values = this.matrixValues;
         // rotationMatrix becomes [cos sin 0; -sin cos 0; 0 0 1], written in Matrix row-major
         // value order.
         values[0] = cos;
         values[1] = sin;
         float negativeSin = -sin;
         values[3] = negativeSin;
         values[4] = cos;
         values[8] = 1.0F;
         this.rotationMatrix.setValues(values);
         // The array is cleared again because all three matrices share it. skewMatrix is [1 0 0;
         // tan 1 0; 0 0 1], which adds tan times x to y.
         this.resetMatrixValues();
         values = this.matrixValues;
         values[0] = 1.0F;
         values[3] = tan;
         values[4] = 1.0F;
         values[8] = 1.0F;
         this.skewMatrix.setValues(values);
         this.resetMatrixValues();
         values = this.matrixValues;
         // skewRotationMatrix is the transpose of rotationMatrix, so it rotates by the opposite
         // angle.
         values[0] = cos;
         values[1] = negativeSin;
         values[3] = sin;
         values[4] = cos;
         values[8] = 1.0F;
         this.skewRotationMatrix.setValues(values);
         // The three combine as skewRotation × skew × rotation: rotate onto the skew axis, shear,
         // then rotate back, so the shear runs along the chosen angle.
         this.skewMatrix.preConcat(this.rotationMatrix);
         this.skewRotationMatrix.preConcat(this.skewMatrix);
         this.matrix.preConcat(this.skewRotationMatrix);
      }

      if (this.scale != null) {
         ScaleXY scaleValue = (ScaleXY)this.scale.getValue();
         if (scaleValue.getScaleX() != 1.0F || scaleValue.getScaleY() != 1.0F) {
            this.matrix.preScale(scaleValue.getScaleX(), scaleValue.getScaleY());
         }
      }

      if (this.anchor != null) {
         PointF anchorValue = (PointF)this.anchor.getValue();
         float x = anchorValue.x;
         if (x != 0.0F || anchorValue.y != 0.0F) {
            this.matrix.preTranslate(-x, -anchorValue.y);
         }
      }

      return this.matrix;
   }

   /**
    * Builds a partial transform from the animations' current values, not from keyframes at the
    * given progress. Position scales linearly, scale is raised to the power progress, and rotation
    * scales linearly around the anchor as pivot. At progress 0.5, position (100, 40), scale 4 and
    * rotation 90 give a translation of (50, 20), a scale of 2 and a 45-degree turn. Skew and the
    * anchor offset are not applied, and a missing anchor pivots at (0, 0).
    */
   public Matrix getMatrixAtProgress(float progress) {
      PointF positionValue;
      if (this.position == null) {
         positionValue = null;
      } else {
         positionValue = (PointF)this.position.getValue();
      }

      ScaleXY scaleValue;
      if (this.scale == null) {
         scaleValue = null;
      } else {
         scaleValue = (ScaleXY)this.scale.getValue();
      }

      this.matrix.reset();
      if (positionValue != null) {
         this.matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
      }

      if (scaleValue != null) {
         this.matrix.preScale((float)Math.pow((double)scaleValue.getScaleX(), (double)progress), (float)Math.pow((double)scaleValue.getScaleY(), (double)progress));
      }

      if (this.rotation != null) {
         float rotationValue = (Float)this.rotation.getValue();
         PointF anchorValue;
         if (this.anchor == null) {
            anchorValue = null;
         } else {
            anchorValue = (PointF)this.anchor.getValue();
         }

         Matrix target = this.matrix;
         float pivotY = 0.0F;
         float pivotX;
         if (anchorValue == null) {
            pivotX = 0.0F;
         } else {
            pivotX = anchorValue.x;
         }

         if (anchorValue != null) {
            pivotY = anchorValue.y;
         }

         target.preRotate(rotationValue * progress, pivotX, pivotY);
      }

      return this.matrix;
   }

   public BaseKeyframeAnimation<?, Integer> getOpacity() {
      return this.opacity;
   }

   public BaseKeyframeAnimation<?, Float> getStartOpacity() {
      return this.startOpacity;
   }

   /**
    * Forwards progress to every animation that exists. getMatrix reads their values, so call this
    * first for each frame.
    */
   public void setProgress(float progress) {
      if (this.opacity != null) {
         this.opacity.setProgress(progress);
      }

      if (this.startOpacity != null) {
         this.startOpacity.setProgress(progress);
      }

      if (this.endOpacity != null) {
         this.endOpacity.setProgress(progress);
      }

      if (this.anchor != null) {
         this.anchor.setProgress(progress);
      }

      if (this.position != null) {
         this.position.setProgress(progress);
      }

      if (this.scale != null) {
         this.scale.setProgress(progress);
      }

      if (this.rotation != null) {
         this.rotation.setProgress(progress);
      }

      if (this.skew != null) {
         this.skew.setProgress(progress);
      }

      if (this.skewAngle != null) {
         this.skewAngle.setProgress(progress);
      }

   }
}
