/*
 * Runs as a Callable that sends one batch built from the item list to a BatchStore in a single
 * insertAll call, then dispatches the returned Long list, through a mapping that also holds the
 * item sequence, unless that list is empty. The dispatch policy is always DispatchPolicy.DEFAULT,
 * and call() returns VoidResult.INSTANCE.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class BatchPipelineTask implements Callable {
    public final BatchStore store;
    public final int startValue;

    public final List items;

    public final DispatchPolicy dispatchPolicy;

    public BatchPipelineTask(BatchStore store, List list, int startValue) {
        DispatchPolicy policy = DispatchPolicy.DEFAULT;
        this.store = store;
        this.items = list;
        this.startValue = startValue;
        this.dispatchPolicy = policy;
    }

    @Override
    public final Object call() {
        int start = this.startValue;
        BatchStore store = this.store;
        // Calling getClass() throws NullPointerException here if the store is null, before any
        // sequence is built.
        store.getClass();
        List items = this.items;
        int size = items.size();
        InitialValueFunction initialValue = new InitialValueFunction(start);
        NextValueFunction nextValue = new NextValueFunction(size);
        GeneratedSequence sequence = new GeneratedSequence(initialValue, nextValue);
        IndexedListMapper listMapper = new IndexedListMapper(2, items);
        Mapping mapped = new Mapping(sequence, listMapper);
        ItemMapper itemMapper = new ItemMapper(2);
        List<Long> list = store.insertAll(SequenceCollector.toList(new Mapping(mapped, itemMapper)));
        ResultMapper resultMapper = new ResultMapper(mapped);
        Mapping results = new Mapping(list, resultMapper);
        // An empty insert result skips dispatch entirely.
        if (!list.isEmpty()) {
            store.dispatch(results, false, this.dispatchPolicy);
        }
        return VoidResult.INSTANCE;
    }
}
