package unnamed

/**
 * Whether a space can be clipped, and if so whether clipping is turned on.
 */
enum class ClippingState {
    NOT_CLIPPABLE,
    CLIPPABLE_WITH_CLIPPING_ON,
    CLIPPABLE_WITH_CLIPPING_OFF
}
