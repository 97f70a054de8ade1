/*
 * Holds the views of an inflated draft layout: an edit field, two optional text lines, an action
 * row, a media row with a switch, and an attachments list. The setters forward labels, listeners
 * and toggle states to those rows. The bind methods fill in text or adapters and hide a text line
 * when it has nothing to show.
 */
package unnamed;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.ui.components.text.legacy.TypefacesTextView;
import com.twitter.ui.widget.TwitterEditText;

public class DraftTweetViewHolder extends BaseViewHolder2 {
  private final TwitterEditText editText;

  private final TypefacesTextView primaryText;
  private final TypefacesTextView secondaryText;

  private final ActionRow actionRow;
  private final MediaRow mediaRow;
  private final AttachmentsRow attachments;
  private final TextViewBinder textBinder;

  public DraftTweetViewHolder(LayoutInflater inflater, TextViewBinder textBinder) {
    // With a null root, the layout parameters declared on the layout's root view are not applied
    // at inflation.
    super(inflater.inflate(LayoutIds.draft_tweet_view, null));

    this.textBinder = textBinder;

    final View container = getHeldView();
    editText = (TwitterEditText) container.findViewById(ViewIds4.edit_text);
    primaryText = (TypefacesTextView) container.findViewById(ViewIds4.primary_text);
    secondaryText = (TypefacesTextView) container.findViewById(ViewIds4.secondary_text);
    actionRow = new ActionRow(container);
    mediaRow = new MediaRow(container.findViewById(ViewIds4.media_row));
    attachments = new AttachmentsRow(inflater, container.findViewById(ViewIds4.attachments));

    actionRow.setActive(true);
  }

  public void setActionLabel(String label, View.OnClickListener clickListener) {
    actionRow.setLabel(label);
    actionRow.setLabelClickListener(clickListener);
  }

  /**
   * The label is rendered through the textBinder supplied at construction.
   */
  public void bindMediaOptions(
      BoundedRange boundedLabel,
      CompoundButton.OnCheckedChangeListener listener) {
    mediaRow.bind(textBinder, boundedLabel);
    mediaRow.setOnCheckedChangeListener(listener);
  }

  public void setSecondaryLabel(
      String label,
      View.OnClickListener clickListener) {
    actionRow.setSecondaryLabel(label);
    actionRow.setSecondaryClickListener(clickListener);
  }

  /**
   * Makes the attachments row visible before wiring it, so binding also reverses an earlier
   * setAttachmentsVisible(false).
   */
  public void bindAttachments(RecyclerView.Adapter adapter, DmSearchAdapterSpec<AttachmentItem> binder) {
    attachments.setVisible(true);
    attachments.setAdapter(adapter);
    attachments.setItemBinder(binder);
  }

  public TwitterEditText getEditText() {
    return editText;
  }

  public String getText() {
    // Returns an empty string, never null, when the field holds no text.
    return editText.getText() != null ? editText.getText().toString() : "";
  }

  public void setSwitchChecked(boolean switchState) {
    mediaRow.setChecked(switchState);
  }

  public void setPrimaryToggle(boolean toggle) {
    actionRow.setToggled(toggle);
  }

  public void setSecondaryToggle(boolean toggle) {
    // Acts on the media row, unlike setPrimaryToggle, which acts on the action row.
    mediaRow.setToggled(toggle);
  }

  /**
   * Besides setting the hint, this switches the field to email-address text input and replaces any
   * earlier input type.
   */
  public void setHint(String hintRes) {
    editText.setHint(hintRes);
    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
  }

  /**
   * Shows the line only for a non-null range with non-empty text; otherwise GONE removes the line
   * from the layout.
   */
  public void bindPrimaryText(BoundedRange boundedRange) {
    if (boundedRange != null && !StringUtilsKt.isNullOrEmpty(boundedRange.getText())) {
      primaryText.setVisibility(View.VISIBLE);
      primaryText.setText(boundedRange.getText());
    } else {
      primaryText.setVisibility(View.GONE);
    }
  }

  /**
   * Applies the same rule as bindPrimaryText to the secondary line.
   */
  public void bindSecondaryText(BoundedRange boundedRange) {
    if (boundedRange != null && !StringUtilsKt.isNullOrEmpty(boundedRange.getText())) {
      secondaryText.setVisibility(View.VISIBLE);
      secondaryText.setText(boundedRange.getText());
    } else {
      secondaryText.setVisibility(View.GONE);
    }
  }

  public void setAttachmentsVisible(boolean attachmentsVisible) {
    attachments.setVisible(attachmentsVisible);
  }
}
