/*
 * Process-wide singleton that hands out typefaces. Regular, italic, bold and bold-italic are built
 * eagerly in the constructor, while thin, light, medium and black come from LazyValue suppliers.
 * CustomFonts.isEnabled is checked once, at construction: when it is on, faces are loaded from
 * font resources through loadFont; otherwise system sans-serif families are used. The choice is
 * fixed for the life of the singleton. resolveTypeface swaps an input typeface for one of the four
 * style faces, but only on large screens.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public class TypefaceProvider {

    /**
     * Guarded by the synchronized getInstance; set once and never cleared.
     */
    private static TypefaceProvider instance;
    private final Context context;

    public final Typeface regular;

    public final Typeface italic;

    public final Typeface bold;

    public final Typeface boldItalic;

    /**
     * Computed once from the first caller's resources by isLargeScreen.
     */
    public final boolean isTablet;

    private final Map<String, Typeface> typefaceCache;

    private final SparseArray<Typeface> sparseTypefaceCache;

    /**
     * Each supplier wraps a loader chosen by the CustomFonts branch; the getters below only call
     * get on it.
     */
    private final LazyValue<Typeface> thinSupplier;
    private final LazyValue<Typeface> lightSupplier;
    private final LazyValue<Typeface> mediumSupplier;
    private final LazyValue<Typeface> blackSupplier;

    private TypefaceProvider(Context applicationContext) {
        this.context = applicationContext;
        this.typefaceCache = new HashMap<>();
        this.sparseTypefaceCache = new SparseArray<>();

        isTablet = isLargeScreen(applicationContext.getResources());

        // In the custom-font branch, italic is derived from the regular resource, and bold and
        // bold-italic both come from a single bold resource.
        if (CustomFonts.isEnabled()) {
            regular = loadFont(FontResources.regular);
            italic = Typeface.create(regular, Typeface.ITALIC);
            Typeface boldTypeface = loadFont(FontResources.bold);
            bold = Typeface.create(boldTypeface, Typeface.BOLD);
            boldItalic = Typeface.create(boldTypeface, Typeface.BOLD_ITALIC);

            thinSupplier = new CallableLazy<>(this::loadThinFont);
            lightSupplier = new CallableLazy<>(this::loadLightFont);
            mediumSupplier = new CallableLazy<>(this::loadMediumFont);
            blackSupplier = new CallableLazy<>(this::loadBlackFont);
        } else {
            // The system branch builds every face from named sans-serif families with no resource
            // lookup.
            regular = Typeface.create("sans-serif", Typeface.NORMAL);
            italic = Typeface.create(regular, Typeface.ITALIC);
            bold = Typeface.create("sans-serif", Typeface.BOLD);
            boldItalic = Typeface.create("sans-serif", Typeface.BOLD_ITALIC);

            thinSupplier = new CallableLazy<>(TypefaceProvider::createThinFont);
            lightSupplier = new CallableLazy<>(TypefaceProvider::createLightFont);
            mediumSupplier = new CallableLazy<>(TypefaceProvider::createMediumFont);
            blackSupplier = new CallableLazy<>(TypefaceProvider::createBlackFont);
        }
    }

    /**
     * Returns the TypefaceProvider singleton, creating it if needed. The Context that is kept will be the Application
     * Context, so it is safe to pass in an activity for every injection point.
     *
     * @param context An Android Context
     * @return The singleton instance of TypefaceProvider
     */
    public static synchronized TypefaceProvider getInstance(Context context) {
        // Only the first call uses its context; later calls ignore their argument and return the
        // existing instance.
        if (instance == null) {
            instance = new TypefaceProvider(context.getApplicationContext());
            // Registration happens once, together with creation.
            SingletonRegistry.register(TypefaceProvider.class);
        }
        return instance;
    }

    /**
     * Never returns null. A null font or a missing resource is reported and replaced by
     * Typeface.SANS_SERIF. Other exceptions from the font lookup propagate to the caller.
     */
    private Typeface loadFont(int fontId) {
        Typeface typeface;
        try {
            typeface = context.getResources().getFont(fontId);
            if (typeface != null) {
                return typeface;
            } else {
                Throwable errorToReport = new Throwable("Error trying to get font from a restricted Context");
                ErrorReporter.report(errorToReport);
            }
        } catch (Resources.NotFoundException nfe) {
            // The empty default keeps the report message buildable when getResourceName itself
            // fails.
            String resourceName = "";
            try {
                resourceName = context.getResources().getResourceName(fontId);
            } catch (Exception ign) {
                // Ignore if we can't resolve the resource name
            }
            Throwable errorToReport = new Throwable("Error trying to resolve font for " + resourceName , nfe);
            ErrorReporter.report(errorToReport);
        }
        // Both the null-font path and the not-found path end here.
        return Typeface.SANS_SERIF;
    }

    /**
     * Determine whether the display density is at least xhdpi or the smallest screen width is at least 600dp.
     *
     * @param r A {@link Resources android.content.res.Resources} object from which
     *           the {@link android.content.res.Configuration Configuration} and
     *           {@link android.util.DisplayMetrics DisplayMetrics} will be read.
     * @return True if either threshold is reached; otherwise false.
     */
    private static boolean isLargeScreen(Resources r) {
        Configuration c = r.getConfiguration();
        DisplayMetrics m = r.getDisplayMetrics();

        // Example: a 320 dpi phone 360dp wide passes on density (DENSITY_XHIGH is 320), while a
        // 240 dpi device 411dp wide fails both tests.
        return m.densityDpi >= DisplayMetrics.DENSITY_XHIGH || c.smallestScreenWidthDp >= 600;
    }

    /**
     * The resource loaders inherit loadFont's fallback to Typeface.SANS_SERIF.
     */
    private Typeface loadThinFont() throws Exception {
        return loadFont(FontResources.thin);
    }

    private Typeface loadLightFont() throws Exception {
        return loadFont(FontResources.light);
    }

    private Typeface loadMediumFont() throws Exception {
        return loadFont(FontResources.medium);
    }

    private Typeface loadBlackFont() throws Exception {
        return loadFont(FontResources.black);
    }

    /**
     * The system loaders use named families only and touch no resources.
     */
    private static Typeface createThinFont() throws Exception {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    private static Typeface createLightFont() throws Exception {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    private static Typeface createMediumFont() throws Exception {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    private static Typeface createBlackFont() throws Exception {
        return Typeface.create("sans-serif-black", Typeface.NORMAL);
    }

    /**
     * Any unknown style value, such as 5, falls through to regular.
     */
    public Typeface getTypefaceForStyle(int style) {
        switch (style) {
            case Typeface.BOLD:
                return bold;
            case Typeface.ITALIC:
                return italic;
            case Typeface.BOLD_ITALIC:
                return boldItalic;
            case Typeface.NORMAL:
            default:
                return regular;
        }
    }

    public Typeface getBoldTypeface() {
        return bold;
    }

    /**
     * Returns whatever the supplier chosen in the constructor yields: a resource font or a system
     * family.
     */
    public Typeface getBlackTypeface() {
        return blackSupplier.get();
    }

    public Typeface getLightTypeface() {
        return lightSupplier.get();
    }

    public Typeface getMediumTypeface() {
        return mediumSupplier.get();
    }

    public Typeface getThinTypeface() {
        return thinSupplier.get();
    }

    public Typeface resolveTypeface(Typeface typeface, boolean isInputTypeface) {
        // Example: on a tablet, an input typeface with BOLD style maps to bold, and a null one
        // maps to regular. Off a tablet, or for non-input typefaces, the argument, null included,
        // is returned unchanged.
        boolean shouldResolveToTypeScale = isTablet && isInputTypeface;
        return shouldResolveToTypeScale ? getTypefaceForStyle(typeface == null ? Typeface.NORMAL : typeface.getStyle()) : typeface;
    }
}
