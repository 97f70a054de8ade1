// Stand-in for AndroidX work (androidx.work:work-runtime): Operation, an enqueue's outcome; no caller reads a member.
package androidx.work;

public interface Operation {
}
