package unnamed

/**
 * A complex number whose real and imaginary parts are changed in place.
 */
class Complex(var real: Double, var imaginary: Double)
