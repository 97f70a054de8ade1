/*
 * Two-case optional value. Absent offers one shared instance meaning no value, and Present wraps a
 * single value, which may be null, with equality, hash and string form based on that value.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class Optional<V> {
	@NonNull
	public final static Optional.Companion Companion = new Optional.Companion();

	/**
	 * Absent keeps identity equality, so a separately constructed Absent is not equal to the
	 * shared ABSENT.
	 */
	public final static class Absent extends Optional {
		@NonNull
		public final static Absent ABSENT = new Absent();
		public Absent() {
			super();
		}
	}

	public final static class Companion {
		public Companion() {
			super();
		}
	}

	public final static class Present<V> extends Optional<V> {
		public final V value;

		public Present(V value) {
			super();
			this.value = value;
		}

		@Override
		public final boolean equals(@Nullable Object other) {
			if (this == other) {
				return true;
			}
			// Only another Present can be equal; an Absent never is.
			if (!(other instanceof Present)) {
				return false;
			}
			Present present = (Present) other;
			if (!Intrinsics.areEqual(this.value, present.value)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// A Present wrapping null hashes to 0 and equals any other Present wrapping null.
			return this.value == null ? 0 : this.value.hashCode();
		}

		@NonNull
		@Override
		public final String toString() {
			return "Present(value=" + this.value + ")";
		}
	}

	public Optional() {
		super();
	}

}
