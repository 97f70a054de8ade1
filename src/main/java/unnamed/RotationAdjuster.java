/*
 * Turns a requested rotation in degrees into one corrected by the current rotation, with the
 * formula chosen by the scale mode; both values come from inherited getters.
 */
package unnamed;

import android.content.Context;

public class RotationAdjuster extends RotatableRenderer {

    public RotationAdjuster(Context context) {
        super(context);
    }

    // Offset of the current rotation, depending on the scale mode.
    private int getOrientationOffset() {
      if (getScale() == 1) {
        return (360 - (getRotation() + 90) % 360) % 360;
      } else {
        return (90 - getRotation() + 360) % 360;
      }
    }

    @Override
    protected int adjustRotation(int desiredRotation) {
        int rotation = desiredRotation;
        // A rotation of -1 returns the requested value as is, without the final modulo.
        if (getRotation() != -1) {
            int orientationOffset = getOrientationOffset();
            switch (getScale()) {
                case 0 :
                    // With rotation 0 and scale 0 the offset is 90, so a desired 30 gives 90 + 60
                    // = 150.
                    rotation = orientationOffset + Math.abs(90 - desiredRotation);
                    break;
                case 1 :
                    rotation = orientationOffset + Math.abs(270 - desiredRotation);
                    break;
                default :
                    // Any other scale mode ignores the desired value and uses the offset alone.
                    rotation = getOrientationOffset();
                    break;
            }
            rotation %= 360;
        }
        return rotation;
    }

}
