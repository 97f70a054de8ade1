/*
 * Immutable value that adds an int count to BaseValueObject's id. It is built through
 * CountItemBuilder and persisted by CountItemSerializer. The serializer handles the base fields
 * first and the count after them, so reads and writes must keep that order.
 */
package unnamed;

import java.io.IOException;

public class CountItem extends BaseValueObject implements TypeRegistry {

	public final int count;

	public static final Serializer2<CountItem> SERIALIZER = new CountItemSerializer();

	private CountItem(CountItemBuilder builder) {
		super(builder);
		count = CountItemBuilder.getCount(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires an exact class match, so an instance of a subclass never equals a CountItem.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CountItem other = (CountItem) obj;
		// Equality and hashCode both use id and count, which keeps them consistent with each
		// other.
		return id == other.id && count == other.count;
	}

	@Override
	public int hashCode() {
		return ObjectUtils.hashOf(id, count);
	}

	public static final class CountItemBuilder extends BaseValueObject.Builder<CountItem, CountItemBuilder> {

		private int count;

		static int getCount(CountItemBuilder b) {
			return b.count;
		}

		@Override
		protected CountItem build() {
			return new CountItem(this);
		}

		public CountItemBuilder setCount(int cnt) {
			count = cnt;
			return this;
		}
	}

	static final class CountItemSerializer extends BaseValueObject.Serializer<CountItem, CountItemBuilder> {
		@Override
		protected CountItemBuilder newBuilder() {
			return new CountItemBuilder();
		}

		@Override
		protected void readFields(Input input, CountItemBuilder builder, int revision)
				throws IOException, ClassNotFoundException {
			super.readFields(input, builder, revision);
			// The count is read after the base fields to mirror writeFields. Reordering either
			// side would misread data that is already stored.
			builder.setCount(input.readInt());
		}

		@Override
		protected void writeFields(Output output, CountItem object) throws IOException {
			super.writeFields(output, object);
			output.writeInt(object.count);
		}
	}
}
