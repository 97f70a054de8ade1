/*
 * Shows a slate: an image cropped around a focus region, with an optional title, subtitle, footer
 * and attribution caption, in a frame that defaults to a 16:9 ratio. XML attributes are read once
 * in the constructor. They decide which texts appear, the title style and the scale mode. setSlate
 * and setAttribution store new data and call refresh to rebind everything. When a usable image
 * variant exists, the view registers itself as the cropping rectangle provider, so the image view
 * asks getCroppingRectangle for a crop at its measured size.
 */
package com.twitter.aeromod.liveevent.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.media.ui.image.AspectRatioFrameLayout;
import com.twitter.media.ui.image.ImageCropping;
import com.twitter.ui.components.text.legacy.TypefacesTextView;

import unnamed.ActionEntity;
import unnamed.ActionIntIds;
import unnamed.FocusCropper;
import unnamed.ImageInfo2;
import unnamed.ImageMapper;
import unnamed.ImageRequest;
import unnamed.CropRect;
import unnamed.NullableOptional;
import unnamed.SlateDimens;
import unnamed.SlateDrawables;
import unnamed.SlateLayouts;
import unnamed.SlateModel;
import unnamed.SlateViewIds;
import unnamed.SlateViewStyleable;
import unnamed.Size3;
import unnamed.StringUtilsKt;
import unnamed.TextViewUtils;

