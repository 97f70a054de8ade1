/*
 * Immutable timeline item carrying an interest topic plus row and column counts, built through its
 * Builder. The constructor copies the builder's values, and toBuilder reverses that so an item can
 * be edited and rebuilt.
 */
package unnamed;

public class ItemConfig2 extends TimelineItem6 {

	public final InterestTopic options;
	public final int rows;
	public final int columns;

	protected ItemConfig2(final Builder builder) {
		super(builder);
		this.options = ObjectUtils.checkNotNull(Builder.getOptions(builder));
		// Rows and columns are plain ints that stay 0 if never set on the builder.
		this.rows = Builder.getRows(builder);
		this.columns = Builder.getColumns(builder);
	}

	public Builder toBuilder() {
		return new Builder(this).setOptions(options).setRows(rows).setColumns(columns);
	}

	public static final class Builder extends TimelineItem6.Builder<ItemConfig2, Builder> {
		private InterestTopic options;
		private int rows;
		private int columns;

		public Builder(long id) {
			super(id);
		}

		public Builder(ItemConfig2 item) {
			super(item);
		}

		static int getRows(Builder builder) {
			return builder.rows;
		}

		static InterestTopic getOptions(Builder builder) {
			return builder.options;
		}

		static int getColumns(Builder builder) {
			return builder.columns;
		}

		@Override
		protected ItemConfig2 build() {
			return new ItemConfig2(this);
		}

		public Builder setOptions(InterestTopic options) {
			this.options = options;
			return this;
		}

		public Builder setColumns(int columns) {
			this.columns = columns;
			return this;
		}

		public Builder setRows(int rows) {
			this.rows = rows;
			return this;
		}

		@Override
		public boolean isValid() {
			// Validity only checks that options is set; rows and columns of any value, including
			// 0, pass, and no superclass check is called.
			if (this.options == null) {
				return false;
			}
			return true;
		}
	}
}
