// Stand-in for AndroidX emoji2 (androidx.emoji2:emoji2): EmojiCompat under its short name.
package androidx.emoji2.text;

public class d extends EmojiCompat {
    /** isConfigured */
    public static boolean i() {
        return isConfigured();
    }
}
