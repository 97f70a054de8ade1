/*
 * Shared animation timings: a linear default, and a factory that returns a new ElasticTiming on
 * every call.
 */
package unnamed;

/**
 * Constants for animations
 */
public class AnimationConstants {

    // Interpolators
    public static final Timing TIMING_LINEAR = new LinearTiming();
    public static final Timing TIMING_DEFAULT = TIMING_LINEAR;

    public static Timing createInterpolator() {
        return new ElasticTiming(6, 0.6f);
    }
}
