// Stand-in for Material components (com.google.android.material:material): Slider, a framework SeekBar whose steps stand for float values from valueFrom to valueTo.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class Slider extends SeekBar {
    /**
     * Values are held as one of 10000 steps, so 1/3 on 0..1 reads back as 0.3333. The library
     * keeps the float as set.
     */
    private static final int STEPS = 10000;

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    private final List<OnChangeListener> mListeners = new ArrayList<>();
    private float mValueFrom = 0f, mValueTo = 1f;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnChangeListener l : new ArrayList<>(mListeners)) l.onValueChange(Slider.this, getValue(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public float getValue() {
        return mValueFrom + (mValueTo - mValueFrom) * getProgress() / STEPS;
    }

    public void setValue(float value) {
        if (value < mValueFrom || value > mValueTo) throw new IllegalStateException("Slider value(" + value + ") must be greater or equal to valueFrom(" + mValueFrom + "), and lower or equal to valueTo(" + mValueTo + ")");
        setProgress(mValueTo == mValueFrom ? 0 : Math.round((value - mValueFrom) / (mValueTo - mValueFrom) * STEPS));
    }

    public float getValueFrom() {
        return mValueFrom;
    }

    /**
     * The step stays while the value moves, so on 0..1 at 0.5 a valueFrom of 0.5 gives 0.75. The
     * library keeps the value.
     */
    public void setValueFrom(float valueFrom) {
        mValueFrom = valueFrom;
    }

    public float getValueTo() {
        return mValueTo;
    }

    public void setValueTo(float valueTo) {
        float value = getValue();
        mValueTo = valueTo;
        if (value <= valueTo && value >= mValueFrom) setValue(value);
    }

    public void addOnChangeListener(OnChangeListener listener) {
        mListeners.add(listener);
    }

    public void clearOnChangeListeners() {
        mListeners.clear();
    }
}
