/*
 * Linearly interpolates float arrays element by element for Android animation. It writes into the
 * supplied result array, or allocates one the length of start when none was given.
 */
package unnamed;

import android.animation.TypeEvaluator;

class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    private float[] result;

    FloatArrayEvaluator(float[] result) {
        this.result = result;
    }

    @Override
    public float[] evaluate(float fraction, float[] start, float[] end) {
        float[] result = this.result;
        if (result == null) {
            result = new float[start.length];
        }

        for (int i = 0; i < result.length; i++) {
            // For example, fraction 0.25 between 10 and 30 gives 15.
            result[i] = start[i] + (end[i] - start[i]) * fraction;
        }
        return result;
    }

}
