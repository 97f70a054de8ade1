/*
 * Maps values for three different pipelines, selected by kind.
 */
package unnamed;

import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements ValueMapper {
    public final int kind;


    public ResultMapper(int kind) { this.kind = kind; }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {

            // Kind 0 turns an error into a Failure result so it travels as a value.
            case 0: {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return new LoadResult.Failure(it);
            }
            case 1: {
                DataPage dataPage = (DataPage) obj;
                List list = dataPage.items;
                // Kind 1 keeps the page cursor and maps each item through ItemTransform(11) into a
                // new list.
                ItemTransform transform = new ItemTransform(11);
                List mapped = CollectionUtil.toList(new TransformingIterable(list, transform));
                return new PageResult(dataPage.cursor, mapped);
            }
            // Any other kind ignores the view it gets and returns NoValue.INSTANCE.
            default: {
                View it = (View) obj;
                return NoValue.INSTANCE;
            }
        }
    }
}
