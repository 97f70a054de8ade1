/*
 * Fills a TextView from a StringResolver chosen by runtime type. A TrueSingleton hides the view;
 * every other resolver leaves it visible, and SelectableItem2 values are bound through the wrapped
 * binder. A null view is ignored.
 */
package unnamed;

import android.widget.TextView;

public class TextBinder {
    private final ImplicitTopicPromptData imageBinder;

    public TextBinder(ImplicitTopicPromptData implicitTopicPromptData) {
        this.imageBinder = implicitTopicPromptData;
    }

    public void bind(TextView textView, StringResolver stringResolver) {
        if (textView != null) {
            int i = 0;
            if (stringResolver instanceof TrueSingleton) {
                // 8 is View.GONE; 0 stays View.VISIBLE, so a resolver matching no branch keeps the
                // old text but shows the view.
                i = 8;
            } else if (stringResolver instanceof IntegerValue) {
                textView.setText(((IntegerValue) ObjectUtils.cast(stringResolver)).value);
            } else if (stringResolver instanceof TextValue) {
                textView.setText(((TextValue) ObjectUtils.cast(stringResolver)).text);
            } else if (stringResolver instanceof SelectableItem2) {
                this.imageBinder.bindText(textView, ((SelectableItem2) ObjectUtils.cast(stringResolver)).value);
            } else if (stringResolver instanceof FormattedText) {
                textView.setText(((FormattedText) ObjectUtils.cast(stringResolver)).getText());
            }
            textView.setVisibility(i);
        }
    }
}
