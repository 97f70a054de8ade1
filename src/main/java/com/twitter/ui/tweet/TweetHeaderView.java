/*
 * Draws a tweet header row (optional icon, name, badge, username, timestamp) directly onto the
 * canvas with StaticLayouts rather than child views. The setters store text or flags, drop cached
 * layouts and request layout. onMeasure then rebuilds or reuses the layouts, sizes the badge and
 * icon, and computes every vertical offset and the widths. onDraw works out horizontal positions,
 * mirrored for right-to-left locales, and paints each element with one shared TextPaint that is
 * reconfigured before each text element. Badge and icon drawables come from CallableLoader
 * subscriptions whose callbacks store the drawable and request another measure pass, while
 * drawableStateChanged turns the color lists into the ints that onDraw uses.
 */
package com.twitter.ui.tweet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.Objects;

import unnamed.TextTransformer;
import unnamed.LocaleUtils;
import unnamed.TypefaceProvider;
import unnamed.FeatureSwitches;
import unnamed.DefaultStyles;
import unnamed.DefaultTextSizes;
import unnamed.ResourceIds26;
import unnamed.CallableLoader;
import unnamed.ColorResolver2;
import unnamed.LayoutMetrics;
import unnamed.StringUtilsKt;
import unnamed.ViewUtils;
import unnamed.DrawableResolver;
import unnamed.TextPaintUtils;
import unnamed.Dimens;
import unnamed.NullableOptional;
import unnamed.BidiUtils;
import io.reactivex.disposables.CompositeDisposable;

public class TweetHeaderView extends ViewGroup {
    /**
     * Read once at construction, so the mirroring in onDraw follows the locale direction at that
     * moment.
     */
    private final boolean rtl;
    /**
     * Scratch rectangle refilled by getTextBounds for each text element during onMeasure.
     */
    private final Rect textBounds;
    /**
     * Union of the name and username rectangles actually drawn in the last onDraw, in view
     * coordinates; clearLayouts empties it.
     */
    private final Rect contentBounds;
    private final TextPaint textPaint;
    /**
     * Holds the primary-badge load started by setContent, while badgeSubscription holds the
     * secondary-badge load; both are cleared before a new load so a late result from earlier
     * content cannot set the badge.
     */
    private final CompositeDisposable nameSubscription;
    private final CompositeDisposable badgeSubscription;
    /**
     * Holds the pencil icon load from showAlternateIcon.
     */
    private final CompositeDisposable iconSubscription;
    private ColorStateList alternateNameColor;
    /**
     * Set by showAlternateIcon and reset by clearLayouts; while true, drawableStateChanged picks
     * alternateNameColor for the name.
     */
    private boolean alternateColorsEnabled;
    private CallableLoader<NullableOptional<Drawable>> alternatePencilIconSource;
    private ColorStateList badgeTint;
    private int badgeWidth;
    private int badgeY;
    private int badgeHeight;
    private Drawable badge;
    private CharSequence name;
    private CallableLoader<NullableOptional<Drawable>> badgeSource;
    /**
     * Top translation of the main text line (the name, or the username when there is no name)
     * after the last measure.
     */
    private int centerOffset;
    /**
     * Natural width from the last onMeasure, before resolveSize clamps it to the measure spec.
     */
    private int calculatedWidth;
    private TypefaceProvider fontConfig;
    private int horizontalSpacing;
    private int iconHeight;
    private ColorStateList iconTint;
    private int iconY;
    private int iconSpacing;
    private int iconWidth;
    private Drawable icon;
    private StaticLayout nameLayout;
    private int nameY;
    private int nameLineSpacing;
    private int nameColor;
    private ColorStateList primaryNameColor;
    private int usernameY;
    private String username;
    private StaticLayout usernameLayout;
    private int usernameColor;
    private ColorStateList usernameColorStates;
    private StaticLayout timestampLayout;
    private int timestampY;
    private int timestampColor;
    private String timestampText;
    /**
     * timestampText with a middle-dot separator added when the timestamp is aligned to the start;
     * this is the string that is measured and drawn.
     */
    private String displayTimestamp;
    /**
     * When false, the timestamp is pinned to the far edge of the view instead of following the
     * username.
     */
    private boolean timestampAlignStart;
    /**
     * Only changes placement when stackUsername is also set: the timestamp then sits on the second
     * line after the username.
     */
    private boolean showTimestampNextToUsername;
    /**
     * Style color kept so that resetTimestampColor can restore it after setTimestampColor.
     */
    private ColorStateList defaultTimestampColor;
    private ColorStateList timestampColorStates;
    private float textSize;
    private CallableLoader<NullableOptional<Drawable>> primaryIconSource;
    private CallableLoader<NullableOptional<Drawable>> pencilIconSource;
    private int stackSpacing;
    /**
     * When true, the username is laid out on its own line below the name, stackSpacing pixels
     * under it.
     */
    private boolean stackUsername;

