/*
 * Represents a rich-text ranged entity that carries one URL payload. Instances are built through
 * the nested builder, whose isValidBase also requires a url, and the constructor passes that url
 * through Preconditions2.checkNotNull. The nested serializer writes and reads just the url with
 * Payload2's serializer, so both sides must keep that single field in step.
 */
package unnamed;

import java.io.IOException;

/**
 * A URL entity in rich text.
 */
public class RichTextUrlEntity implements RangedEntity {
	public static final RichTextUrlEntitySerializer SERIALIZER = new RichTextUrlEntitySerializer();

	public final Payload2 url;

	RichTextUrlEntity(RichTextUrlEntityBuilder b) {
		url = Preconditions2.checkNotNull(b.url);
	}

	@Override
	public String toString() {
		return "RichTextUrlEntity{" +
				"url=" + url +
				'}';
	}

	public static final class RichTextUrlEntityBuilder extends Builder<RichTextUrlEntity> {
		Payload2 url;

		@Override
		public boolean isValidBase() {
			return super.isValidBase() &&
					url != null;
		}

		@Override
		protected RichTextUrlEntity createInstance() {
			return new RichTextUrlEntity(this);
		}

		public RichTextUrlEntityBuilder setUrl(Payload2 url) {
			this.url = url;
			return this;
		}
	}

	protected static class RichTextUrlEntitySerializer extends Serializer<RichTextUrlEntity, RichTextUrlEntityBuilder> {
		@Override
		protected RichTextUrlEntityBuilder createBuilder() {
			return new RichTextUrlEntityBuilder();
		}

		@Override
		protected void deserializeToBuilder(Input input,
						  RichTextUrlEntityBuilder b,
						  int version)
				throws IOException, ClassNotFoundException {
			// The version argument is ignored: every stored version is read as a single Payload2.
			b.setUrl(input.readObject(Payload2.SERIALIZER));
		}

		@Override
		protected void serializeObject(Output output, RichTextUrlEntity richTextUrlEntity) throws IOException {
			output.writeObject(richTextUrlEntity.url, Payload2.SERIALIZER);
		}
	}
}
