package unnamed;

/**
 * Wraps a delegate and answers {@code false} from {@link #supportsRewind()}.
 */
final class DelegatingSourceWrapper extends SimpleTypeWrapper {

    public DelegatingSourceWrapper(AnnotatedSimpleType delegate) {
        super(delegate);
    }

    @Override
    public boolean supportsRewind() {
        return false;
    }


    /**
     * @param source the delegate to wrap
     * @return a new instance of {@link DelegatingSourceWrapper} with the given delegate
     */
    @Override
    public DelegatingSourceWrapper withDelegate(AnnotatedSimpleType source) {
        // Rewrapping keeps this type, so supportsRewind stays false after the delegate is
        // replaced.
        return new DelegatingSourceWrapper(source);
    }
}
