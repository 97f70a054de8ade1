// Stand-in for Lottie's RenderMode (served only as an AAR).
package com.airbnb.lottie;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
