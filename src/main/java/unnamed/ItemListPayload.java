/*
 * Item payload holding a required list of child items and an optional list of users, with a
 * serializer that round-trips both after the base fields. Only items feed the value map; users
 * travel through serialization but do not appear in buildMap.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ItemListPayload extends ItemBase {
	public static final Serializer2<ItemListPayload> SERIALIZER = new Serializer();

	public final List<ItemBase> items;
	public final List<UserItem> users;

	public ItemListPayload(Builder builder) {
		super(builder);
		// Items go through a not-null check, while a missing users list is passed to orEmptyList
		// instead of being checked.
		this.items = ObjectUtils.checkNotNull(Builder.getItems(builder));
		this.users = ObjectUtils.orEmptyList(Builder.getUsers(builder));
	}

	@Override
	public Map<String, ItemValue> buildMap() {
		return buildItemMap(this.items);
	}

	public static final class Builder extends ItemBase.Builder<ItemListPayload, Builder> {
		private List<ItemBase> items;
		private List<UserItem> users;

		static List getItems(Builder builder) {
			return builder.items;
		}

		static List getUsers(Builder builder) {
			return builder.users;
		}

		@Override
		public boolean isValid() {
			// A builder is valid only when the base checks pass and items is not empty per
			// MapChecks.isEmpty; users plays no part.
			if (super.isValid() && !MapChecks.isEmpty(this.items)) {
				return true;
			}
			return false;
		}

		@Override
		protected ItemListPayload build() {
			return new ItemListPayload(this);
		}

		public Builder setItems(List<ItemBase> items) {
			this.items = items;
			return this;
		}

		public Builder setUsers(List<UserItem> users) {
			this.users = users;
			return this;
		}

	}

	public static final class Serializer extends ItemBase.Serializer<ItemListPayload, Builder> {

		@Override
		protected Builder createBuilder() {
			return new Builder();
		}

		@Override
		protected void readValue(Input input, Builder builder, int version) throws IOException, ClassNotFoundException {
			// Read order must mirror writeValue: base fields, then items, then users; items are
			// read as not-null, users as possibly absent.
			super.readValue(input, builder, version);
            builder.setItems(input.readNotNullObject(CollectionSerializers.listSerializer(ItemBase.SERIALIZER)));
            builder.setUsers(input.readObject(CollectionSerializers.listSerializer(UserItem.SERIALIZER)));
        }

        @Override
        protected void writeValue(Output output, ItemListPayload payload) throws IOException {
            super.writeValue(output, payload);
            output.writeObject(payload.items,
                    CollectionSerializers.listSerializer(ItemBase.SERIALIZER));
            output.writeObject(payload.users,
                    CollectionSerializers.listSerializer(UserItem.SERIALIZER));
        }
    }
}
