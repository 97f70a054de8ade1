/*
 * Small numeric helpers: sign, NaN-checked rounding and truncation toward zero.
 */
package unnamed

import kotlin.math.ceil
import kotlin.math.floor

inline fun Int.sign(): Int {
  // For example, -7 gives -1, 0 gives 0 and 42 gives 1.
  return if (this < 0) -1 else if (this > 0) 1 else 0
}

/**
 * Values past the Int range clamp first, so 3e10 gives Int.MAX_VALUE; halves round up, so 2.5
 * gives 3 and -2.5 gives -2.
 */
inline fun Double.roundToInt(): Int {
  if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
  return if (this > Int.MAX_VALUE) Int.MAX_VALUE
      else if (this < Int.MIN_VALUE) Int.MIN_VALUE
      else Math.round(this).toInt()
}

inline fun Float.roundToInt(): Int {
  if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
  return Math.round(this)
}

inline fun Double.roundToLong(): Long {
  if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
  return Math.round(this)
}

/**
 * NaN and infinities pass through unchanged; otherwise 1.7 gives 1.0 and -1.7 gives -1.0.
 */
inline fun truncate(x: Float): Float = if (x.isNaN() || x.isInfinite()) x else if (x > 0) floor(x) else ceil(x)
