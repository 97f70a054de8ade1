/*
 * Custom View that lays out and draws text through a StaticLayout, with optional line limits, an
 * expand and collapse affordance, and tappable links. Setters that affect the text, the paint or
 * the line limits call invalidateLayout, which drops the layout and the link handler. onMeasure
 * then rebuilds the layout from one of four sources, and onDraw draws it offset by the padding.
 * expand and collapse swap maxLines with a saved value, and the colors follow the drawable state
 * through two ColorStateLists.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import unnamed.ChevronSpanRenderer;
import unnamed.ContextUtils;
import unnamed.DimensionUtils;
import unnamed.CallableLazy;
import unnamed.Lazy;
import unnamed.ResourceIds26;
import unnamed.ColorResolver2;
import unnamed.AuthorLabelLayout;
import unnamed.TextLayoutUtils;
import unnamed.TextProcessor;
import unnamed.TypefaceProvider;
import unnamed.VisibilityCallbacks;
import unnamed.Assertions;
import unnamed.LinkTouchHandler;

public class TextContentView extends View {
    private int currentLinkColor;
    private int currentTextColor;
    /**
     * True while expand has raised maxLines to Integer.MAX_VALUE; savedMaxLines holds the limit to
     * return to.
     */
    private boolean expanded;

    private VisibilityCallbacks expandCollapseListener;
    private final boolean expandable;
    private final CharSequence expandText;
    protected StaticLayout layout;
    private final ChevronSpanRenderer layoutCache;
    private final ColorStateList textColors;
    private final ColorStateList linkTextColors;
    private LinkTouchHandler linkTouchHandler;
    /**
     * Used only after enablePrebuiltLayout is called; the builder is created on the first get.
     */
    private final Lazy<AuthorLabelLayout> lazyLayoutBuilder;
    private final int lineSpacingExtra;
    private final float lineSpacingMultiplier;
    protected final TextPaint textPaint;
    protected final TypefaceProvider typefaces;
    /**
     * Line limit derived from the available height for expandable views that set no limit. It is
     * computed on the first such measure and then reused, because maxLinesComputed is never set
     * back to false.
     */
    private int computedMaxLines = -1;
    private boolean maxLinesComputed = false;
    private boolean prebuiltLayoutEnabled = false;
    private CharSequence text = "";
    private final boolean rtl = ContextUtils.isRtl(getContext());
    private int savedMaxLines = -1;
    /**
     * -1 means no limit was set. In onMeasure, any value that is not positive builds a plain
     * StaticLayout with no line limit.
     */
    private int maxLines = -1;
    private int minLines = -1;

    private AuthorLabelLayout createLayoutBuilder() throws Exception {
        return new AuthorLabelLayout(getContext());
    }

    public TextContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.lazyLayoutBuilder = new CallableLazy<>(() -> createLayoutBuilder());
        this.layoutCache = new ChevronSpanRenderer(getContext());
        // Default callbacks passed into ellipsized layouts: onShow expands and onHide collapses.
        // setExpandCollapseClickListener can replace them.
        this.expandCollapseListener = new VisibilityCallbacks() {
            @Override // unnamed.VisibilityCallbacks
            public void onShow() {
                TextContentView.this.expand();
            }

            @Override // unnamed.VisibilityCallbacks
            public void onHide() {
                TextContentView.this.collapse();
            }
        };
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds26.TextContentView, defStyle, 0);
        try {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.textPaint = new TextPaint(1);
            this.typefaces = TypefaceProvider.getInstance(context);
            this.textPaint.setTypeface(this.typefaces.regular);
            this.lineSpacingMultiplier = a.getFloat(ResourceIds26.TextContentView_lineSpacingMultiplier, 1.0f);
            this.lineSpacingExtra = a.getDimensionPixelSize(ResourceIds26.TextContentView_lineSpacingExtra, 0);
            this.textColors = ColorResolver2.resolveColorStateList(context, ResourceIds26.TextContentView_textColor, a);
            this.linkTextColors = ColorResolver2.resolveColorStateList(context, ResourceIds26.TextContentView_linkColor, a);
            // Defaults to opaque black, since MEASURED_STATE_MASK is 0xFF000000.
            this.highlightColor = a.getColor(ResourceIds26.TextContentView_expandCollapseColor, ViewCompat.MEASURED_STATE_MASK);
            this.expandText = a.getString(ResourceIds26.TextContentView_expandText);
            this.collapseText = a.getString(ResourceIds26.TextContentView_collapseText);
            this.expandable = a.getBoolean(ResourceIds26.TextContentView_expandable, false);
            // Runs after both color lists are read. The line-limit setters only invalidate when
            // the attribute differs from the -1 the fields start with.
            updateColors();
            setMaxLines(a.getInt(ResourceIds26.TextContentView_maxLines, -1));
            setMinLines(a.getInt(ResourceIds26.TextContentView_minLines, -1));
            setContentSize(a.getDimension(ResourceIds26.TextContentView_contentSize, DimensionUtils.getDefaultSize()));
        } finally {
            a.recycle();
        }
    }

    /**
     * Used by setText to put back the limit saved before expansion, without invalidating on its
     * own, because setText invalidates right after.
     */
    private void restoreMaxLines() {
        if (this.expanded) {
            this.maxLines = this.savedMaxLines;
            this.expanded = false;
        }
    }

    /**
     * When a list is null, its last resolved color stays on the paint; that color is 0 until first
     * resolved.
     */
    private void updateColors() {
        int[] state = getDrawableState();
        ColorStateList colorStateList = this.textColors;
        if (colorStateList != null) {
            this.currentTextColor = colorStateList.getColorForState(state, 0);
        }
        ColorStateList colorStateList2 = this.linkTextColors;
        if (colorStateList2 != null) {
            this.currentLinkColor = colorStateList2.getColorForState(state, 0);
        }
        this.textPaint.setColor(this.currentTextColor);
        this.textPaint.linkColor = this.currentLinkColor;
    }

    /**
     * Returns to the limit saved by expand; setMaxLines invalidates only if that limit differs
     * from Integer.MAX_VALUE.
     */
    public void collapse() {
        if (this.expanded) {
            this.expanded = false;
            setMaxLines(this.savedMaxLines);
        }
    }

    void drawLayout(Canvas canvas) {
        StaticLayout staticLayout = this.layout;
        if (staticLayout == null) {
            return;
        }
        try {
            canvas.save();
            // In RTL the text block is right-aligned inside the padding, using the narrower of the
            // layout and ellipsized widths. For example, with a view 500 wide, right padding 20
            // and a layout 200 wide, drawing starts at x 280.
            if (this.rtl) {
                int w = Math.min(staticLayout.getWidth(), this.layout.getEllipsizedWidth());
                canvas.translate((getWidth() - getPaddingRight()) - w, getPaddingTop());
                this.layout.draw(canvas);
            } else {
                canvas.translate(getPaddingLeft(), getPaddingTop());
                this.layout.draw(canvas);
            }
            canvas.restore();
        } catch (Exception e) {
        }
    }

    public void expand() {
        if (!this.expanded) {
            this.expanded = true;
            // Saves the current limit, including -1, so that collapse can restore it.
            this.savedMaxLines = this.maxLines;
            setMaxLines(Integer.MAX_VALUE);
        }
    }

    private final CharSequence collapseText;
    private final int highlightColor;

    @Override // android.view.View
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateColors();
    }

    protected int getAvailableHeight(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int specHeight = View.MeasureSpec.getSize(measureSpec);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. For UNSPECIFIED the
        // screen height is used instead. The vertical padding is then subtracted.
        int height = (mode == 1073741824 || mode == Integer.MIN_VALUE) ? specHeight : getResources().getDisplayMetrics().heightPixels;
        return (height - getPaddingTop()) - getPaddingBottom();
    }

    protected int getAvailableWidth(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int specWidth = View.MeasureSpec.getSize(measureSpec);
        // Same rule as getAvailableHeight: an AT_MOST spec of 400 with 16 px padding on each side
        // gives 368, and an UNSPECIFIED spec starts from the display width.
        int width = (mode == 1073741824 || mode == Integer.MIN_VALUE) ? specWidth : getResources().getDisplayMetrics().widthPixels;
        return (width - getPaddingLeft()) - getPaddingRight();
    }

    public Layout getLayout() {
        return this.layout;
    }

    public int getLineCount() {
        StaticLayout staticLayout = this.layout;
        if (staticLayout != null) {
            return staticLayout.getLineCount();
        }
        return 0;
    }

    public int getLineHeight() {
        StaticLayout staticLayout = this.layout;
        if (staticLayout == null || staticLayout.getLineCount() <= 0) {
            return 0;
        }
        // Height of the first line only, including its line spacing; 0 before a layout exists or
        // when the layout has no lines.
        return this.layout.getLineBottom(0) - this.layout.getLineTop(0);
    }

    public int getMaxLines() {
        Assertions.assertMainThread();
        return this.maxLines;
    }

    @Override // android.view.View
    public int getPaddingTop() {
        // When the cache holds a prepared layout, its edge padding replaces the top padding
        // everywhere it is read: in the draw offset, in the measured height and in the max-lines
        // computation.
        if (this.layoutCache.getStaticLayout() != null) {
            return this.layoutCache.getEdgePadding();
        }
        return super.getPaddingTop();
    }

    public CharSequence getText() {
        Assertions.assertMainThread();
        return this.text;
    }

    public TextPaint getTextPaint() {
        return this.textPaint;
    }

    public TypefaceProvider getTypefaces() {
        return this.typefaces;
    }

    protected void invalidateLayout() {
        // The old layout and its link handler are dropped here. onMeasure builds a new layout,
        // and a new handler for spanned text.
        this.linkTouchHandler = null;
        this.layout = null;
        requestLayout();
    }

    public void enablePrebuiltLayout() {
        this.prebuiltLayoutEnabled = true;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLayout(canvas);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthConstraint = getAvailableWidth(widthMeasureSpec);
        int heightConstraint = getAvailableHeight(heightMeasureSpec);
        // With no room, the view measures 0 by 0 with MEASURED_STATE_TOO_SMALL (16777216) and
        // keeps whatever layout it already had.
        if (widthConstraint <= 0 || heightConstraint <= 0) {
            setMeasuredDimension(16777216, 16777216);
            return;
        }
        StaticLayout staticLayout = this.layout;
        // The layout is rebuilt only when it is missing or when its width or height differs from
        // the current constraints; the setters clear it through invalidateLayout.
        if (staticLayout == null || staticLayout.getWidth() != widthConstraint || this.layout.getHeight() != heightConstraint) {
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            // Expandable views with no explicit limit get one fitted to the height spec. That
            // value is written into maxLines, so later measures skip this branch.
            if (this.maxLines == -1 && this.expandable) {
                if (!this.maxLinesComputed) {
                    this.computedMaxLines = TextLayoutUtils.computeMaxLines(this.textPaint, widthConstraint, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, heightMeasureSpec, this.minLines, getPaddingTop(), getPaddingBottom());
                    this.maxLinesComputed = true;
                }
                this.maxLines = this.computedMaxLines;
            }
            // Sources are tried in order: the prebuilt builder, then the cache when prepare
            // succeeds, then an ellipsized layout for a positive maxLines, and otherwise a plain
            // layout. For example, after expand maxLines is Integer.MAX_VALUE, so the ellipsized
            // path runs with expanded set, while a non-expandable view with maxLines -1 gets the
            // plain layout.
            if (this.prebuiltLayoutEnabled) {
                this.layout = this.lazyLayoutBuilder.get().buildLayout(this.text, this.textPaint, this.lineSpacingMultiplier, this.lineSpacingExtra, widthConstraint);
            } else if (this.layoutCache.prepare(this.text, this.textPaint, this.lineSpacingMultiplier, this.lineSpacingExtra, widthConstraint)) {
                this.layout = this.layoutCache.getStaticLayout();
            } else {
                int i = this.maxLines;
                if (i > 0) {
                    this.layout = TextLayoutUtils.createEllipsizedLayout(this.text, this.textPaint, widthConstraint, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false, i, this.expandable, this.expanded, this.expandText, this.collapseText, this.highlightColor, this.expandCollapseListener);
                } else {
                    this.layout = new StaticLayout(this.text, this.textPaint, widthConstraint, alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
                }
            }
            // Only Spanned text gets a link handler, and it is bound to the layout just built.
            if (this.text instanceof Spanned) {
                this.linkTouchHandler = new LinkTouchHandler(this, this.layout);
            }
        }
        // Extra height for minLines from TextLayoutUtils is added to the layout height.
        // resolveSize then uses the spec size for EXACTLY specs and caps the size for AT_MOST
        // specs.
        int extraPadding = TextLayoutUtils.getExtraPadding(this.layout, this.textPaint, this.minLines);
        int widthSize = getPaddingLeft() + getPaddingRight() + this.layout.getWidth();
        int heightSize = this.layout.getHeight() + extraPadding + getPaddingTop() + getPaddingBottom();
        int width = View.resolveSize(widthSize, widthMeasureSpec);
        setMeasuredDimension(width, View.resolveSize(heightSize, heightMeasureSpec));
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        LinkTouchHandler handler = this.linkTouchHandler;
        // Links get the touch first; the event reaches the default View handling only when there
        // is no handler or the handler does not consume it.
        return (handler != null && handler.handleTouchEvent(event)) || super.onTouchEvent(event);
    }

    public void setContentSize(float pxSize) {
        // Skipped when the size is unchanged, so repeated calls do not force a new layout pass.
        if (this.textPaint.getTextSize() != pxSize) {
            this.textPaint.setTextSize(pxSize);
            invalidateLayout();
        }
    }

    public void setContentTypeface(Typeface typeface) {
        // Compared by reference, so an equal but distinct Typeface object still triggers a
        // relayout.
        if (this.textPaint.getTypeface() != typeface) {
            this.textPaint.setTypeface(typeface);
            invalidateLayout();
        }
    }

    public void setExpandCollapseClickListener(VisibilityCallbacks expandCollapseClickListener) {
        // Takes effect the next time an ellipsized layout is built, which happens after the next
        // invalidateLayout or size change.
        this.expandCollapseListener = expandCollapseClickListener;
    }

    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            invalidateLayout();
        }
    }

    public void setMinLines(int minLines) {
        if (this.minLines != minLines) {
            this.minLines = minLines;
            invalidateLayout();
        }
    }

    public void setText(CharSequence text) {
        // Any expansion is undone first, so new text starts at the collapsed limit.
        restoreMaxLines();
        this.text = TextProcessor.getInstance().normalize(text);
        invalidateLayout();
    }

    public void setTextWithVisibility(CharSequence text) {
        setText(text);
        // Hidden with GONE (8) only when the text is null or empty and no minLines is set;
        // otherwise set to VISIBLE (0).
        if (this.minLines == -1 && TextUtils.isEmpty(text)) {
            setVisibility(8);
        } else {
            setVisibility(0);
        }
    }
}