public class SlateView extends AspectRatioFrameLayout
    implements ImageCropping.RectangleProvider<FrescoMediaImageView>  {
  /**
   * Read from the keepAspectRatio attribute, default true, and used only as the last argument to
   * FocusCropper.computeCrop.
   */
  private final boolean keepAspectRatio;
  private final SlateView.ViewHolder viewHolder;
  private CharSequence attribution;
  /**
   * Optional focus region; when it is empty, getCroppingRectangle passes null to computeCrop.
   * Assigning this public field does not call refresh.
   */
  public NullableOptional<ActionEntity> cropRegion;
  /**
   * Empty until setSlate receives a non-null model; setSlate(null) empties it again.
   */
  private NullableOptional<SlateModel> slate;
  private boolean showAttribution;
  private boolean showFooter;
  private boolean showSubtitle;
  private boolean showTitle;
  /**
   * Always 0 or 1 after normalizeStyle; 1 gives the title a background drawable.
   */
  private int slateStyle;
  /**
   * Always 0, 1 or 2 after normalizeScaleMode; isForegroundVisible reads it.
   */
  private int scaleMode;

  public SlateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlateView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.cropRegion = NullableOptional.empty();
    this.slate = NullableOptional.empty();
    View view = FrameLayout.inflate(this.getContext(), SlateLayouts.slateView, this);
    this.viewHolder = new SlateView.ViewHolder(view);
    // 1.7777778 is 16 divided by 9.
    this.setAspectRatio(1.7777778F);
    // Calls the inherited setScaleMode; the scaleMode field that isForegroundVisible reads is set
    // separately, from attributes.
    this.setScaleMode(4);
    // defStyle is passed as the style attribute and 0 as the style resource, so values come from
    // the XML attrs first and then from the theme style named by defStyle.
    TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, SlateViewStyleable.styleableAttrs,
        defStyle, 0);
    this.keepAspectRatio = attributes.getBoolean(SlateViewStyleable.keepAspectRatio, true);
    // readAttributes recycles the TypedArray, so keepAspectRatio has to be read before this call.
    this.readAttributes(attributes);
    // slate is still empty at this point, so this refresh only hides the title view.
    this.refresh();
    this.configureImage();
  }

  private void configureImage() {
    this.viewHolder.mediaView.setDefaultDrawableScaleType(ImageView.ScaleType.CENTER_CROP);
  }

  private static int normalizeScaleMode(int scaleMode) {
    // Only 0 and 1 pass through unchanged; any other value, for example 4 or -1, becomes 2.
    return scaleMode != 0 && scaleMode != 1 ? 2 : scaleMode;
  }

  private static NullableOptional<ImageRequest.Builder> cropRectFor(SlateModel slate) {
    // A null result becomes an empty optional, which makes refresh skip the image load.
    NullableOptional imageInfo2 = NullableOptional.ofNullable(FocusCropper.pickBestVariant(slate.images));
    return imageInfo2.isPresent() ? NullableOptional.of(ImageMapper.toBuilder((ImageInfo2)imageInfo2.get())) : NullableOptional.empty();
  }

  private static int normalizeStyle(int styleType) {
    // Any value other than 1, for example 2 or -1, maps to 0.
    if (styleType != 1) {
      styleType = 0;
    }

    return styleType;
  }

  private void readAttributes(TypedArray attributes) {
    this.showTitle = attributes.getBoolean(SlateViewStyleable.showTitle, true);
    this.showSubtitle = attributes.getBoolean(SlateViewStyleable.showSubtitle, true);
    this.showFooter = attributes.getBoolean(SlateViewStyleable.showFooter, true);
    // The default of 2 already passes normalization unchanged.
    this.scaleMode = normalizeScaleMode(attributes.getInt(SlateViewStyleable.scaleMode, 2));
    this.slateStyle = normalizeStyle(attributes.getInt(SlateViewStyleable.slateStyle, 0));
    // Attribution is the only text that is hidden by default.
    this.showAttribution = attributes.getBoolean(SlateViewStyleable.showAttribution, false);
    attributes.recycle();
  }

  private void updateForeground() {
    // The drawable is set or cleared on every refresh, so it always matches the current scale mode
    // and texts.
    this.viewHolder.mediaView.setForeground(this.isForegroundVisible()
        ? ContextCompat.getDrawable(this.getContext(), ActionIntIds.slateForeground) : null);
  }

  private void refresh() {
    // With no slate, only the title is hidden; the subtitle, footer, caption and any loaded image
    // keep their earlier state.
    if (this.slate.isEmpty()) {
      this.hideImage();
    } else {
      SlateModel slate = this.slate.get();
      NullableOptional<ImageRequest.Builder> cropRect = cropRectFor(slate);
      // If no variant was found, the previous image and cropping provider stay in place.
      if (cropRect.isPresent()) {
        this.viewHolder.mediaView.setCroppingRectangleProvider(this);
        this.viewHolder.mediaView.loadImage(cropRect.get());
      }

      // Disabled fields pass null to the ViewHolder setters; the title style is applied even when
      // the title is null.
      this.viewHolder.setTitle(this.showTitle ? slate.title : null, this.slateStyle);
      this.viewHolder.setSubtitle(this.showSubtitle ? slate.subtitle : null);
      this.viewHolder.setFooter(this.showFooter ? slate.footer : null);
      bindText(this.viewHolder.captionView, this.attribution, this.showAttribution);
      // Runs after all texts are bound, because in scale mode 1 isForegroundVisible reads them
      // through hasText.
      this.updateForeground();
    }
  }

  private static void bindText(TextView textView, CharSequence text, boolean visible) {
    // Hidden when the caption is disabled or its text is empty; for example, showAttribution set
    // to true with an empty attribution still hides the caption.
    if (!visible || !StringUtilsKt.isNotEmpty(text)) {
      // 8 is View.GONE and 0 is View.VISIBLE.
      textView.setVisibility(8);
    } else {
      textView.setVisibility(0);
      textView.setText(text);
    }

    // Set in both branches, so links in the attribution text respond to taps.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void hideImage() {
    this.viewHolder.titleView.setVisibility(8);
  }

  private boolean isForegroundVisible() {
    int mode = this.scaleMode;
    // && binds tighter than ||: mode 0 always shows the foreground, mode 1 shows it only when some
    // text view has text, and mode 2 never shows it.
    return mode == 0 || mode == 1 && this.viewHolder.hasText();
  }

  @Override
  public CropRect getCroppingRectangle(FrescoMediaImageView imageView) {
    Size3 size = imageView.getTargetViewSize();
    // Returns null until a slate is set and the image view reports a positive width and height;
    // for example, a 0x0 target size gives null.
    return !this.slate.isEmpty() && size.getWidthPixels() > 0 && size.getHeightPixels() > 0
        ? FocusCropper.computeCrop(size, this.slate.get(), NullableOptional.orNull(this.cropRegion),
        this.keepAspectRatio) : null;
  }

  public void clear() {
    // Unlike setSlate(null), this drops the loaded image, the cropping provider and the caption
    // text, but leaves the slate field, title, subtitle and footer as they were.
    this.viewHolder.mediaView.loadImage(null);
    this.viewHolder.mediaView.setCroppingRectangleProvider(null);
    this.viewHolder.captionView.setText(null);
  }

  public void setAttribution(CharSequence attribution) {
    // Stored and rebound at once, but it has no visible effect unless showAttribution is true.
    this.attribution = attribution;
    this.refresh();
  }

  public void setImageClickListener(View.OnClickListener clickListener) {
    this.viewHolder.setClickListener(clickListener);
  }

  public void setSlate(SlateModel slate) {
    // Null is accepted and empties the slate.
    this.slate = NullableOptional.ofNullable(slate);
    this.refresh();
  }

  /**
   * Looks up the six child views of the inflated layout once and binds each text field.
   */
  static class ViewHolder {
    public final TypefacesTextView captionView;

    public final TypefacesTextView footerView;

    public final TypefacesTextView subtitleView;

    public final TypefacesTextView titleView;

    public final FrameLayout overlayView;

    public final FrescoMediaImageView mediaView;

    ViewHolder(View root) {
      super();
      this.mediaView = root.findViewById(SlateViewIds.media);
      this.titleView = root.findViewById(SlateViewIds.title);
      this.subtitleView = root.findViewById(SlateViewIds.subtitle);
      this.footerView = root.findViewById(SlateViewIds.footer);
      this.overlayView = root.findViewById(SlateViewIds.overlay);
      this.captionView = root.findViewById(SlateViewIds.caption);
      // From API 28 the caption's last-baseline-to-bottom distance is set directly; older versions
      // approximate it with bottom padding.
      if (Build.VERSION.SDK_INT >= 28) {
        adjustBaseline();
      } else {
        int lineHeight = (int)this.captionView.getResources().getDimension(SlateDimens.captionLineHeight);
        int height = (int)this.captionView.getResources().getDimension(SlateDimens.captionBottomHeight);
        // Bottom height minus line height, clamped at 0: for example, 20px and 16px give 4px,
        // while 12px and 16px give 0.
        int paddingBottom = height >= lineHeight ? height - lineHeight : 0;
        this.captionView.setPadding(this.captionView.getPaddingLeft(),
            this.captionView.getPaddingTop(), this.captionView.getPaddingRight(), paddingBottom);
      }

    }

    @TargetApi(28)
    private void adjustBaseline() {
      this.captionView.setLastBaselineToBottomHeight((int)this.captionView.getResources()
          .getDimension(SlateDimens.captionBottomHeight));
    }

    boolean hasText() {
      // Reads each view's current text, so the result reflects the last bind, including text left
      // over from an earlier slate.
      return StringUtilsKt.isNotEmpty(this.titleView.getText())
          || StringUtilsKt.isNotEmpty(this.footerView.getText())
          || StringUtilsKt.isNotEmpty(this.subtitleView.getText())
          || StringUtilsKt.isNotEmpty(this.captionView.getText());
    }

    void setFooter(String footer) {
      TextViewUtils.setTextOrHide(this.footerView, footer);
    }

    void setClickListener(View.OnClickListener listener) {
      this.mediaView.setOnClickListener(listener);
    }

    void setTitle(String title, int slateStyle) {
      TextViewUtils.setTextOrHide(this.titleView, title);
      // Style 1 adds the title background and any other style clears it, so switching styles never
      // leaves the old background behind.
      if (slateStyle == 1) {
        this.titleView.setBackgroundResource(SlateDrawables.titleBackground);
      } else {
        this.titleView.setBackground(null);
      }

    }

    void setSubtitle(String subtitle) {
      TextViewUtils.setTextOrHide(this.subtitleView, subtitle);
    }
  }
}
