// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): ItemTouchUIUtil, which moves an item's view as it is swiped or dragged.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.View;

public abstract class ItemTouchUIUtil {
    public abstract void clearView(View view);

    public abstract void onSelected(View view);

    public abstract void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    public abstract void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    /** clearView */
    public final void a(View view) {
        clearView(view);
    }

    /** onSelected */
    public final void b(View view) {
        onSelected(view);
    }

    /** onDraw */
    public final void c(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }

    /** onDrawOver */
    public final void d(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        onDrawOver(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }
}
