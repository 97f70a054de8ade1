package unnamed

/**
 * How a drawn shape's colours combine with what is under it: the Porter-Duff modes and the
 * separable and non-separable blend modes, which BlendModeMapping turns into the platform's.
 */
enum class BlendModeType {
    Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
    Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, HardLight, SoftLight,
    Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity
}
