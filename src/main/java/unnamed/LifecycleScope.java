package unnamed;

/**
 * The scope that a screen gives its parts through {@link ScopeProvider2#getScope()}; the activity
 * bases give none. A screen may build its own with a title (a string resource id).
 */
public class LifecycleScope {
    public final int title;

    public LifecycleScope() {
        this(0);
    }

    private LifecycleScope(int title) {
        this.title = title;
    }

    public static final class Builder {
        private int title;

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public LifecycleScope build() {
            return new LifecycleScope(title);
        }
    }
}
