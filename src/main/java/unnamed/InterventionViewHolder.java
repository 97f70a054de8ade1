/*
 * Binds a warning card's title, message and two icons, and lets callers configure it through
 * chained setters that each return the holder. The warning type selects both the background and
 * the message text. showWarningMessage also copies that text into the image description builder's
 * footer.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class InterventionViewHolder extends MediaTextViewHolder {
  public static final Mapper2<View, InterventionViewHolder> CREATOR = InterventionViewHolder::new;
  public static final PaletteColor BLUE = PaletteColor.MEDIUM_BLUE;
  public static final PaletteColor ORANGE = PaletteColor.MEDIUM_ORANGE;
  public static final PaletteColor MAGENTA = PaletteColor.MEDIUM_MAGENTA;
  public static final PaletteColor GRAY = PaletteColor.DEEP_GRAY;

  private final TextView titleView;
  private final TextView messageView;
  private final View primaryIcon;
  private final View secondaryIcon;

  /**
   * All four child views are required; instances are created only through CREATOR or Factory.
   */
  private InterventionViewHolder(View itemView) {
    super(itemView);
    titleView = Preconditions2.checkNotNull((TextView) itemView.findViewById(igu.z0));
    messageView = Preconditions2.checkNotNull((TextView) itemView.findViewById(igu.B0));
    primaryIcon = Preconditions2.checkNotNull(itemView.findViewById(igu.M));
    secondaryIcon = Preconditions2.checkNotNull(itemView.findViewById(igu.N));
  }

  /**
   * Undoes the visibility that showWarningMessage sets; the secondary icon is left unchanged.
   */
  public InterventionViewHolder hideWarningViews() {
    primaryIcon.setVisibility(View.GONE);
    messageView.setVisibility(View.GONE);
    return this;
  }

  public InterventionViewHolder setTitleResource(int titleId) {
    titleView.setText(titleId);
    return this;
  }

  public InterventionViewHolder setIconDrawable(Drawable drawable) {
    mediaImage.setDefaultDrawable(drawable);
    return this;
  }

  /**
   * Chooses among four backgrounds: one pair for required warnings and another for any other type,
   * with each pair split by whether the card is an overlay.
   */
  public InterventionViewHolder setWarningBackground(WarningType warningType, boolean isOverlay) {
    if (warningType == WarningType.REQUIRED_WARNING) {
      getHeldView().setBackgroundResource(isOverlay ? gcu.e : gcu.d);
    } else {
      getHeldView().setBackgroundResource(isOverlay ? gcu.f : gcu.a);
    }
    return this;
  }

  public InterventionViewHolder showWarningMessage(
      WarningType warningType, ImageDescription.Builder descriptionBuilder) {
    // A soft intervention uses a different string when the reactions flag is on. Whichever type is
    // passed, the icon and the message end up visible.
    if (warningType == WarningType.REQUIRED_WARNING) {
      String message = getHeldView().getContext().getString(eyu.q);
      messageView.setText(message);
      descriptionBuilder.setFooter(message);
    } else if (warningType == WarningType.SOFT_INTERVENTION) {
      if (ReactionsFeatureFlags.INSTANCE.isEnabled()) {
        String message = getHeldView().getContext().getString(eyu.u);
        messageView.setText(message);
        descriptionBuilder.setFooter(message);
      } else {
        String message = getHeldView().getContext().getString(eyu.o);
        messageView.setText(message);
        descriptionBuilder.setFooter(message);
      }
    }
    primaryIcon.setVisibility(View.VISIBLE);
    messageView.setVisibility(View.VISIBLE);
    return this;
  }

  public InterventionViewHolder showSecondaryIcon() {
    secondaryIcon.setVisibility(View.VISIBLE);
    return this;
  }

  public enum WarningType {
    SOFT_INTERVENTION,
    REQUIRED_WARNING
  }

  public static class Factory extends MediaTextViewHolder.ViewHolderFactory {
    @Override
    public MediaTextViewHolder createHolder(View root) {
      // createHolder delegates to create, so both return a new InterventionViewHolder.
      return create(root);
    }

    public InterventionViewHolder create(View root) {
      return new InterventionViewHolder(root);
    }
  }
}
