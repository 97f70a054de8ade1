/*
 * Holds the views of one radio-option row and forwards setters to them. from looks up the title,
 * subtitle, action and radio button by id within the root, while the constructor takes them
 * directly. The holder keeps no state beyond the view references, so checked state and texts live
 * only in the views.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

public class RadioItemViewHolder implements ViewProvider {
  private final View root;
  private final TextView titleView;
  private final TextView subtitleView;
  private final TextView actionView;
  private final RadioButton radioButton;

  public RadioItemViewHolder(View root, TextView titleView, TextView subtitleView, TextView actionView,
      RadioButton radioButton) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.radioButton = radioButton;
  }

  /**
   * Expects all four ids in the root's layout; findViewById returns null for a missing one, and
   * the matching setter then throws.
   */
  public static RadioItemViewHolder from(View root) {
    return new RadioItemViewHolder(root,
        (TextView) root.findViewById(R.id.radio_item_title),
        (TextView) root.findViewById(R.id.radio_item_subtitle),
        (TextView) root.findViewById(R.id.radio_item_action),
        (RadioButton) root.findViewById(R.id.radio_item_button));
  }

  public void setActionText(String text) {
    TextViewUtils.setTextOrHide(actionView, text);
  }

  public void setActionClickListener(View.OnClickListener listener) {
    actionView.setOnClickListener(listener);
  }

  /**
   * The listener goes on the button only; clicks elsewhere on the row don't reach it.
   */
  public void setRadioClickListener(View.OnClickListener listener) {
    radioButton.setOnClickListener(listener);
  }

  public void setChecked(boolean checked) {
    radioButton.setChecked(checked);
  }

  @Override
  public View getView() {
    return root;
  }

  public void setSubtitle(String subtitle) {
    TextViewUtils.setTextOrHide(subtitleView, subtitle);
  }

  public void setTitle(String title) {
    // The title is set directly, so this class never hides the title view.
    titleView.setText(title);
  }
}
