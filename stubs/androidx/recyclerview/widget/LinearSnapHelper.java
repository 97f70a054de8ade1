// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): LinearSnapHelper, which snaps the item nearest the middle.
package androidx.recyclerview.widget;

public class LinearSnapHelper extends SnapHelper {
}
