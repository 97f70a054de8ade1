/*
 * Measures TightTextView under native graphics and compares its measured width with the bounds of
 * the same string in a plain TextPaint, so the view's width is expected to equal the tight glyph
 * bounds of its text. newView builds a view showing Hello at size 30 and already measured, so each
 * test changes one property afterwards and measures again. A third test checks that a colour
 * change invalidates the view.
 */
package com.twitter.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.TypefaceUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TightTextViewTest {

    /**
     * An UNSPECIFIED spec lets the view take whatever width its text needs.
     */
    private static final int UNSPECIFIED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    private static TightTextView newView() {
        TightTextView view = new TightTextView(RuntimeEnvironment.getApplication(), null);
        view.setText("Hello");
        view.setTextSize(30);
        // Measured once here so the later measure in each test shows the effect of the change
        // alone.
        view.measure(UNSPECIFIED, UNSPECIFIED);
        return view;
    }

    private static int textWidth(TextPaint paint) {
        Rect bounds = new Rect();
        // getTextBounds gives the ink box of all five characters, the tight width the view is
        // compared against.
        paint.getTextBounds("Hello", 0, 5, bounds);
        return bounds.width();
    }

    /** A new text size after the view is built is measured at that size. */
    @Test
    public void aLargerTextSizeWidensTheMeasuredText() {
        TightTextView view = newView();

        view.setTextSize(60);
        view.measure(UNSPECIFIED, UNSPECIFIED);

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(60);
        assertEquals(textWidth(paint), view.getMeasuredWidth());
    }

    /** A bold style set after the view is built is measured in bold. */
    @Test
    public void aBoldStyleIsMeasuredInBold() {
        TightTextView view = newView();
        int regularWidth = view.getMeasuredWidth();

        // Style 1 matches Typeface.BOLD, which the reference paint applies.
        view.setFontStyle(1);
        view.measure(UNSPECIFIED, UNSPECIFIED);

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(30);
        TypefaceUtils.setTypeface(paint, Typeface.create(paint.getTypeface(), Typeface.BOLD), Typeface.BOLD);
        // Confirms bold really changes the width, so the equality below cannot pass with the
        // regular face.
        assertNotEquals(regularWidth, textWidth(paint));
        assertEquals(textWidth(paint), view.getMeasuredWidth());
    }

    /** A new text color is drawn, not left until something else redraws the view. */
    @Test
    public void aNewTextColorRedrawsTheView() {
        TightTextView view = newView();
        // The flag is cleared first so only the colour change can set it again.
        shadowOf(view).clearWasInvalidated();

        view.setTextColor(Color.RED);

        assertTrue(shadowOf(view).wasInvalidated());
    }
}
