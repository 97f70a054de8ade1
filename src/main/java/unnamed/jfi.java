/*
 * Gradient stroke renderer that paints its stroke with a linear or radial shader built from three
 * animated values: color stops, start point and end point. Each value is registered with the layer
 * and reports updates to this object. On draw, it quantizes the three progress values into a hash
 * and looks up a cached gradient of the chosen kind; on a miss it builds one and caches it. An
 * optional color callback set through addValueCallback replaces the stop colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public class jfi extends StrokeRenderer {
   /**
    * Keyed by computeGradientHash; nothing here removes entries, so one gradient is kept per
    * distinct step combination.
    */
   private final LongKeyedCache<LinearGradient> linearGradientCache = new LongKeyedCache<LinearGradient>();
   private final LongKeyedCache<RadialGradient> radialGradientCache = new LongKeyedCache<RadialGradient>();
   private final RectF gradientBounds = new RectF();
   private final String name;
   private final int cacheSteps;
   private final GradientKind gradientType;
   private final boolean hidden;
   private final AnimatedValue<GradientColors, GradientColors> colorStops;
   private final AnimatedValue<PointF, PointF> startPoint;
   private final AnimatedValue<PointF, PointF> endPoint;
   private CallbackAnimatedValue colorCallback;

   public jfi(com.airbnb.lottie.LottieDrawable lottieDrawable, RenderLayer layer, ShapeStrokeContent stroke) {
      super(
            lottieDrawable,
            layer,
            stroke.getJoinType().toPaintJoin(),
            stroke.getCapType().toPaintCap(),
            stroke.getMiterLimit(),
            stroke.getOpacity(),
            stroke.getEndOffset(),
            stroke.getDashes(),
            stroke.getOffset()
      );
      this.name = stroke.getTitle();
      this.gradientType = stroke.getShape();
      this.hidden = stroke.isHidden();
      // Truncated to int, so a d() of 100 gives 3 steps. Any value under 32 gives 0, which makes
      // every step 0 and every hash 17, so a single gradient is reused throughout.
      this.cacheSteps = (int)(lottieDrawable.getComposition().d() / 32.0F);
      this.colorStops = stroke.getColor().createAnimation();
      this.colorStops.addUpdateListener(this);
      layer.addAnimation(this.colorStops);
      this.startPoint = stroke.getStrokeWidth().createAnimation();
      this.startPoint.addUpdateListener(this);
      layer.addAnimation(this.startPoint);
      this.endPoint = stroke.getWidth().createAnimation();
      this.endPoint.addUpdateListener(this);
      layer.addAnimation(this.endPoint);
   }

   private int[] resolveColors(int[] colors) {
      // Without a callback, the stop colors are returned untouched.
      if(this.colorCallback != null) {
         Integer[] callbackColors = (Integer[])this.colorCallback.getValue();
         // On equal length, the callback colors overwrite the given array in place and that array
         // is returned.
         if(colors.length == callbackColors.length) {
            for(int index = 0; index < colors.length; ++index) {
               colors[index] = callbackColors[index].intValue();
            }

            return colors;
         }

         // On a different length, a new array sized to the callback colors is returned instead.
         colors = new int[callbackColors.length];
         for(int index = 0; index < callbackColors.length; ++index) {
            colors[index] = callbackColors[index].intValue();
         }
      }

      return colors;
   }

   private int computeGradientHash() {
      // Each progress is multiplied by cacheSteps and rounded. With 10 steps and progresses 0.26,
      // 0.5 and 1.0, the steps are 3, 5 and 10, so the hash becomes 3*527 = 1581, then 1581*31*5 =
      // 245055, then 245055*31*10 = 75967050. A zero step leaves the hash unchanged at that stage.
      int startStep = Math.round(this.startPoint.getProgress() * ((float)this.cacheSteps));
      int endStep = Math.round(this.endPoint.getProgress() * ((float)this.cacheSteps));
      int colorStep = Math.round(this.colorStops.getProgress() * ((float)this.cacheSteps));
      int hash = 17;
      if(startStep != 0) {
         hash = startStep * 0x20F;
      }

      if(endStep != 0) {
         hash = hash * 0x1F * endStep;
      }

      if(colorStep != 0) {
         return hash * 0x1F * colorStep;
      }

      return hash;
   }

   private LinearGradient createLinearGradient() {
      int hash = this.computeGradientHash();
      // A hit returns the stored shader without reading the current values; a miss builds one from
      // the current start, end and stops.
      LinearGradient cached = (LinearGradient)this.linearGradientCache.get(((long)hash));
      if(cached != null) {
         return cached;
      }

      PointF start = (PointF)this.startPoint.getValue();
      PointF end = (PointF)this.endPoint.getValue();
      GradientColors gradientColors = (GradientColors)this.colorStops.getValue();
      LinearGradient gradient = new LinearGradient(start.x, start.y, end.x, end.y, this.resolveColors(gradientColors.getColors()), gradientColors.getPositions(), Shader.TileMode.CLAMP);
      this.linearGradientCache.put(((long)hash), gradient);
      return gradient;
   }

   private RadialGradient createRadialGradient() {
      int hash = this.computeGradientHash();
      RadialGradient cached = (RadialGradient)this.radialGradientCache.get(((long)hash));
      if(cached != null) {
         return cached;
      }

      PointF start = (PointF)this.startPoint.getValue();
      PointF end = (PointF)this.endPoint.getValue();
      GradientColors gradientColors = (GradientColors)this.colorStops.getValue();
      int[] colors = this.resolveColors(gradientColors.getColors());
      float[] positions = gradientColors.getPositions();
      // The radius is the start-to-end distance, centred on start: start (0, 0) and end (3, 4)
      // give radius 5.
      double radius = Math.hypot(((double)(end.x - start.x)), ((double)(end.y - start.y)));
      RadialGradient gradient = new RadialGradient(start.x, start.y, (((float)radius)), colors, positions, Shader.TileMode.CLAMP);
      this.radialGradientCache.put(((long)hash), gradient);
      return gradient;
   }

   @Override
   public <T> void addValueCallback(T property, PropertyCallback<T> callback) {
      super.addValueCallback(property, callback);
      if(property != AnimatableProperties.GRADIENT_COLOR) {
         return;
      }

      // Any previous callback's animation is detached first, so at most one stays registered.
      if(this.colorCallback != null) {
         layer.removeAnimation(this.colorCallback);
      }

      // Null clears the override, so resolveColors falls back to the stop colors.
      if(callback == null) {
         this.colorCallback = null;
         return;
      }

      this.colorCallback = new CallbackAnimatedValue(callback);
      this.colorCallback.addUpdateListener(this);
      layer.addAnimation(this.colorCallback);
   }

   @Override
   public void draw(Canvas canvas, Matrix matrix, int alpha) {
      if(this.hidden) {
         return;
      }

      this.getBounds(this.gradientBounds, matrix, false);
      Shader shader = this.gradientType == GradientKind.LINEAR ? ((Shader)this.createLinearGradient()) : ((Shader)this.createRadialGradient());
      // Using the draw matrix as the shader's local matrix keeps gradient coordinates in the same
      // space as the stroke path.
      shader.setLocalMatrix(matrix);
      // Set before super.draw, so the base draw sees this frame's shader.
      this.paint.setShader(shader);
      super.draw(canvas, matrix, alpha);
   }

   @Override
   public String getName() {
      return this.name;
   }
}
