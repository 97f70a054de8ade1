// Stand-in for Fresco's RotationOptions (served only as an AAR): how a decoded image is to be rotated.
package com.facebook.imagepipeline.common;

public final class RotationOptions {
    private final int forcedAngle;

    private RotationOptions(int forcedAngle) {
        this.forcedAngle = forcedAngle;
    }

    public static RotationOptions forceRotation(int angle) {
        return new RotationOptions(angle);
    }
}
