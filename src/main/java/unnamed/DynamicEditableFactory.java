/*
 * Singleton Editable factory that builds emoji2 SpannableBuilder editables tied to the platform's
 * DynamicLayout change watcher class. When that class cannot be loaded, it falls back to plain
 * editables. getInstance creates the single instance lazily, and its constructor looks the class
 * up once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

final class DynamicEditableFactory extends Editable.Factory {
    private static volatile Editable.Factory instance;
    private static Class<?> watcherClass;
    private static final Object lock = new Object();

    @SuppressLint("PrivateApi")
    private DynamicEditableFactory() {
        try {
            // Passing false loads the class without initialising it, and any failure leaves
            // watcherClass null.
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, DynamicEditableFactory.class.getClassLoader());
        } catch (Throwable ignored) {
            // without the watcher class the default editable is used
        }
    }

    public static Editable.Factory getInstance() {
        // Double-checked locking, where the volatile field makes the finished instance visible to
        // other threads.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DynamicEditableFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public Editable newEditable(CharSequence charSequence) {
        Class<?> cls = watcherClass;
        if (cls != null) {
            return SpannableBuilder.create(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
