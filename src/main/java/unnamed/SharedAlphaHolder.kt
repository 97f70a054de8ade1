@file:JvmName("SharedAlphaHolder")

package unnamed

/**
 * Shared alpha value, defaulting to fully opaque.
 */
val sharedAlpha = createState { 1.0f }
