/*
 * Extends TopicViewHolder with an Observable that emits items wrapped in NullableOptional.
 */
package unnamed;

public interface InboxStream<I> extends TopicViewHolder<I> {
    io.reactivex.Observable<NullableOptional<I>> observeItems();
}
