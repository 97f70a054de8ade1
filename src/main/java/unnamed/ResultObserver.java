/*
 * Unpacks each optional result, calling onSuccess with the value when present and onEmpty
 * otherwise.
 */
package unnamed;

public class ResultObserver<T> extends LoggingSubscriber<NullableOptional<T>> {
	public void onEmpty() {
	}

	@Override
	public final void onResult(NullableOptional<T> result) {
		if (result.isPresent()) {
			this.onSuccess(result.get());
		}
		else {
			this.onEmpty();
		}
	}

	public void onSuccess(T value) {
	}
}
