// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): ItemTouchUIUtil, which moves an item's view as it is swiped or dragged.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.View;

public abstract class ItemTouchUIUtil {
    public abstract void clearView(View view);

    public abstract void onSelected(View view);

    public abstract void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

    public abstract void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);
}
