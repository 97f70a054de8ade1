/*
 * Immutable pair of BoundedRange values, primary and secondary, built through Builder and
 * serialized by SERIALIZER. The serializer lets the base class handle its own fields first, then
 * writes primary before secondary, and reads them back in that same order into a fresh Builder.
 * The static getters on Builder let the private constructor read the builder's private fields.
 */
package unnamed;

import java.io.IOException;

public class PairedMessage extends BaseBuilderObject {

	public static final Serializer2<PairedMessage> SERIALIZER = new PairedMessageSerializer();
	public final BoundedRange primary;
	public final BoundedRange secondary;

	private PairedMessage(PairedMessage.Builder builder) {
		super(builder);
		this.primary = Builder.getPrimary(builder);
		this.secondary = Builder.getSecondary(builder);
	}

	private static final class PairedMessageSerializer extends BaseBuilderObject.BaseSerializer<PairedMessage, PairedMessage.Builder> {

		protected PairedMessageSerializer() {
			super(0);
		}

		@Override
		protected void readFields(Input input, PairedMessage.Builder builder, int version) throws IOException, ClassNotFoundException {
			super.readFields(input, builder, version);
			// This must mirror the order in writeFields; swapping the two reads would swap primary
			// and secondary on load.
			builder.setPrimary(input.readObject(BoundedRange.SERIALIZER))
					.setSecondary(input.readObject(BoundedRange.SERIALIZER));
		}

		@Override
		protected void writeFields(Output output, PairedMessage object) throws IOException {
			// Base fields come first on both sides, so these two fields follow them in the stream.
			super.writeFields(output, object);
			output.writeObject(object.primary, BoundedRange.SERIALIZER)
					.writeObject(object.secondary, BoundedRange.SERIALIZER);
		}

		@Override
		protected PairedMessage.Builder createBuilder() {
			return new PairedMessage.Builder();
		}
	}

	public static final class Builder extends BaseBuilderObject.BaseBuilder<PairedMessage, PairedMessage.Builder> {

		private BoundedRange secondary;
		private BoundedRange primary;

		static BoundedRange getSecondary(PairedMessage.Builder builder) {
			return builder.secondary;
		}

		static BoundedRange getPrimary(PairedMessage.Builder builder) {
			return builder.primary;
		}

		public PairedMessage.Builder setSecondary(BoundedRange secondary) {
			this.secondary = secondary;
			return this;
		}

		public PairedMessage.Builder setPrimary(BoundedRange primary) {
			this.primary = primary;
			return this;
		}

		@Override
		protected PairedMessage build() {
			return new PairedMessage(this);
		}

	}
}
