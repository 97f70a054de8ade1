// Stand-in for AndroidX emoji2 (androidx.emoji2:emoji2): EmojiCompat. Its emoji font comes from a download that this host can't make, and nothing sets it up, so it reports itself not configured, and get() fails as the library's does before init.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;
    public static final int REPLACE_STRATEGY_DEFAULT = 0;

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    private static volatile EmojiCompat sInstance;

    private final List<InitCallback> mCallbacks = new ArrayList<>();
    private int mLoadState = LOAD_STATE_DEFAULT;

    EmojiCompat() {
    }

    public static boolean isConfigured() {
        return sInstance != null;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.\n\nYou must initialize EmojiCompat prior to referencing the EmojiCompat instance.");
        }
        return instance;
    }

    public int getLoadState() {
        return mLoadState;
    }

    public void registerInitCallback(InitCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterInitCallback(InitCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Gives the text back as it is: with no emoji font loaded there is nothing to put in its place. */
    public CharSequence process(CharSequence charSequence) {
        return charSequence;
    }

    public CharSequence process(CharSequence charSequence, int start, int end, int maxEmojiCount, int replaceStrategy) {
        return charSequence;
    }
}
