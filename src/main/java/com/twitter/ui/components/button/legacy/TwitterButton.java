package com.twitter.ui.components.button.legacy;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * The app's own button: a rounded fill with its own pressed color, and a stroke when it is
 * bounded. Callers set the colors and the text appearance; the background is rebuilt from them.
 */
public class TwitterButton extends Button {

    private int fillColor;
    private int fillPressedColor;
    private int strokeColor;
    private int strokePressedColor;
    private boolean bounded;

    public TwitterButton(Context context) {
        super(context);
    }

    public TwitterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        updateBackground();
    }

    public int getFillPressedColor() {
        return fillPressedColor;
    }

    public void setFillPressedColor(int fillPressedColor) {
        this.fillPressedColor = fillPressedColor;
        updateBackground();
    }

    public boolean isBounded() {
        return bounded;
    }

    public void setBounded(boolean bounded) {
        this.bounded = bounded;
        updateBackground();
    }

    public void setStrokeColors(int strokeColor, int strokePressedColor) {
        this.strokeColor = strokeColor;
        this.strokePressedColor = strokePressedColor;
        updateBackground();
    }

    /** Applies a text appearance style to the label. */
    public void setButtonAppearance(int style) {
        setTextAppearance(style);
    }

    /** Follows a touch that a listener hands on: the button shows as pressed while it is down. */
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setPressed(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
        }
        return false;
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, shape(fillPressedColor, strokePressedColor));
        background.addState(new int[0], shape(fillColor, strokeColor));
        setBackground(background);
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        float density = getResources().getDisplayMetrics().density;
        shape.setCornerRadius(100 * density);
        shape.setColor(fill);
        if (bounded) {
            shape.setStroke(Math.max(1, Math.round(density)), stroke);
        }
        return shape;
    }
}
