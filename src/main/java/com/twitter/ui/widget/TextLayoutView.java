/*
 * Lightweight text view that measures and draws a single StaticLayout. setText and the paint
 * setters mark the layout invalid. onMeasure rebuilds it through buildLayout, which caches it by
 * the measured width, and onDraw draws it offset by the padding. Text and link colors come from
 * ColorStateLists resolved against the drawable state.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import unnamed.ColorResolver2;
import unnamed.DimenRes;
import unnamed.Preconditions2;
import unnamed.StyleableIds;
import unnamed.TextProcessor;
import unnamed.TypefaceProvider;
import unnamed.ViewUtils;

public class TextLayoutView extends View {
    private ColorStateList linkTextColors;
    private StaticLayout layout;
    /**
     * Cleared by invalidateLayout. Together with cachedWidth, it lets buildLayout reuse the layout
     * when the view is remeasured at the same width.
     */
    private boolean layoutValid;
    private boolean rtl;
    protected final TextPaint textPaint = new TextPaint();
    private ColorStateList textColors;
    private CharSequence text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private float spacingMultiplier = 1.0f;
    private float spacingExtra = 0.0f;
    private boolean singleLine = false;
    private int cachedWidth = 0;

    /**
     * Reads the attributes from a style resource id instead of an XML attribute set.
     */
    public TextLayoutView(Context context, int id) {
        super(context, null);
        TypedArray a = context.obtainStyledAttributes(id, StyleableIds.TextLayoutView);
        readAttributes(context, a);
        a.recycle();
    }

    public TextLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TextLayoutView, defStyle, 0);
        readAttributes(context, a);
        a.recycle();
    }

    /**
     * Returns false, without building a layout, when the padding leaves no width. The cache key is
     * the width before the padding is subtracted.
     */
    private boolean buildLayout(int widthConstraint, int widthMode) {
        if (this.layoutValid && widthConstraint == this.cachedWidth) {
            return true;
        }
        int widthConstraint2 = widthConstraint - (getPaddingLeft() + getPaddingRight());
        if (widthConstraint2 <= 0) {
            return false;
        }
        this.layoutValid = true;
        this.cachedWidth = widthConstraint;
        int layoutWidth = widthConstraint2;
        // Single-line text is laid out at its full measured width and ellipsized with
        // TruncateAt.END at the available width. Under an AT_MOST spec the layout shrinks to fit
        // the text: text 120 px wide in 300 available gives 120, and text 400 px wide gives 300.
        if (this.singleLine) {
            layoutWidth = ViewUtils.measureTextWidth(this.text, this.textPaint);
        } else if (widthMode == Integer.MIN_VALUE) {
            layoutWidth = Math.min(ViewUtils.measureTextWidth(this.text, this.textPaint), widthConstraint2);
        }
        StaticLayout staticLayout = new StaticLayout(this.text, 0, this.text.length(), this.textPaint, layoutWidth, this.alignment, this.spacingMultiplier, this.spacingExtra, false, TextUtils.TruncateAt.END, widthConstraint2);
        this.layout = staticLayout;
        return true;
    }

    private int measureWidth(int spec) {
        int widthSize = View.MeasureSpec.getSize(spec);
        // Mode 0 is UNSPECIFIED; in that mode the display width is used.
        if (View.MeasureSpec.getMode(spec) == 0) {
            return getContext().getResources().getDisplayMetrics().widthPixels;
        }
        return widthSize;
    }

    private void readAttributes(Context context, TypedArray a) {
        this.textPaint.setAntiAlias(true);
        // setText runs before the paint is configured. It only marks the layout invalid, so the
        // layout is built later with the final paint.
        setText(a.getText(StyleableIds.TextLayoutView_text));
        int textSize = a.getDimensionPixelSize(StyleableIds.TextLayoutView_textSize, getResources().getDimensionPixelSize(DimenRes.default_text_size));
        this.spacingExtra = a.getDimensionPixelSize(StyleableIds.TextLayoutView_lineSpacingExtra, (int) this.spacingExtra);
        this.spacingMultiplier = a.getFloat(StyleableIds.TextLayoutView_lineSpacingMultiplier, this.spacingMultiplier);
        this.textColors = ColorResolver2.resolveColorStateList(context, StyleableIds.TextLayoutView_textColor, a);
        this.linkTextColors = ColorResolver2.resolveColorStateList(context, StyleableIds.TextLayoutView_linkColor, a);
        // Text color defaults to opaque black and the link colors default to the text colors, so
        // both lists are non-null before updateColors and drawableStateChanged read them.
        ColorStateList colorStateList = this.textColors;
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(ViewCompat.MEASURED_STATE_MASK);
            this.textColors = colorStateList;
        }
        ColorStateList colorStateList2 = this.linkTextColors;
        if (colorStateList2 == null) {
            colorStateList2 = colorStateList;
        }
        this.linkTextColors = colorStateList2;
        updateColors();
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTypeface(TypefaceProvider.getInstance(context).regular);
        this.singleLine = a.getBoolean(StyleableIds.TextLayoutView_singleLine, false);
    }

    private void invalidateLayout() {
        this.layoutValid = false;
        requestLayout();
        invalidate();
    }

    private void updateColors() {
        // Invalidates only when either paint color actually changes.
        int color = this.textColors.getColorForState(getDrawableState(), 0);
        boolean changed = false;
        if (color != this.textPaint.getColor()) {
            this.textPaint.setColor(color);
            changed = true;
        }
        int color2 = this.linkTextColors.getColorForState(getDrawableState(), 0);
        if (color2 != this.textPaint.linkColor) {
            this.textPaint.linkColor = color2;
            changed = true;
        }
        if (changed) {
            invalidate();
        }
    }

    /**
     * In RTL the block is placed so its right edge meets the right padding, using the narrower of
     * the layout and ellipsized widths: a view 500 wide, with right padding 20 and a width of 200,
     * starts drawing at x 280.
     */
    void drawLayout(StaticLayout layout, Canvas canvas, boolean rtl) {
        canvas.save();
        if (rtl) {
            int width = Math.min(layout.getWidth(), layout.getEllipsizedWidth());
            canvas.translate((getWidth() - getPaddingRight()) - width, getPaddingTop());
        } else {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        layout.draw(canvas);
        canvas.restore();
    }

    int getLayoutHeight(StaticLayout layout) {
        return layout.getHeight();
    }

    @Override // android.view.View
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A list that is not stateful gives the same color in every state, so the lookup is
        // skipped unless at least one list is stateful.
        if (this.textColors.isStateful() || this.linkTextColors.isStateful()) {
            updateColors();
        }
    }

    int getLayoutWidth(StaticLayout layout) {
        // For single-line text the layout can be wider than the ellipsized width, so the smaller
        // of the two sets the measured width.
        return Math.min(layout.getWidth(), layout.getEllipsizedWidth());
    }

    public int getLineHeight() {
        StaticLayout staticLayout = this.layout;
        if (staticLayout == null || staticLayout.getLineCount() <= 0) {
            return 0;
        }
        return this.layout.getLineBottom(0) - this.layout.getLineTop(0);
    }

    public CharSequence getText() {
        return this.text;
    }

    public TextLayoutView setContentSize(float pxSize) {
        if (this.textPaint.getTextSize() != pxSize) {
            this.textPaint.setTextSize(pxSize);
            invalidateLayout();
        }
        return this;
    }

    public TextLayoutView setTypeface(Typeface typeface) {
        if (this.textPaint.getTypeface() != typeface) {
            this.textPaint.setTypeface(typeface);
            invalidateLayout();
        }
        return this;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        StaticLayout staticLayout = this.layout;
        // Nothing is drawn until onMeasure has built a layout, for example right after setText
        // clears it.
        if (staticLayout != null) {
            drawLayout(staticLayout, canvas, this.rtl);
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When buildLayout fails, the view measures 0 by 0 with MEASURED_STATE_TOO_SMALL
        // (16777216).
        if (buildLayout(measureWidth(widthMeasureSpec), View.MeasureSpec.getMode(widthMeasureSpec))) {
            StaticLayout staticLayout = this.layout;
            int widthSize = getPaddingLeft() + getPaddingRight() + getLayoutWidth(staticLayout);
            int heightSize = getPaddingTop() + getPaddingBottom() + getLayoutHeight(staticLayout);
            int width = View.resolveSize(widthSize, widthMeasureSpec);
            int height = View.resolveSize(heightSize, heightMeasureSpec);
            setMeasuredDimension(width, height);
            return;
        }
        setMeasuredDimension(16777216, 16777216);
    }

    public void setText(int id) {
        setText(getResources().getString(id));
    }

    public void setText(CharSequence text) {
        // A null result from normalize becomes an empty string. Text equal to the current text is
        // ignored, so no relayout happens.
        CharSequence newText = Preconditions2.defaultIfNull(TextProcessor.getInstance().normalize(text), "");
        if (!TextUtils.equals(newText, this.text)) {
            this.text = newText;
            this.layout = null;
            invalidateLayout();
        }
    }

    public void setTextWithVisibility(CharSequence text) {
        setText(text);
        // Visibility follows the argument, not the normalized text: only null hides the view
        // (GONE, 8), and an empty string stays VISIBLE (0).
        setVisibility(text == null ? 8 : 0);
    }
}
