// Stand-in for AndroidX lifecycle (androidx.lifecycle:lifecycle-runtime): Lifecycle under one of its short names; LifecycleRegistry does the work.
package androidx.lifecycle;

public abstract class i extends Lifecycle {
}
