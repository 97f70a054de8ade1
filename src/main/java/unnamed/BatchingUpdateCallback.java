package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * A {@link ListUpdateCallback} that merges consecutive insert, remove and change events of the
 * same kind before passing them to the delegate. Any other event, or an event of another kind,
 * first flushes the pending batch.
 * <p>
 * Call {@link #dispatchLastEvent} to make sure the pending batch reaches the delegate.
 */
public class BatchingUpdateCallback implements ListUpdateCallback {

	private static final int TYPE_NONE = 0;
	private static final int TYPE_ADD = 1;
	private static final int TYPE_REMOVE = 2;
	private static final int TYPE_CHANGE = 3;

	int state = TYPE_NONE;
	final ListUpdateCallback delegate;
	int position = -1;
	int count = -1;

	Object payload = null;

	public BatchingUpdateCallback(ListUpdateCallback delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onInserted(int position, int count) {
		// Merges an insert that starts inside or right after the pending range. For example,
		// pending 5 with count 3, then an insert at 8 with count 1, gives 5 with count 4.
		if (state == TYPE_ADD && position >= this.position
			&& position <= this.position + this.count) {
			this.count += count;
			this.position = Math.min(position, this.position);
			return;
		}
		dispatchLastEvent();
		this.position = position;
		this.count = count;
		this.state = TYPE_ADD;
	}

	@Override
	public void onRemoved(int position, int count) {
		// Merges when the pending start lies within the new removal. For example, pending 5 with
		// count 1, then a removal at 4 with count 2, gives 4 with count 3.
		if (state == TYPE_REMOVE && this.position >= position && this.position <= position + count) {
			this.count += count;
			this.position = position;
			return;
		}
		dispatchLastEvent();
		this.position = position;
		this.count = count;
		this.state = TYPE_REMOVE;
	}

	@Override
	public void onMoved(int fromPosition, int toPosition) {
		// Moves are never batched, so the pending batch is flushed first to keep the delegate's
		// events in order.
		dispatchLastEvent();
		delegate.onMoved(fromPosition, toPosition);
	}

	@Override
	public void onChanged(int position, int count, Object payload) {
		// Merges only for the same payload reference and for ranges that touch or overlap.
		if (state == TYPE_CHANGE && !(position > this.position + this.count
			|| position + count < this.position || this.payload != payload)) {
			// take potential overlap into account
			int previousEnd = this.position + this.count;
			this.position = Math.min(position, this.position);
			// Pending 2 with count 3 (end 5), then a change at 4 with count 4 (end 8), gives 2
			// with count 6.
			this.count = Math.max(previousEnd, position + count) - this.position;
			return;
		}
		dispatchLastEvent();
		this.position = position;
		this.count = count;
		this.payload = payload;
		this.state = TYPE_CHANGE;
	}

	/**
	 * Dispatches the last batched event, if there is any.
	 */
	public void dispatchLastEvent() {
		if (state == TYPE_NONE) {
			return;
		}
		switch(state) {
			case TYPE_ADD:
				delegate.onInserted(position, count);
				break;
			case TYPE_REMOVE:
				delegate.onRemoved(position, count);
				break;
			case TYPE_CHANGE:
				delegate.onChanged(position, count, payload);
				break;
		}
		// Drops the payload reference once it has been delivered.
		payload = null;
		state = TYPE_NONE;
	}
}
