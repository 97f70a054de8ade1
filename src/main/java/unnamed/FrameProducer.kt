package unnamed

/**
 * What produces an encoder surface's input frames (EncoderSurface's onInputReady).
 */
interface FrameProducer
