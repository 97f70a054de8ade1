/*
 * Maps rich-text entities to character styles for span processing. A styleType of 3 gives a
 * FontStyleSpan with argument 1, and a styleType of 2 gives a foreground colour from the span
 * colour resource. Any other style type, or any entity that is not a RichTextEntity, yields null.
 */
package unnamed;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

public class StyleSpanFactory implements SpanProcessor.SpanFactory {

    private final Context context;

    public StyleSpanFactory(Context context) {
        this.context = context;
    }

    private CharacterStyle createSpan(RichTextEntity richTextTweetEntity) {
        int type;
        type = richTextTweetEntity.styleType;
        if (type == 3) {
            return new FontStyleSpan(context, 1);
        } else {
            if (type == 2) {
                return new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds2.spanColor));
            } else {
                return null;
            }
        }
    }

    @Override
    public Object getSpan(RangedEntity rangedEntity, MutableRange mutableRange) {
        if (rangedEntity instanceof RichTextEntity) {
            return createSpan((RichTextEntity) rangedEntity);
        } else {
            return null;
        }
    }
}
