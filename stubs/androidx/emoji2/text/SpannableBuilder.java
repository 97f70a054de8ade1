// Stand-in for AndroidX emoji2's SpannableBuilder (an AAR), which the app's copy of its editable factory (DynamicEditableFactory) makes: an editable that keeps the watcher class it is made for.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

public class SpannableBuilder extends SpannableStringBuilder {
    private final Class<?> watcherClass;

    private SpannableBuilder(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }

    /** An editable holding the text, made for spans of the watcher class. */
    public static SpannableBuilder create(Class<?> watcherClass, CharSequence text) {
        return new SpannableBuilder(watcherClass, text);
    }
}
