package unnamed

/**
 * Converts color values from a source color space to a destination color space.
 *
 * Values are taken into the XYZ connection space by [transformSource] and out of it by
 * [transformDestination], scaled in between by [scaleFactors] when those are set.
 * [DirectColorTransform] converts between two RGB color spaces with a single matrix instead.
 */
open class ColorTransform private constructor(
    private val source: ColorSpace,
    private val destination: ColorSpace,
    private val transformSource: ColorSpace,
    private val transformDestination: ColorSpace,
    private val renderingIntent: RenderIntent,
    private val scaleFactors: FloatArray?
) {
    
    companion object {
        /**
         * Scale factors exist only for Absolute intent with exactly one RGB space; otherwise null,
         * and transform skips scaling. Each component is source white over destination white, e.g.
         * (0.95, 1.0, 1.09) over (0.96, 1.0, 0.82) gives about (0.99, 1.0, 1.33).
         */
        private fun whitePointRatio(source: ColorSpace, destination: ColorSpace, renderingIntent: RenderIntent): FloatArray? {
            if (renderingIntent != RenderIntent.Absolute) {
                return null
            }
            val isSourceConnectionSpace = source.model == ColorModel.Rgb
            val isDestinationConnectionSpace = destination.model == ColorModel.Rgb
            if (isSourceConnectionSpace && isDestinationConnectionSpace) {
                return null
            }
            if (!isSourceConnectionSpace && !isDestinationConnectionSpace) {
                return null
            }
            val whitePointSpace = (if (!isSourceConnectionSpace) destination else source) as RgbColorSpace
            val sourceWhitePoint = if (isSourceConnectionSpace) whitePointSpace.whitePoint.toXyz() else Illuminants.d50Xyz
            val destinationWhitePoint = if (isDestinationConnectionSpace) whitePointSpace.whitePoint.toXyz() else Illuminants.d50Xyz
            return floatArrayOf(
                sourceWhitePoint.get(0) / destinationWhitePoint.get(0),
                sourceWhitePoint.get(1) / destinationWhitePoint.get(1),
                sourceWhitePoint.get(2) / destinationWhitePoint.get(2)
            )
        }
        
        /**
         * Identity transform: the same array is returned, not a copy, so later changes to it show
         * in both.
         */
        fun createTransform(source: ColorSpace): ColorTransform {
            return object : ColorTransform(source, source, RenderIntent.Perceptual) {
                override fun transform(fromRgb: FloatArray): FloatArray {
                    return fromRgb
                }
            }
        }
    }
    
    /**
     * Creates a transform that first adapts color spaces of the RGB model to the D50 white point.
     *
     * @param source The source color space
     * @param destination The destination color space
     * @param renderingIntent The rendering intent
     */
    private constructor(source: ColorSpace, destination: ColorSpace, renderingIntent: RenderIntent) : this(
        source, destination,
        if (source.model == ColorModel.Rgb) adapt(
            source,
            Illuminants.d50
        ) else source,
        if (destination.model == ColorModel.Rgb) adapt(
            destination,
            Illuminants.d50
        ) else destination, renderingIntent, whitePointRatio(source, destination, renderingIntent)
    )
    
    /**
     * Scale factors apply in XYZ, between the two conversions; scaling writes into the array toXyz
     * returned.
     */
    open fun transform(fromRgb: FloatArray): FloatArray {
        val xyz = transformSource.toXyz(fromRgb)
        if (scaleFactors != null) {
            xyz[0] *= scaleFactors[0]
            xyz[1] *= scaleFactors[1]
            xyz[2] *= scaleFactors[2]
        }
        return transformDestination.fromXyz(xyz)
    }
    
    /**
     * Passes null scale factors because absolute scaling is folded into adaptationMatrix instead.
     */
    class DirectColorTransform internal constructor(
        private val source: RgbColorSpace,
        private val destination: RgbColorSpace,
        renderingIntent: RenderIntent
    ) :
        ColorTransform(source, destination, source, destination, renderingIntent, null) {
        
        /**
         * Built once at construction; every transform call reuses it.
         */
        private val adaptationMatrix: FloatArray = computeAdaptation(source, destination, renderingIntent)
        
        /**
         * Works in place and returns fromRgb itself, so callers needing their input must pass a
         * copy. The matrix assumes linear values, hence EOTF first and OETF last.
         */
        override fun transform(fromRgb: FloatArray): FloatArray {
            // Apply the EOTF
            fromRgb[0] = source.eotf.invoke(fromRgb[0].toDouble()).toFloat()
            fromRgb[1] = source.eotf.invoke(fromRgb[1].toDouble()).toFloat()
            fromRgb[2] = source.eotf.invoke(fromRgb[2].toDouble()).toFloat()
            
            // Apply the adaptation matrix containing both chromatic adaptation and
            // RGB to XYZ / XYZ to RGB matrices
            multiplyVectorInPlace(adaptationMatrix, fromRgb)
            
            // Apply the OETF
            fromRgb[0] = destination.oetf.invoke(fromRgb[0].toDouble()).toFloat()
            fromRgb[1] = destination.oetf.invoke(fromRgb[1].toDouble()).toFloat()
            fromRgb[2] = destination.oetf.invoke(fromRgb[2].toDouble()).toFloat()
            return fromRgb
        }
        
        private fun computeAdaptation(source: RgbColorSpace, destination: RgbColorSpace, intent: RenderIntent): FloatArray {
            // With equal white points the intent is ignored: no adaptation or absolute scaling
            // applies.
            if (whitePointsEqual(source.whitePoint, destination.whitePoint)) {
                // Same white point: no chromatic adaptation is needed
                return multiplyMatrices(destination.fromXyzMatrix, source.toXyzMatrix)
            }
            var adjustedSourceToXyz = source.toXyzMatrix
            var adjustedDestFromXyz = destination.fromXyzMatrix
            val sourceWhitePoint = source.whitePoint.toXyz()
            val destinationWhitePoint = destination.whitePoint.toXyz()
            // Both sides are brought to a D50 XYZ space so the two matrices meet in the same
            // space.
            if (!whitePointsEqual(source.whitePoint, Illuminants.d50)) {
                val chromAdaptationVs = Adaptation.standard.matrix
                // A copy is passed, so nothing done to the argument reaches Illuminants.d50Xyz.
                val d50WhitePoint = Illuminants.d50Xyz.copyOf()
                val adapter = chromaticAdaptation(chromAdaptationVs, sourceWhitePoint, d50WhitePoint)
                adjustedSourceToXyz = multiplyMatrices(adapter, source.toXyzMatrix)
            }
            if (!whitePointsEqual(destination.whitePoint, Illuminants.d50)) {
                val chromAdaptationVs = Adaptation.standard.matrix
                val d50WhitePoint = Illuminants.d50Xyz.copyOf()
                val adapter = chromaticAdaptation(chromAdaptationVs, destinationWhitePoint, d50WhitePoint)
                // Inverting adapted toXyz gives the D50 XYZ to destination RGB step.
                adjustedDestFromXyz = invertMatrix(multiplyMatrices(adapter, destination.toXyzMatrix))
            }
            // Uses the unadapted white points, so Absolute keeps the source white's absolute XYZ
            // instead of mapping it to the destination white.
            val ratio = floatArrayOf(
                sourceWhitePoint.get(0) / destinationWhitePoint.get(0),
                sourceWhitePoint.get(1) / destinationWhitePoint.get(1),
                sourceWhitePoint.get(2) / destinationWhitePoint.get(2)
            )
            val perceptualAdaptedSourceToXyz =
                if (intent == RenderIntent.Absolute) {
                    multiplyDiagonal(ratio, adjustedSourceToXyz)
                } else {
                    adjustedSourceToXyz
                }
            // Applied right to left: source RGB to XYZ, then XYZ to destination RGB.
            return multiplyMatrices(adjustedDestFromXyz, perceptualAdaptedSourceToXyz)
        }
    }
}
