package unnamed;

/**
 * Whether text is drawn in the app's own fonts (res/font, read through FontResources) rather than
 * the system's sans-serif family. The fonts are bundled with the app, so they are used.
 */
public final class CustomFonts {
    private CustomFonts() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
