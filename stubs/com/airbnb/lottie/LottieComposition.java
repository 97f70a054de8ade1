// Stand-in for Lottie's LottieComposition (served only as an AAR): the type of a parsed animation that views are given.
package com.airbnb.lottie;

public class LottieComposition {
    /** The duration in milliseconds; the parsed composition gives its own. */
    public float getDurationMs() { return 0f; }

    /** Same as {@link #getDurationMs()}. */
    public float d() { return getDurationMs(); }
}
