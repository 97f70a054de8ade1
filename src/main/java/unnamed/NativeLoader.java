/*
 * Holds one process-wide library loading delegate that has to be set through init before any
 * library is loaded. Until then loadLibrary calls throw IllegalStateException, and a second init
 * throws as well.
 */
package unnamed;

public class NativeLoader {

    private static LibraryLoaderDelegate delegate;

    private NativeLoader() {
    }

    public synchronized static void init(LibraryLoaderDelegate newDelegate) {
        if (delegate != null) {
            throw new IllegalStateException("Cannot re-initialize NativeLoader.");
        }
        delegate = newDelegate;
    }

    /**
     * The whole method holds the class lock, so the check and the init happen as one step and two
     * concurrent callers cannot both pass the null check.
     */
    public static synchronized void initIfNeeded(LibraryLoaderDelegate newDelegate) {
        if (!isInitialized()) {
            init(newDelegate);
        }
    }

    public synchronized static boolean isInitialized() {
        return delegate != null;
    }

    public static boolean loadLibrary(String libName) {
        return loadLibraryWithFlags(libName, 0);
    }

    public static boolean loadLibraryWithFlags(String libName, int flags) {
        LibraryLoaderDelegate delegateCopy;
        // The delegate is read under the class lock but the load runs outside it, so a slow load
        // does not block other callers.
        synchronized (NativeLoader.class) {
            delegateCopy = delegate;
            if (delegateCopy == null) {
                throw new IllegalStateException(
                        "NativeLoader has not been initialized.  To use standard native"
                                + " library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        return delegateCopy.loadLibrary(libName, flags);
    }
}
