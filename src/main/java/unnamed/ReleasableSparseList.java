/*
 * Keeps values in a SparseArray sorted by integer key and hands each one to the ResourceReleaser
 * when it is replaced or removed. Keys must arrive in non-decreasing order. currentIndex is a
 * cursor kept between get calls so nearby lookups start close to their target; -1 means it is
 * unset.
 */
package unnamed;

import android.util.SparseArray;
import com.facebook.common.references.ResourceReleaser;

final class ReleasableSparseList<V> {

	private final ResourceReleaser<V> releaser;
	private final SparseArray<V> values;
	private int currentIndex;

	public ReleasableSparseList(ResourceReleaser<V> objectReleaser) {
		values = new SparseArray<>();
		releaser = objectReleaser;
		currentIndex = -1;
	}

	/**
	 * The first append after construction or clear requires an empty array. A key below the last
	 * key fails checkArgument; an equal key releases the old last value before it is replaced.
	 */
	public void append(int i, V v) {
		boolean flag = false;
		if(currentIndex == -1) {
			boolean flag2;
			if(values.size() == 0) {
				flag2 = true;
			} else {
				flag2 = false;
			}
			Preconditions.checkState(flag2);
			currentIndex = 0;
		}
		if(values.size() > 0) {
			int k = values.keyAt(-1 + values.size());
			if(i >= k) {
				flag = true;
			}
			Preconditions.checkArgument(flag);
			if(k == i) {
				releaser.release(values.valueAt(-1 + values.size()));
			}
		}
		values.append(i, v);
	}

	public void clear() {
		for(int i = 0; i < values.size(); i++) {
			releaser.release(values.valueAt(i));
		}

		currentIndex = -1;
		values.clear();
	}

	/**
	 * Removes from the end every entry whose key exceeds i, releasing each, then clamps the
	 * cursor; with keys 0, 10, 20, trimAfter(12) drops only 20.
	 */
	public void trimAfter(int i) {
		for(int j = -1 + values.size(); j >= 0 && i < values.keyAt(j); j--) {
			releaser.release(values.valueAt(j));
			values.removeAt(j);
		}

		int k;
		if(values.size() > 0) {
			k = Math.min(currentIndex, -1 + values.size());
		} else {
			k = -1;
		}
		currentIndex = k;
	}

	/**
	 * Drops leading entries only while the next key is still at most i, so the entry covering i
	 * survives and the last entry is never removed. With keys 0, 10, 20, trimBefore(15) releases 0
	 * and stops at 10.
	 */
	public void trimBefore(int i) {
		int j = 0;
		do {
			if(j >= -1 + values.size() || i < values.keyAt(j + 1)) {
				return;
			}
			releaser.release(values.valueAt(j));
			values.removeAt(j);
			if(currentIndex > 0) {
				currentIndex = -1 + currentIndex;
			}
		} while(true);
	}

	/**
	 * Returns the value with the greatest key not above i, or the first value when i is below
	 * every key; the list must not be empty. With keys 0, 10, 20: get(15) gives the value at 10,
	 * get(25) the value at 20, get(-5) the value at 0.
	 */
	public V get(int i) {
		if(currentIndex == -1) {
			currentIndex = 0;
		}
		do {
			if(currentIndex <= 0 || i >= values.keyAt(currentIndex)) {
				break;
			}
			currentIndex = -1 + currentIndex;
		} while(true);
		int j;
		for(j = -1 + values.size(); currentIndex < j && i >= values.keyAt(1 + currentIndex); currentIndex = 1 + currentIndex) { }
		return values.valueAt(currentIndex);
	}

	public V last() {
		return values.valueAt(-1 + values.size());
	}

	public boolean isEmpty() {
		boolean flag;
		if(values.size() == 0) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
}
