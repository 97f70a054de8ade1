// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): StaggeredGridLayoutManager, laid out here as an even grid.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends GridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(null, spanCount, orientation, false);
    }
}
