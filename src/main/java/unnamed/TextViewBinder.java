/*
 * Binds BaseEntityMap items into TextViews through an ImplicitTopicPromptData renderer. bindView
 * is the entry that handles null: it hides the view for a null item, and otherwise shows it and
 * calls bind. bind lets the renderer fill the view and then may make it bold. formatText returns
 * the renderer's text without touching any view.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

public class TextViewBinder implements ItemBinder {

    private final ImplicitTopicPromptData renderer;

    public TextViewBinder(ImplicitTopicPromptData renderer) {
        this.renderer = renderer;
    }

    @Override
    public void bind(TextView view, BaseEntityMap item) {
        renderer.bind(view,item);
        applyBoldStyle(view, item);
    }

    public void bindView(TextView view, BaseEntityMap item) {
        if (item == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // setHyphenationFrequency exists only from API 23 (M), so older devices skip the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
            }
            bind(view, item);
        }
    }

    public CharSequence formatText(BaseEntityMap item) {
        return this.renderer.format(item);
    }


    private static void applyBoldStyle(TextView view, BaseEntityMap item) {
        if (item instanceof BoundedRange) {
            // Only BoundedRange items whose startIndex is 2 become bold; passing the current
            // typeface keeps its family and adds the bold style.
            if (((BoundedRange) item).startIndex == 2) {
                view.setTypeface(view.getTypeface(), Typeface.BOLD);
            }
        }

    }
}
