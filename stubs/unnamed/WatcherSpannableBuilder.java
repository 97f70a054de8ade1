// Stand-in for AndroidX emoji2's SpannableBuilder (an AAR) under the name that the app's copy of its editable factory (DynamicEditableFactory) gives it: an editable that keeps the watcher class it is made for.
package unnamed;

import android.text.SpannableStringBuilder;

public class WatcherSpannableBuilder extends SpannableStringBuilder {
    private final Class<?> watcherClass;

    private WatcherSpannableBuilder(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }

    /** An editable holding the text, made for spans of the watcher class. */
    public static WatcherSpannableBuilder create(Class<?> watcherClass, CharSequence text) {
        return new WatcherSpannableBuilder(watcherClass, text);
    }
}
