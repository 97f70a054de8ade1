/*
 * View holder that finds an image view and a text view inside a row and gives the image a tinted
 * placeholder at construction. Its setters return this, so calls can be chained. Visibility, click
 * and description calls act on the held view from the base class, while the text and image setters
 * act on the two child views. The nested factory maps a View to a concrete holder subclass.
 */
package unnamed;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.media.ui.image.ImageViewBase;

/**
 * A reusable view holder for displaying an image and a text value.
 */
public abstract class MediaTextViewHolder extends BaseViewHolder2 implements
        ViewHost2<View> {
  protected final FrescoMediaImageView mediaImage;
  private final TextView textView;

  /**
   * The badge color type to use when applying the default badge drawable.
   */
  public final PaletteColor badgeType = PaletteColor.TWITTER_BLUE;

  public MediaTextViewHolder(View view) {
    super(view);

    // The layout must contain both ids; each lookup is cast and then passed through checkNotNull
    // before it is stored.
    this.mediaImage = Preconditions2.checkNotNull((FrescoMediaImageView)view.findViewById(ViewIds.image));
    this.textView = Preconditions2.checkNotNull((TextView)view.findViewById(ViewIds.text));

    // Apply the default badge drawable.
    mediaImage.setDefaultDrawable(DrawableFactory.tint(view.getContext().getDrawable(ActionStringIds.placeholderImage),
        badgeType.getColor(view.getContext())));
    // FIT_CENTER scales the placeholder to fit inside the view while keeping its aspect ratio.
    mediaImage.setDefaultDrawableScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  public void setHeldViewVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden row takes no layout space.
    getHeldView().setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public MediaTextViewHolder showMedia() {
    mediaImage.setVisibility(View.VISIBLE);
    return this;
  }

  /**
   * Gets the TextView object for extension
   */
  public TextView getTextView() {
    return textView;
  }

  public boolean isHeldViewVisible() {
    // Only VISIBLE counts; INVISIBLE and GONE both report false.
    return getHeldView().getVisibility() == View.VISIBLE;
  }

  public MediaTextViewHolder hideText() {
    textView.setVisibility(View.GONE);
    return this;
  }

  public MediaTextViewHolder hideMedia() {
    mediaImage.setVisibility(View.GONE);
    return this;
  }

  /**
   * Clears the image-loaded listener and the image request.
   */
  public void resetBindings() {
    // Both setters receive null, so the listener and the image request are both detached from
    // mediaImage.
    setImageLoadedCallback(null);
    setImageSpec(null);
  }

  public MediaTextViewHolder setClickAction(View.OnClickListener onClickListener) {
    getHeldView().setOnClickListener(onClickListener);
    return this;
  }

  /**
   * Sets the view content description
   *
   * @param description the view description
   */
  public void setDescription(String description) {
    getHeldView().setContentDescription(description);
  }

  public MediaTextViewHolder setImageSpec(ImageRequest.Builder imageSpec) {
    mediaImage.setImageRequest(imageSpec);
    return this;
  }

  public MediaTextViewHolder setImageLoadedCallback(ImageViewBase.OnImageLoadedListener<FrescoMediaImageView>
      onImageLoaded) {
    mediaImage.setOnImageLoadedListener(onImageLoaded);
    return this;
  }

  public MediaTextViewHolder setSpannedText(Spanned text) {
    textView.setText(text);
    return this;
  }

  public MediaTextViewHolder setText(String text) {
    textView.setText(text);
    return this;
  }

  public MediaTextViewHolder setTextColorValue(int textColor) {
    textView.setTextColor(textColor);
    return this;
  }

  public MediaTextViewHolder applyDefaultTextColor() {
    // Uses the same badge color that tints the placeholder, resolved against the held view's
    // context.
    textView.setTextColor(badgeType.getColor(getHeldView().getContext()));
    return this;
  }

  public abstract static class ViewHolderFactory<T extends MediaTextViewHolder> implements
          Mapper2<View, T> {

    /**
     * Creates a holder for the given view.
     */
    public abstract T createHolder(View view);
  }
}