    /**
     * Builds the view from a style resource id with no AttributeSet. The field setup repeats the
     * other full constructor. setWillNotDraw(false) is required because a ViewGroup otherwise
     * skips onDraw, and onDraw is the only place anything is rendered.
     */
    public TweetHeaderView(Context context, int styleId) {
        super(context, null);
        rtl = LocaleUtils.isRtl();
        textBounds = new Rect();
        contentBounds = new Rect();
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        nameSubscription = new CompositeDisposable();
        badgeSubscription = new CompositeDisposable();
        iconSubscription = new CompositeDisposable();
        centerOffset = 0;
        alternateColorsEnabled = false;
        setWillNotDraw(false);
        // The TypedArray is read entirely inside readAttributes and recycled straight after, so
        // nothing may keep a reference to it.
        TypedArray a = context.obtainStyledAttributes(styleId, ResourceIds26.tweetHeaderView);
        readAttributes(context, a);
        a.recycle();
    }

    /**
     * Delegates with the default style attribute so XML-inflated headers pick up the theme's
     * style.
     */
    public TweetHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, DefaultStyles.tweetHeaderViewStyle);
    }

    public TweetHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rtl = LocaleUtils.isRtl();
        textBounds = new Rect();
        contentBounds = new Rect();
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        nameSubscription = new CompositeDisposable();
        badgeSubscription = new CompositeDisposable();
        iconSubscription = new CompositeDisposable();
        centerOffset = 0;
        alternateColorsEnabled = false;
        setWillNotDraw(false);

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds26.tweetHeaderView, defStyleAttr, 0);
        readAttributes(context, a);
        a.recycle();
    }

    /**
     * Returns the top y for a drawable of the given height, centered within the font's
     * ascent-to-descent span and shifted by minus centerOffSet, which equals nameY when
     * nameBaseline is passed. Example: a span of 20, height 14 and centerOffSet 2 give round(3 -
     * 2) = 1. The textPaint must already carry the name's size and typeface, as it does at the
     * call sites in onMeasure.
     */
    private int baselineOffset(int centerOffSet, int height) {
        final Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.round(((fm.descent - fm.ascent) - height) / 2.0 - centerOffSet);
    }

    /**
     * The text size starts from the default rather than a style attribute, and the spacings come
     * from dimension resources, so a style cannot change them. The four drawable attributes are
     * kept as loaders, so nothing is loaded here. The timestamp color list is stored twice so it
     * can be restored later.
     */
    private void readAttributes(Context context, TypedArray a) {
        fontConfig = TypefaceProvider.getInstance(context);
        textSize = DefaultTextSizes.defaultSize();

        primaryNameColor = ColorResolver2.resolveColorStateList(context, ResourceIds26.tweetHeaderViewNameColor, a);
        alternateNameColor = ColorResolver2.resolveColorStateList(context, ResourceIds26.tweetHeaderViewAlternateNameColor, a);

        timestampColorStates = defaultTimestampColor = ColorResolver2.resolveColorStateList(context, ResourceIds26.tweetHeaderViewTimestampColor, a);
        usernameColorStates = ColorResolver2.resolveColorStateList(context, ResourceIds26.tweetHeaderViewUsernameColor, a);

        badgeTint = ColorResolver2.resolveColorStateList(context, ResourceIds26.tweetHeaderViewBadgeTint, a);
        iconTint = ColorResolver2.resolveColorStateList(context, ResourceIds26.tweetHeaderViewIconTint, a);

        nameLineSpacing = a.getDimensionPixelSize(ResourceIds26.tweetHeaderViewNameLineSpacing, 0);
        horizontalSpacing = getResources().getDimensionPixelSize(Dimens.tweetHeaderHorizontalSpacing);
        iconSpacing = getResources().getDimensionPixelSize(Dimens.tweetHeaderIconSpacing);
        stackSpacing = a.getDimensionPixelSize(ResourceIds26.tweetHeaderViewStackSpacing, 0);
        stackUsername = a.getBoolean(ResourceIds26.tweetHeaderViewStackUsername, false);

        badgeSource = DrawableResolver.resolveDrawable(a, this, ResourceIds26.tweetHeaderViewBadge);
        primaryIconSource = DrawableResolver.resolveDrawable(a, this, ResourceIds26.tweetHeaderViewIcon);
        pencilIconSource = DrawableResolver.resolveDrawable(a, this, ResourceIds26.tweetHeaderViewPencilIcon);
        alternatePencilIconSource = DrawableResolver.resolveDrawable(a, this, ResourceIds26.tweetHeaderViewAlternatePencilIcon);

        timestampAlignStart = a.getBoolean(ResourceIds26.tweetHeaderViewTimestampAlignStart, false);
        showTimestampNextToUsername = a.getBoolean(ResourceIds26.tweetHeaderViewShowTimestampNextToUsername, false);
    }

    /**
     * mutate() is called before the color filter so the tint stays on this drawable instance and
     * not on state shared with other users of the same resource. SRC_ATOP recolors the opaque
     * pixels and keeps the alpha. A state with no match gives color 0.
     */
    private void tintBadge(int[] stateSet, NullableOptional<Drawable> drawableOptional) throws Exception {
        if (drawableOptional.isPresent()) {
            drawableOptional.get().mutate();
            drawableOptional.get().setColorFilter(badgeTint.getColorForState(stateSet, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Same steps as tintBadge, but using iconTint.
     */
    private void tintIcon(int[] stateSet, NullableOptional<Drawable> drawableOptional) throws Exception {
        if (drawableOptional.isPresent()) {
            drawableOptional.get().mutate();
            drawableOptional.get().setColorFilter(iconTint.getColorForState(stateSet, 0), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Both badge paths write the same badge field; a new drawable changes the measured width, so
     * layout is requested.
     */
    private void applyPrimaryBadge(NullableOptional<Drawable> drawableOptional) throws Exception {
        badge = drawableOptional.orElse(null);
        requestLayout();
    }

    private void applySecondaryBadge(NullableOptional<Drawable> drawableOptional) throws Exception {
        badge = drawableOptional.orElse(null);
        requestLayout();
    }

    private void applyIcon(NullableOptional<Drawable> drawableOptional) throws Exception {
        icon = drawableOptional.orElse(null);
        requestLayout();
    }

    /**
     * Forces the next onMeasure to rebuild all three text layouts. It also drops the icon and the
     * alternate-color flag, so any pencil icon from showAlternateIcon is lost on setContent,
     * setContentSize, setShowTimestampNextToUsername or setStackUsername. The badge is left as is.
     */
    private void clearLayouts() {
        nameLayout = null;
        usernameLayout = null;
        timestampLayout = null;
        alternateColorsEnabled = false;
        icon = null;
        contentBounds.setEmpty();
    }

    /**
     * Text changes are not detected here; callers null the layout when the text changes. Only the
     * two widths are compared.
     */
    private static boolean needsRelayout(StaticLayout layout, int desiredWidth, int ellipsizedWidth) {
        return layout == null ||
            (layout.getWidth() != desiredWidth) ||
            (layout.getEllipsizedWidth() != ellipsizedWidth);
    }

    /**
     * Example: "5m" aligned to the start gives "· 5m". In a right-to-left locale, text that is not
     * right-to-left gives "5m ·", so the dot still falls between the username and the timestamp.
     * When the timestamp is not aligned to the start, or the text is null, it is copied unchanged.
     */
    private void updateDisplayTimestamp() {
        if (timestampAlignStart && !StringUtilsKt.isNullOrEmpty(timestampText)) {
            if (rtl && !BidiUtils.isRtlText(timestampText)) {
                displayTimestamp = timestampText + " \u00B7";
            } else {
                displayTimestamp = "\u00B7 " + timestampText;
            }
        } else {
            displayTimestamp = timestampText;
        }
    }

    /**
     * Converts each color list into the int that onDraw paints with. A null list leaves the
     * previous int in place. The alternate name color is used only when the flag is set and that
     * list exists.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        final int[] stateSet = getDrawableState();

        if (primaryNameColor != null) {
            if (alternateColorsEnabled && alternateNameColor != null) {
                nameColor = alternateNameColor.getColorForState(stateSet, 0);
            } else {
                nameColor = primaryNameColor.getColorForState(stateSet, 0);
            }
        }
        if (timestampColorStates != null) {
            timestampColor = timestampColorStates.getColorForState(stateSet, 0);
        }
        if (usernameColorStates != null) {
            usernameColor = usernameColorStates.getColorForState(stateSet, 0);
        }

        if (badgeTint != null) {
            // Loads the drawables again and tints whatever instance the loader returns. These
            // subscriptions are not added to any CompositeDisposable. The icon tint goes to
            // primaryIconSource, the same source setContent uses for the primary badge.
            badgeSource.load().subscribe(drawableOptional -> tintBadge(stateSet, drawableOptional));
        }
        if (iconTint != null) {
            primaryIconSource.load().subscribe(drawableOptional -> tintIcon(stateSet, drawableOptional));
        }
    }

    /**
     * Sum of the natural element widths, which the caller can use even when the measure spec
     * forced a different size.
     */
    public int getCalculatedWidth() {
        return calculatedWidth;
    }

    public int getCenterOffset() {
        return centerOffset;
    }

    public void resetTimestampColor() {
        setTimestampColor(defaultTimestampColor);
    }

    /**
     * Primary badge takes precedence over the secondary one, and its drawable comes from
     * primaryIconSource. Empty strings become null so that measurement skips those elements.
     * clearLayouts runs after setTimestampText, so every layout is rebuilt even if the timestamp
     * is unchanged.
     */
    public void setContent(String name, String username, String timestamp, boolean showPrimaryBadge, boolean showSecondaryBadge) {
        nameSubscription.clear();
        badgeSubscription.clear();
        if (showPrimaryBadge) {
            nameSubscription.add(primaryIconSource.load().subscribe(drawableOptional -> applyPrimaryBadge(drawableOptional)));
        } else if (showSecondaryBadge) {
            badgeSubscription.add(badgeSource.load().subscribe(drawableOptional -> applySecondaryBadge(drawableOptional)));
        } else {
            badge = null;
        }

        this.name = StringUtilsKt.isNullOrEmpty(name) ? null : name;
        this.username = StringUtilsKt.isNullOrEmpty(username) ? null : username;

        setTimestampText(timestamp);
        clearLayouts();
        invalidate();
        requestLayout();
    }

    /**
     * Horizontal positions are computed here, and vertical ones come from onMeasure. A value of -1
     * marks an absent element and is never used, because each draw step checks the same null
     * condition.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();

        int iconX;
        int nameLayoutX;
        int badgeX;
        int usernameLayoutX;
        int timestampLayoutX = -1;

        // Mirror of the left-to-right branch below: each element's x is its right edge minus its
        // width.
        if (rtl) {
            // lay out from the right edge towards the left
            int x;
            if (icon != null) {
                iconX = width - iconWidth;
                x = width - (iconWidth + iconSpacing);
            } else {
                x = width;
                iconX = -1;
            }
            if (nameLayout != null) {
                nameLayoutX = x - nameLayout.getEllipsizedWidth();
                x -= nameLayout.getEllipsizedWidth();
            } else {
                nameLayoutX = -1;
            }
            int next;
            if (badge != null) {
                final int badgeRight = x - iconSpacing;
                badgeX = badgeRight - badgeWidth;
                next = badgeRight - (badgeWidth + horizontalSpacing);
            } else {
                next = x - horizontalSpacing;
                badgeX = -1;
            }
            if (usernameLayout != null) {
                if (stackUsername) {
                    // stacked username is aligned with the right edge
                    usernameLayoutX = width - usernameLayout.getEllipsizedWidth();
                    // width is reused as the right edge of the second line so that a timestamp
                    // next to the stacked username lands just to its left.
                    width -= usernameLayout.getEllipsizedWidth() + horizontalSpacing;
                } else {
                    usernameLayoutX = next - usernameLayout.getEllipsizedWidth();
                    next -= usernameLayout.getEllipsizedWidth() + horizontalSpacing;
                }
            } else {
                usernameLayoutX = -1;
            }
            if (timestampLayout != null) {
                if (timestampAlignStart) {
                    if (showTimestampNextToUsername && stackUsername && usernameLayout != null) {
                        timestampLayoutX = width - timestampLayout.getWidth();
                    } else {
                        timestampLayoutX = next - timestampLayout.getWidth();
                    }
                } else {
                    // A timestamp not aligned to the start is pinned to the left edge, the far end
                    // in this direction.
                    timestampLayoutX = 0;
                }
            }
        } else {
            // lay out from the left edge towards the right
            int x;
            if (icon != null) {
                // Left-to-right example: icon 16, iconSpacing 4, name 100, badge 14,
                // horizontalSpacing 8 give icon at 0, name at 20, badge at 124, and username at
                // 124 + 14 + 8 = 146.
                x = iconWidth + iconSpacing;
                iconX = 0;
            } else {
                x = 0;
                iconX = -1;
            }
            if (nameLayout != null) {
                nameLayoutX = x;
                x += nameLayout.getEllipsizedWidth();
            } else {
                nameLayoutX = -1;
            }
            int next;
            if (badge != null) {
                badgeX = x + iconSpacing;
                next = badgeX + badgeWidth + horizontalSpacing;
            } else {
                next = x + horizontalSpacing;
                badgeX = -1;
            }
            // end of the stacked username line
            int stackedEnd;
            if (usernameLayout != null) {
                if (stackUsername) {
                    // Stacked username starts at x 0 on the second line, and a timestamp next to
                    // it starts after its width plus spacing.
                    stackedEnd = usernameLayout.getEllipsizedWidth() + horizontalSpacing;
                    usernameLayoutX = 0;
                } else {
                    usernameLayoutX = next;
                    next += usernameLayout.getEllipsizedWidth() + horizontalSpacing;
                    stackedEnd = 0;
                }
            } else {
                stackedEnd = 0;
                usernameLayoutX = -1;
            }
            if (timestampLayout != null) {
                if (timestampAlignStart) {
                    if (showTimestampNextToUsername && stackUsername && usernameLayout != null) {
                        timestampLayoutX = stackedEnd;
                    } else {
                        timestampLayoutX = next;
                    }
                } else {
                    // A timestamp not aligned to the start is pinned to the right edge.
                    timestampLayoutX = width - timestampLayout.getWidth();
                }
            }
        }

        if (icon != null) {
            canvas.save();
            canvas.translate(iconX, iconY);
            icon.setBounds(0, 0, iconWidth, iconHeight);
            icon.draw(canvas);
            canvas.restore();
        }

        if (nameLayout != null) {
            canvas.save();
            canvas.translate(nameLayoutX, nameY);
            // The shared paint is reset to this element's size, typeface and color before each
            // layout draws.
            textPaint.setTextSize(textSize);
            TextPaintUtils.apply(textPaint, fontConfig);
            textPaint.setColor(nameColor);
            nameLayout.draw(canvas);
            canvas.restore();
            contentBounds.set(nameLayoutX, nameY, nameLayoutX + nameLayout.getEllipsizedWidth(), nameY + nameLayout.getHeight());
        }

        // The name may change the typeface through TextPaintUtils.apply, so it is set back to
        // regular for the username and the timestamp.
        textPaint.setTypeface(fontConfig.regular);

        if (usernameLayout != null) {
            canvas.save();
            canvas.translate(usernameLayoutX, usernameY);
            textPaint.setTextSize(textSize);
            textPaint.setColor(usernameColor);
            usernameLayout.draw(canvas);
            canvas.restore();
            contentBounds.union(usernameLayoutX, usernameY,
                usernameLayoutX + usernameLayout.getEllipsizedWidth(), usernameY + usernameLayout.getHeight());
        }

        if (badge != null) {
            canvas.save();
            canvas.translate(badgeX, badgeY);
            badge.setBounds(0, 0, badgeWidth, badgeHeight);
            badge.draw(canvas);
            canvas.restore();
        }

        if (timestampLayout != null) {
            canvas.save();
            canvas.translate(timestampLayoutX, timestampY);
            textPaint.setTextSize(textSize);
            textPaint.setColor(timestampColor);
            timestampLayout.draw(canvas);
            canvas.restore();
        }
    }

    @SuppressLint("DrawAllocation")
    @SuppressWarnings("NullableProblems")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int nameWidth = 0;
        int usernameWidth = 0;
        int timestampWidth = 0;
        int nameHeight = 0;
        int usernameHeight = 0;
        int timestampHeight = 0;
        int nameBaseline = 0;
        int usernameBaseline = 0;
        int timestampBaseline = 0;

        // measure timestamp first. needed for combined username/timestamp measurement
        int requiredWidth = 0;
        int stackedWidth = 0;
        if (displayTimestamp != null) {
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(fontConfig.regular);
            timestampWidth = ViewUtils.measureText(displayTimestamp, textPaint);
            // The timestamp is never ellipsized: both width arguments are its full measured width.
            if (needsRelayout(timestampLayout, timestampWidth, timestampWidth)) {
                timestampLayout = new StaticLayout(displayTimestamp, textPaint, ViewUtils.measureText(displayTimestamp, textPaint),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            }
            // With a stacked username and the timestamp beside it, the timestamp's width counts
            // toward the second line instead of the first.
            if (showTimestampNextToUsername && stackUsername) {
                stackedWidth += timestampLayout.getWidth()  + horizontalSpacing;
            } else {
                requiredWidth += timestampLayout.getWidth() + horizontalSpacing;
            }

            textPaint.getTextBounds(displayTimestamp, 0, displayTimestamp.length(), textBounds);
            timestampBaseline = LayoutMetrics.baseline(timestampLayout, textBounds);
            timestampHeight = LayoutMetrics.height(textBounds);
            // initial value, may be adjusted to match name/username in final step
            timestampY = -timestampBaseline;
        }

        // measure badge
        if (badge != null) {
            // Badge height is the text size truncated to int, and its width keeps the aspect
            // ratio. Example: size 15.5 gives 15, and a 24x20 drawable gives a width of 15 * 24 /
            // 20 = 18.
            badgeHeight = (int) textSize;
            badgeWidth = (badgeHeight * badge.getIntrinsicWidth() / badge.getIntrinsicHeight());
            // padding
            requiredWidth += badgeWidth + iconSpacing;
        } else {
            badgeHeight = badgeWidth = 0;
        }

        // measure icon
        if (icon != null) {
            iconHeight = (int) textSize;
            iconWidth = (iconHeight * icon.getIntrinsicWidth() / icon.getIntrinsicHeight());
            // padding
            requiredWidth += iconWidth + iconSpacing;
        } else {
            iconWidth = iconHeight = 0;
        }

        if (name != null) {
            // The transformed text replaces the stored name.
            name = TextTransformer.instance().transform(name);
            textPaint.setTextSize(textSize);
            TextPaintUtils.apply(textPaint, fontConfig);
            nameWidth = ViewUtils.measureText(name, textPaint);
            // Example: widthSize 300, timestamp 40 + 8, badge 18 + 4 gives requiredWidth 70, so a
            // 260-pixel name is ellipsized to 230. The layout keeps the full width and truncates
            // at the end.
            final int ellipsizedWidth = Math.min(nameWidth, widthSize - requiredWidth);
            if (needsRelayout(nameLayout, nameWidth, ellipsizedWidth)) {
                nameLayout = new StaticLayout(name, 0, name.length(), textPaint, nameWidth, Layout.Alignment.ALIGN_NORMAL,
                    1.0f, nameLineSpacing, false, TextUtils.TruncateAt.END, ellipsizedWidth);
            }

            textPaint.getTextBounds(name.toString(), 0, name.length(), textBounds);
            nameHeight = LayoutMetrics.height(textBounds);
            nameBaseline = LayoutMetrics.baseline(nameLayout, textBounds);
            requiredWidth += nameLayout.getEllipsizedWidth();
            // The name's top translation also becomes the center offset unless later steps shift
            // it.
            centerOffset = nameY = -nameBaseline;
            // center badge and icon on the name
            badgeY = baselineOffset(nameBaseline, badgeHeight);
            iconY = baselineOffset(nameBaseline, iconHeight);
        } else {
            nameY = 0;
        }

        // measure username in the space left on its line
        final int availableWidth = widthSize - (stackUsername ? stackedWidth : requiredWidth);
        if (username != null && availableWidth > 0) {
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(fontConfig.regular);

            usernameWidth = ViewUtils.measureText(username, textPaint);
            final int ellipsizedWidth = Math.min(usernameWidth, availableWidth);
            if (needsRelayout(usernameLayout, usernameWidth, ellipsizedWidth)) {
                usernameLayout = new StaticLayout(username, 0, username.length(), textPaint, usernameWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false, TextUtils.TruncateAt.END, ellipsizedWidth);
            }

            textPaint.getTextBounds(username, 0, username.length(), textBounds);
            usernameBaseline = LayoutMetrics.baseline(usernameLayout, textBounds);
            usernameHeight = LayoutMetrics.height(textBounds);

            if (stackUsername) {
                stackedWidth += usernameLayout.getEllipsizedWidth();
                // place the username below the name
                if (nameLayout != null) {
                    // The stacked username's top sits stackSpacing below the name layout's bottom.
                    usernameY = nameY + nameLayout.getHeight() + stackSpacing;
                } else {
                    usernameY = -usernameBaseline;
                }
            } else {
                requiredWidth += usernameLayout.getEllipsizedWidth() + horizontalSpacing;

                // center on name baseline based on font height
                final int difference = nameHeight - usernameHeight;
                usernameY = -usernameBaseline;
                if (nameLayout != null) {
                    if (difference > 0) {
                        usernameY += difference;
                    } else {
                        nameY -= difference;
                        badgeY -= difference;
                        iconY -= difference;
                        centerOffset = nameY;
                    }
                } else {
                    centerOffset = usernameY;
                }
            }
        } else {
            usernameLayout = null;
            usernameY = 0;
        }
        // Final vertical pass for the timestamp. difference compares the tallest relevant element
        // with the timestamp. A positive value moves the timestamp down; otherwise the other
        // elements move down and the center offset follows the main line.
        if (timestampLayout != null) {
            // update timestamp y relative to username and name
            if (showTimestampNextToUsername) {
                if (stackUsername && usernameLayout != null) {
                    // match timestamp baseline with the stacked username
                    timestampY = usernameY + (usernameBaseline - timestampBaseline);
                }
            }
            final int difference;
            if (nameLayout != null && usernameLayout != null && !stackUsername) {
                // reposition name, badge & icon y relative to timestamp bottom
                difference = Math.max(nameHeight, usernameHeight) - timestampHeight;
            } else {
                if (showTimestampNextToUsername && stackUsername && usernameLayout != null) {
                    // reposition username y relative to timestamp bottom
                    difference = usernameHeight - timestampHeight;
                } else if (nameLayout != null || usernameLayout != null) {
                    // reposition timestamp middle relative to single element
                    difference = (nameLayout != null) ? nameHeight - timestampHeight : usernameHeight - timestampHeight;
                } else {
                    difference = 0;
                }
            }

            if (difference > 0) {
                timestampY += difference;
            } else {
                // In the stacked, next-to-username case only the username line moves, and the name
                // row above it stays put.
                if (!(showTimestampNextToUsername && stackUsername && usernameLayout != null)) {
                    nameY -= difference;
                    badgeY -= difference;
                    iconY -= difference;
                }
                usernameY -= difference;
                centerOffset = (nameLayout != null) ? nameY : usernameY;
            }
        }

        // A name whose text bounds have zero height adds nothing to the height.
        final int nameBottom = (nameLayout != null && nameHeight != 0) ? (nameY + nameLayout.getHeight()) : 0;
        final int usernameBottom = (usernameLayout == null) ? 0 : (usernameY + usernameLayout.getHeight());
        final int timestampBottom = (timestampLayout == null) ? 0 : (timestampY + timestampLayout.getHeight());

        // The view height reaches the lowest element bottom and is never negative.
        final int heightSize = Math.max(Math.max(Math.max(nameBottom, usernameBottom), timestampBottom), 0);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        calculatedWidth = Math.max(requiredWidth, stackedWidth);
        // Under EXACTLY the given width is kept; otherwise the natural width is requested and
        // resolveSize clamps it.
        final int resolvedWidthSize = ViewGroup.resolveSize((widthMode != MeasureSpec.EXACTLY) ? calculatedWidth : widthSize, widthMeasureSpec);
        final int resolvedHeightSize = ViewGroup.resolveSize(Math.max(heightSize, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(resolvedWidthSize, resolvedHeightSize);
    }

    /**
     * No child views are laid out; everything is placed in onMeasure and painted in onDraw.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * The flag changes the name color only the next time drawableStateChanged runs, which this
     * method does not trigger. A feature switch picks which pencil drawable is loaded, and any
     * earlier icon load is cleared first.
     */
    public void showAlternateIcon() {
        alternateColorsEnabled = true;

        final CallableLoader<NullableOptional<Drawable>> pencilIconProvider;
        if (FeatureSwitches.instance().isEnabled("conversational_replies_android_pencil_icon_enabled")) {
            pencilIconProvider = alternatePencilIconSource;
        } else {
            pencilIconProvider = pencilIconSource;
        }

        iconSubscription.clear();
        iconSubscription.add(pencilIconProvider.load()
            .subscribe(drawableOptional -> applyIcon(drawableOptional)));
    }

    public void setContentSize(float contentSize) {
        // Exact float comparison, so only a real change rebuilds layouts.
        if (contentSize != textSize) {
            textSize = contentSize;
            clearLayouts();
            requestLayout();
            invalidate();
        }
    }

    public void setShowTimestampNextToUsername(boolean showTimestampNextToUsername) {
        // The placement changes on both axes, so every layout is dropped when the value changes.
        if (this.showTimestampNextToUsername != showTimestampNextToUsername) {
            this.showTimestampNextToUsername = showTimestampNextToUsername;
            clearLayouts();
            requestLayout();
            invalidate();
        }
    }

    public void setStackUsername(boolean stackUsername) {
        // Runs unconditionally, even when the value is unchanged.
        this.stackUsername = stackUsername;
        clearLayouts();
        invalidate();
        requestLayout();
    }

    /**
     * The display text is updated and the timestamp layout is dropped, so the next onMeasure
     * rebuilds it.
     */
    public void setTimestampAlignStart(boolean timestampAlignStart) {
        this.timestampAlignStart = timestampAlignStart;
        updateDisplayTimestamp();
        timestampLayout = null;
        requestLayout();
        invalidate();
    }

    public void setTimestampColor(ColorStateList colorList) {
        // refreshDrawableState reruns drawableStateChanged, which resolves the new list into
        // timestampColor. A null list keeps the previous color.
        timestampColorStates = colorList;
        refreshDrawableState();
    }

    public void setTimestampText(String timestamp) {
        // Empty becomes null so the timestamp is skipped in measurement. An equal value returns
        // early without relayout.
        final String text = StringUtilsKt.isNullOrEmpty(timestamp) ? null : timestamp;
        if (!Objects.equals(timestampText, text)) {
            timestampText = text;
            updateDisplayTimestamp();
            timestampLayout = null;
            requestLayout();
            invalidate();
        }
    }
}
