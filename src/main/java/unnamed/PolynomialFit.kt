package unnamed

/*
 * Information obtained from a best fit polynomial
 */
data class PolynomialFit(
    val coefficients: List<Float>,
    val confidence: Float
)
