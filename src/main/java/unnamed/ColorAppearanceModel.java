/*
 * Holds the precomputed viewing-condition parameters of a color appearance model. create derives
 * all of them once from a white point, an adapting luminance, a background lightness and a
 * surround value. The getters return the stored values without further work. DEFAULT is built in
 * the static initializer from the shared white point, a background L* of 50 and a surround of 2.0.
 */
package unnamed;

final class ColorAppearanceModel {

   static final ColorAppearanceModel DEFAULT;
   private final float backgroundRatio;
   private final float achromaticWhite;
   private final float brightnessInduction;
   private final float chromaInduction;
   private final float surroundExponent;
   private final float surroundFactor;
   private final float[] rgbScale;
   private final float luminanceAdaptation;
   private final float luminanceAdaptationRoot;
   private final float exponentBase;

   static {
      // The adapting luminance is the Y of L* 50 scaled by 63.66197723675813/100. With surround
      // 2.0, create computes surroundLevel = 1.0.
      DEFAULT = create(ColorMath.WHITE_POINT, (float) (ColorMath.lstarToY(50.0f) * 63.66197723675813 / 100.0), 50.0f, 2.0f, false);
   }

   private ColorAppearanceModel(float backgroundRatio, float achromaticWhite, float brightnessInduction, float chromaInduction, float surroundExponent, float surroundFactor, float[] rgbScale, float luminanceAdaptation, float luminanceAdaptationRoot, float exponentBase) {
      this.backgroundRatio = backgroundRatio;
      this.achromaticWhite = achromaticWhite;
      this.brightnessInduction = brightnessInduction;
      this.chromaInduction = chromaInduction;
      this.surroundExponent = surroundExponent;
      this.surroundFactor = surroundFactor;
      this.rgbScale = rgbScale;
      this.luminanceAdaptation = luminanceAdaptation;
      this.luminanceAdaptationRoot = luminanceAdaptationRoot;
      this.exponentBase = exponentBase;
   }

   /**
    * whitePoint needs at least three components. Its second component divides the background Y, so
    * a zero there gives an infinite or NaN ratio.
    */
   static ColorAppearanceModel create(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
      float[][] matrix = ColorMath.CONE_MATRIX;
      // The white point is converted to cone responses by multiplying it with CONE_MATRIX, one row
      // per channel.
      float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
      float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
      float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
      // Surround 0, 1 and 2 map to levels 0.8, 0.9 and 1.0. For example, 2.0/10 + 0.8 = 1.0.
      float surroundLevel = surround / 10.0f + 0.8f;
      // At level 1.0 the exponent interpolates between 0.59 and 0.69 with t = (1.0 - 0.9) * 10 =
      // 1.0. Levels below 0.9 use the range 0.525 to 0.59 instead.
      float exponent = surroundLevel >= 0.9 ? ColorMath.lerp(0.59f, 0.69f, (surroundLevel - 0.9f) * 10.0f) : ColorMath.lerp(0.525f, 0.59f, (surroundLevel - 0.8f) * 10.0f);
      float degree;
      if (discountingIlluminant) {
         degree = 1.0f;
      } else {
         // Without discounting, the degree rises toward surroundLevel as the adapting luminance
         // grows, because the exponential term shrinks. The result is clamped to 0..1 just below.
         degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * surroundLevel;
      }
      double degreeValue = degree;
      if (degreeValue > 1.0) {
         degree = 1.0f;
      } else if (degreeValue < 0.0) {
         degree = 0.0f;
      }
      // Each channel blends full adaptation (100 over the white response) with no adaptation (1),
      // weighted by degree. Degree 1 gives 100/rW, and degree 0 gives 1.
      float[] scale = {100.0f / rW * degree + 1.0f - degree, 100.0f / gW * degree + 1.0f - degree, 100.0f / bW * degree + 1.0f - degree};
      // k = 1/(5L + 1). For example, L = 0 gives k = 1, k4 = 1 and k4Complement = 0, so adaptation
      // is 0.
      float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
      float k4 = k * k * k * k;
      float k4Complement = 1.0f - k4;
      float adaptation = k4 * adaptingLuminance + 0.1f * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0);
      // ratio is the background Y over the white Y. For example, ratio 0.2 gives base = sqrt(0.2)
      // + 1.48 ≈ 1.927 and induction = 0.725/0.2^0.2 ≈ 0.725/0.7248 ≈ 1.0003.
      float ratio = ColorMath.lstarToY(backgroundLstar) / whitePoint[1];
      double ratioValue = ratio;
      float base = (float) Math.sqrt(ratioValue) + 1.48f;
      float induction = 0.725f / (float) Math.pow(ratioValue, 0.2);
      // The white cone responses are scaled, adapted and raised to 0.42, then compressed by
      // x*400/(x+27.13). The compressed value stays below 400 for any non-negative x.
      float[] adaptedRgb = {(float) Math.pow(scale[0] * adaptation * rW / 100.0, 0.42),
            (float) Math.pow(scale[1] * adaptation * gW / 100.0, 0.42), (float) Math.pow(scale[2] * adaptation * bW / 100.0, 0.42)};
      float[] compressedRgb = {adaptedRgb[0] * 400.0f / (adaptedRgb[0] + 27.13f), adaptedRgb[1] * 400.0f / (adaptedRgb[1] + 27.13f),
            adaptedRgb[2] * 400.0f / (adaptedRgb[2] + 27.13f)};
      // The white's achromatic response weights the three channels 2 : 1 : 0.05 and multiplies the
      // sum by the induction factor.
      float achromatic = (compressedRgb[0] * 2.0f + compressedRgb[1] + compressedRgb[2] * 0.05f) * induction;
      // The same induction value fills both the brightness and chroma induction fields. The fourth
      // root of adaptation is stored precomputed.
      return new ColorAppearanceModel(ratio, achromatic, induction, induction, exponent, surroundLevel, scale, adaptation, (float) Math.pow(adaptation, 0.25), base);
   }

   float getAchromaticWhite() {
      return this.achromaticWhite;
   }

   float getSurroundExponent() {
      return this.surroundExponent;
   }

   float getLuminanceAdaptation() {
      return this.luminanceAdaptation;
   }

   float getLuminanceAdaptationRoot() {
      return this.luminanceAdaptationRoot;
   }

   float getBackgroundRatio() {
      return this.backgroundRatio;
   }

   float getBrightnessInduction() {
      return this.brightnessInduction;
   }

   float getSurroundFactor() {
      return this.surroundFactor;
   }

   float getChromaInduction() {
      return this.chromaInduction;
   }

   /**
    * Returns the stored array itself, so writes through it change this instance.
    */
   float[] getRgbScale() {
      return this.rgbScale;
   }

   float getExponentBase() {
      return this.exponentBase;
   }
}
