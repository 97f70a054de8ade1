/*
 * Context-bound transformer whose transform hands the whole item list to the transformer returned
 * by getItemTransformer.
 */
package unnamed;

import android.content.Context;

public abstract class ValueTransformerBase<T> extends ContextBoundTransformer<T> {
    protected ValueTransformerBase(Context context) {
        super(context);
    }

    public ItemList4<T> transform(ItemList4<T> items) {
        return this.getItemTransformer().apply(items);
    }
}
