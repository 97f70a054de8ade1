package unnamed;

import android.view.View;

/**
 * Implementers must handle both the plain view long click and this text long click.
 */
public interface TextLongClickListener extends View.OnLongClickListener {
  /**
   * Handles a long click on the given text.
   */
  boolean onTextLongClick(String text);
}
