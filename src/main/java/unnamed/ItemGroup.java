/*
 * Serializable group of media items with a position, an optional association type and a flag,
 * assembled through ItemGroupBuilder. The builder collects items in an ActionList, which the
 * ItemGroup constructor turns into the final list. After the base fields, the serializer writes
 * items, position, type and flag in that order and reads them back in the same order, so the two
 * methods must change together.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ItemGroup extends BaseBuilderObject {

	public final List<MediaMetadata> items;
	public final ScribeAssociation2 type;
	/**
	 * Unlike the other fields, position is not final and can be reassigned after construction.
	 */
	public int position;
	public final boolean flag;

	public static final Serializer2<ItemGroup> SERIALIZER = new ItemGroupSerializer();

	private ItemGroup(ItemGroupBuilder builder) {
		super(builder);

		// Items from several addItems calls are all kept, because the builder appends to its list
		// rather than replacing it.
		items = ItemGroupBuilder.getItems(builder).build();
		position = ItemGroupBuilder.getPosition(builder);
		type = ItemGroupBuilder.getType(builder);
		flag = ItemGroupBuilder.getFlag(builder);
	}

	public static final class ItemGroupBuilder extends BaseBuilderObject.Builder<ItemGroup, ItemGroupBuilder> {

		/**
		 * One list per builder; addItems appends to it, and the ItemGroup constructor builds it.
		 */
		private final ActionList<MediaMetadata> itemsBuilder = ActionList.create();
		private int position;
		private ScribeAssociation2 type;
		private boolean flag;

		static boolean getFlag(ItemGroupBuilder b) {
			return b.flag;
		}

		static ScribeAssociation2 getType(ItemGroupBuilder b) {
			return b.type;
		}

		static int getPosition(ItemGroupBuilder b) {
			return b.position;
		}

		static ActionList<MediaMetadata> getItems(ItemGroupBuilder b) {
			return b.itemsBuilder;
		}

		public ItemGroupBuilder addItems(List<MediaMetadata> items) {
			itemsBuilder.addAll(items);
			return this;
		}

		@Override
		protected ItemGroup build() {
			return new ItemGroup(this);
		}

		public ItemGroupBuilder setType(ScribeAssociation2 association) {
			type = association;
			return this;
		}

		public ItemGroupBuilder setPosition(int pos) {
			position = pos;
			return this;
		}

		public ItemGroupBuilder setFlag(boolean flag) {
			this.flag = flag;
			return this;
		}
	}

	private static final class ItemGroupSerializer extends BaseBuilderObject.Serializer<ItemGroup, ItemGroupBuilder> {
		protected ItemGroupSerializer() {
			super(0);
		}

		@Override
		protected void readFields(Input input, ItemGroupBuilder builder, int revision)
				throws IOException, ClassNotFoundException {
			super.readFields(input, builder, revision);
			// Reads in exactly the write order: items, position, type, flag. The type uses the
			// nullable read variant.
			builder.addItems(input.readObject(CollectionSerializers.listSerializer(MediaMetadata.SERIALIZER)))
							.setPosition(input.readInt())
							.setType(input.readNullableObject(ScribeAssociation2.SERIALIZER))
							.setFlag(input.readBoolean());
		}

		@Override
		protected ItemGroupBuilder newBuilder() {
			return new ItemGroupBuilder();
		}

		@Override
		protected void writeFields(Output output, ItemGroup object) throws IOException {
			super.writeFields(output, object);
			// The chained writes must stay in the same order as the chained reads in readFields.
			output.writeObject(object.items, CollectionSerializers.listSerializer(MediaMetadata.SERIALIZER))
							.writeInt(object.position)
							.writeObject(object.type, ScribeAssociation2.SERIALIZER)
							.writeBoolean(object.flag);
		}
	}
}
