// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): LinearSnapHelper under its short name.
package androidx.recyclerview.widget;

public class s extends LinearSnapHelper {
}
