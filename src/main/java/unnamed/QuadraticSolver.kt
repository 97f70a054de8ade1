package unnamed

import kotlin.math.abs
import kotlin.math.sqrt

/** Returns both roots of a * x^2 + b * x + c = 0 as complex numbers. */
fun solve(a: Double, b: Double, c: Double): Pair<Complex, Complex> {
    val negativeB = -b
    val discriminant = b * b - 4 * a * c
    // x1 uses the positive root of the discriminant and x2 its negation. When a is zero, division
    // gives infinite or NaN parts instead of throwing.
    val x1 = complexSqrt(discriminant)
    x1.real = x1.real + negativeB
    val denominator = 2 * a
    x1.real = x1.real / denominator
    x1.imaginary = x1.imaginary / denominator
    val x2 = complexSqrt(discriminant)
    x2.real = x2.real * -1
    x2.imaginary = x2.imaginary * -1
    x2.real = x2.real + negativeB
    x2.real = x2.real / denominator
    x2.imaginary = x2.imaginary / denominator
    return Pair(x1, x2)
}

/** Square root of [num]; purely imaginary when [num] is negative. */
fun complexSqrt(num: Double): Complex {
    if (num < 0) {
        return Complex(0.0, sqrt(abs(num)))
    }
    return Complex(sqrt(num), 0.0)
}
