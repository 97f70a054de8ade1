/*
 * Read-only model of an audio waveform: min and max values, a point array and an optional raw
 * sample array, carried through its parcelable base class.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class AudioWaveform extends BaseParcelableModel {

    private float maxValue;

    private float minValue;

    private WaveformPoint[] points;

    private float[] samples;

    @Override
    public float getValue() {
        return super.getValue();
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public WaveformPoint[] getPoints() {
        return this.points;
    }

    public float[] getSamples() {
        return this.samples;
    }

    /**
     * samples may be null, so check this before using getSamples.
     */
    public boolean hasSamples() {
        return this.samples != null;
    }

    public float getMinValue() {
        return this.minValue;
    }
}
