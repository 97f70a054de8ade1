package unnamed;

public class DisposableUtils {
    
    /**
     * Null-tolerant and idempotent: a null or already disposed input is skipped.
     */
    public static void disposeIfNotNull(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }
    
}
