// Stand-in for AndroidX lifecycle (androidx.lifecycle:lifecycle-runtime): Lifecycle under its short name f; LifecycleRegistry does the work. c names its State.
package androidx.lifecycle;

public abstract class f extends q {
    /** Lifecycle.State under its short name. */
    public enum c {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public static c of(Lifecycle.State state) {
            return valueOf(state.name());
        }
    }
}
