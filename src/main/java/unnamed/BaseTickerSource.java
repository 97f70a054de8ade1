/*
 * Base for ticker sources that publish a long value only when it changes. A subclass supplies the
 * FilterListener, which is added to the FilterBuilder at construction, and supplies currentValue.
 * release removes that listener and completes the stream.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public abstract class BaseTickerSource implements TickerSource {
	private final PublishSubject<Long> subject;
	private final FilterBuilder handle;
	private final FilterListener listener;
	private long lastValue;

	protected BaseTickerSource(FilterBuilder handle) {
		subject = PublishSubject.create();
		// Starting at Long.MIN_VALUE makes the first notifyIfChanged emit, unless currentValue
		// itself returns Long.MIN_VALUE.
		lastValue = Long.MIN_VALUE;
		this.handle = handle;
		listener = createListener();
		handle.add(listener);
	}

	@Override
	public io.reactivex.Observable<Long> observe() {
		return subject;
	}

	protected abstract FilterListener createListener();

	protected void notifyIfChanged() {
		long curVal = lastValue;
		long newVal = currentValue();
		lastValue = newVal;
		if (curVal != newVal)
			subject.onNext(newVal);
	}

	protected abstract long currentValue();

	@Override
	public void release() {
		handle.remove(listener);
		subject.onComplete();
	}
}
