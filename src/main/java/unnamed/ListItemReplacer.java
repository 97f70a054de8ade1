/*
 * Reducer for setState that replaces one result item at a fixed index. It takes the captured list
 * and swaps in the new item at that position, then returns a copy of the given state built with
 * the rebuilt list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ListItemReplacer extends Lambda implements Function1 {
    public final List<ResultItem> items;
    public final int index;
    public final ResultItem newItem;

    public ListItemReplacer(List<ResultItem> resultItems, int index, ResultItem newItem) {
        super(1);
        this.items = resultItems;
        this.index = index;
        this.newItem = newItem;
    }

    @Override
    public final Object invoke(Object state) {
        ResultsViewState setState = (ResultsViewState) state;
        Intrinsics.checkNotNullParameter(setState, "$this$setState");
        ArrayList list = dy4.X0((Collection) items);
        // Removing and then adding at the same index keeps both the size and the position. For [a,
        // b, c] with index 1 and item x, the result is [a, x, c]. An index outside 0 to size-1
        // throws IndexOutOfBoundsException at remove.
        list.remove(index);
        list.add(index, newItem);
        Unit unit = Unit.INSTANCE;
        return ResultsViewState.copy(setState, null, false, null, new ItemList(dy4.V0(list)), 7);
    }
}
