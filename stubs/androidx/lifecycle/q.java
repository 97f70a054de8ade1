// Stand-in for AndroidX lifecycle (androidx.lifecycle:lifecycle-runtime): Lifecycle under another of its short names; LifecycleRegistry does the work.
package androidx.lifecycle;

public abstract class q extends i {
}
