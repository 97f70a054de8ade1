/*
 * Holds an immutable, possibly nested navigation entry together with its builder and serializer,
 * plus a nested ItemDetails record built the same way. Instances come only from a builder's
 * createInstance, which hands the builder to the private constructor; toBuilder copies an item
 * back for editing. Each serializer writes fields in one fixed order and reads them back in that
 * same order. Both types store their SubtypeRegistry value through the shared subtypeBuilders
 * table.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class NavigationItem {
	/**
	 * ADAPTER serves both top-level items and, through listSerializer, each child in children.
	 */
	public static final Serializer2<NavigationItem> ADAPTER = new ItemSerializer();

	/** The same serializer, under the name that the feedback controller reads. */
	public static final Serializer2<NavigationItem> SERIALIZER = ADAPTER;

	public final String name;

	public final String title;

	public final String imageUrl;

	public final String subtitle;

	public final String slug;

	public final boolean enabled;

	public final List<NavigationItem> children;

	public final int order;

	public final ClientEventInfo sort;

	public final IconType2 kind;

	public final SubtypeRegistry ref;

	/**
	 * Name goes through checkNotNull, and title falls back to an empty string when null; imageUrl,
	 * sort, kind and ref are copied as they are.
	 */
	private NavigationItem(ItemBuilder builder) {
		this.name = Preconditions2.checkNotNull(ItemBuilder.getName(builder));
		this.title = ItemBuilder.getTitle(builder) == null ? "" : ItemBuilder.getTitle(builder);
		this.imageUrl = ItemBuilder.getImageUrl(builder);
		this.subtitle = Preconditions2.orEmptyString(ItemBuilder.getSubtitle(builder));
		this.slug = Preconditions2.orEmptyString(ItemBuilder.getSlug(builder));
		this.enabled = ItemBuilder.isEnabled(builder);
		this.children = Preconditions2.orEmptyList(ItemBuilder.getChildren(builder));
		this.order = ItemBuilder.getOrder(builder);
		this.sort = ItemBuilder.getSort(builder);
		this.kind = ItemBuilder.getKind(builder);
		this.ref = ItemBuilder.getRef(builder);
	}

	/**
	 * Copies all eleven fields into a fresh builder, so some can be changed and the item built
	 * again.
	 */
	public ItemBuilder toBuilder() {
		return new ItemBuilder()
			.setName(name)
			.setTitle(title)
			.setImageUrl(imageUrl)
			.setSubtitle(subtitle)
			.setSlug(slug)
			.setEnabled(enabled)
			.setChildren(children)
			.setOrder(order)
			.setSort(sort)
			.setKind(kind)
			.setRef(ref);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NavigationItem that = (NavigationItem) o;

		// Every field except order is compared, so two items that differ only in order are equal.
		return enabled == that.enabled &&
			ObjectUtils.equals(name, that.name) &&
			ObjectUtils.equals(title, that.title) &&
			ObjectUtils.equals(imageUrl, that.imageUrl) &&
			ObjectUtils.equals(subtitle, that.subtitle) &&
			ObjectUtils.equals(slug, that.slug) &&
			ObjectUtils.equals(children, that.children) &&
			ObjectUtils.equals(sort, that.sort) &&
			ObjectUtils.equals(kind, that.kind) &&
			ObjectUtils.equals(ref, that.ref);
	}

	@Override
	public int hashCode() {
		// Hashes the compared fields except sort; equal items agree on all of these, so they still
		// share a hash.
		return ObjectUtils.hash(
			name,
			title,
			imageUrl,
			slug,
			enabled,
			children,
			kind,
			ref,
			subtitle
		);
	}

	/**
	 * A keyed, timestamped record with a label, version, kind and optional target, built only
	 * through ItemDetailsBuilder.
	 */
	public static class ItemDetails {
		public static final Serializer2<ItemDetails> ADAPTER = new ItemDetailsSerializer();

		public final String label;

		public final long timestamp;

		public final int version;

		public final IconType2 kind;

		public final String key;

		public final SubtypeRegistry target;

		private ItemDetails(ItemDetailsBuilder builder) {
			// Key is checked for null, and the builder's default key means only an explicit
			// setKey(null) fails here; label falls back to an empty string.
			this.key = Preconditions2.checkNotNull(ItemDetailsBuilder.getKey(builder));
			this.label = ItemDetailsBuilder.getLabel(builder) == null ? "" : ItemDetailsBuilder.getLabel(builder);
			this.timestamp = Preconditions2.checkNotNull(ItemDetailsBuilder.getTimestamp(builder));
			this.version = ItemDetailsBuilder.getVersion(builder);
			this.kind = ItemDetailsBuilder
				.getKind(builder);
			this.target = ItemDetailsBuilder.getTarget(builder);
		}

		public ItemDetailsBuilder toBuilder() {
			return new ItemDetailsBuilder()
				.setKey(key)
				.setLabel(label)
				.setTimestamp(timestamp)
				.setVersion(version)
				.setKind(kind)
				.setTarget(target);
		}

		/**
		 * Reads and writes ItemDetails in the order label, timestamp, version, kind name, key,
		 * target; both methods must keep that order, or stored data is read into the wrong fields.
		 */
		private static final class ItemDetailsSerializer extends Serializer<ItemDetails, ItemDetailsBuilder> {

			ItemDetailsSerializer() {
				super(3);
			}

			@Override
			protected ItemDetailsBuilder newBuilder() {
				return new ItemDetailsBuilder();
			}

			@Override
			protected void readInto(Input input, ItemDetailsBuilder builder, int i)
				throws IOException, ClassNotFoundException {
				String label = input.readNotNullString();
				// kind travels as its enum name, written with name() and turned back by
				// IconType2.parse.
				builder
					.setLabel(label)
					.setTimestamp(input.readLong())
					.setVersion(input.readInt())
					.setKind(IconType2.parse(input.readString()))
					.setKey(input.readNotNullString())
					.setTarget(input.readNullableObject(SubtypeRegistry.subtypeBuilders));
			}

			@Override
			protected void write(Output output, ItemDetails item) throws IOException {
				// name() is called on item.kind, so kind must be non-null; the builder default
				// NONE covers records that were never given a kind.
				output
					.writeString(item.label)
					.writeLong(item.timestamp)
					.writeInt(item.version)
					.writeString(item.kind.name())
					.writeString(item.key)
					.writeNullableObject(item.target, SubtypeRegistry.subtypeBuilders);
			}
		}

		/**
		 * key defaults to the text Undefined and kind to NONE, so a record without them still
		 * builds; label, timestamp, version and target start at Java defaults.
		 */
		public static final class ItemDetailsBuilder extends ObjectBuilder<ItemDetails> {
			private String label;
			private long timestamp;
			private int version;
			private String key = "Undefined";
			private IconType2 kind = IconType2.NONE;
			private SubtypeRegistry target;

			static int getVersion(ItemDetailsBuilder builder) {
				return builder.version;
			}

			static long getTimestamp(ItemDetailsBuilder builder) {
				return builder.timestamp;
			}

			static String getKey(ItemDetailsBuilder builder) {
				return builder.key;
			}

			static IconType2 getKind(ItemDetailsBuilder builder) {
				return builder.kind;
			}

			static String getLabel(ItemDetailsBuilder builder) {
				return builder.label;
			}

			static SubtypeRegistry getTarget(ItemDetailsBuilder builder) {
				return builder.target;
			}

			@Override
			protected ItemDetails createInstance() {
				return new ItemDetails(this);
			}

			public ItemDetailsBuilder setVersion(int version) {
				this.version = version;
				return this;
			}

			public ItemDetailsBuilder setTimestamp(long timestamp) {
				this.timestamp = timestamp;
				return this;
			}

			public ItemDetailsBuilder setKey(String key) {
				this.key = key;
				return this;
			}

			public ItemDetailsBuilder setKind(IconType2 kind) {
				this.kind = kind;
				return this;
			}

			public ItemDetailsBuilder setLabel(String label) {
				this.label = label;
				return this;
			}

			public ItemDetailsBuilder setTarget(SubtypeRegistry target) {
				this.target = target;
				return this;
			}
		}

	}

	/**
	 * Reads and writes in the order name, title, imageUrl, slug, enabled, children, order, sort,
	 * kind, ref, subtitle, with subtitle last in both methods; any change must be made in both.
	 */
	private static final class ItemSerializer extends Serializer<NavigationItem, ItemBuilder> {

		protected ItemSerializer() {
			super(2);
		}

		@Override
		protected ItemBuilder newBuilder() {
			return new ItemBuilder();
		}

		@Override
		protected void readInto(Input input, ItemBuilder builder, int i)
			throws IOException, ClassNotFoundException {
			// Children are read as a list through NavigationItem.ADAPTER itself, so nested items
			// recurse through this same serializer.
			builder
				.setName(input.readNotNullString())
				.setTitle(input.readNotNullString())
				.setImageUrl(input.readString())
				.setSlug(input.readNotNullString())
				.setEnabled(input.readBoolean())
				.setChildren(input.readNotNullObject(CollectionSerializers.listSerializer(NavigationItem.ADAPTER)))
				.setOrder(input.readInt())
				.setSort(input.readNullableObject(ClientEventInfo.SERIALIZER))
				.setKind(IconType2.parse(input.readString()))
				.setRef(input.readNullableObject(SubtypeRegistry.subtypeBuilders))
				.setSubtitle(input.readNotNullString());
		}

		@Override
		protected void write(Output output, NavigationItem item) throws IOException {
			// title is never null after construction, which matches its not-null read, while
			// imageUrl goes through the plain string path because it may be null.
			output
				.writeString(item.name)
				.writeString(item.title)
				.writeString(item.imageUrl)
				.writeString(item.slug)
				.writeBoolean(item.enabled)
				.writeNullableObject(item.children, CollectionSerializers.listSerializer(NavigationItem.ADAPTER))
				.writeInt(item.order)
				.writeNullableObject(item.sort, ClientEventInfo.SERIALIZER)
				.writeString(item.kind.name())
				.writeNullableObject(item.ref, SubtypeRegistry.subtypeBuilders)
				.writeString(item.subtitle);
		}
	}

	/**
	 * order defaults to 0 and kind to NONE; every other field starts null or false until set.
	 */
	public static final class ItemBuilder extends ObjectBuilder<NavigationItem> {
		private String name;
		private String title;
		private String imageUrl;
		private String subtitle;
		private String slug;
		private boolean enabled;
		private List<NavigationItem> children;
		private int order = 0;
		private ClientEventInfo sort;
		private IconType2 kind = IconType2.NONE;
		private SubtypeRegistry ref;

		static List getChildren(ItemBuilder builder) {
			return builder.children;
		}

		static String getImageUrl(ItemBuilder builder) {
			return builder.imageUrl;
		}

		static int getOrder(ItemBuilder builder) {
			return builder.order;
		}

		static String getSubtitle(ItemBuilder builder) {
			return builder.subtitle;
		}

		static String getName(ItemBuilder builder) {
			return builder.name;
		}

		static String getSlug(ItemBuilder builder) {
			return builder.slug;
		}

		static boolean isEnabled(ItemBuilder builder) {
			return builder.enabled;
		}

		static IconType2 getKind(ItemBuilder builder) {
			return builder.kind;
		}

		static String getTitle(ItemBuilder builder) {
			return builder.title;
		}

		static SubtypeRegistry getRef(ItemBuilder builder) {
			return builder.ref;
		}

		static ClientEventInfo getSort(ItemBuilder builder) {
			return builder.sort;
		}

		public ItemBuilder setOrder(int order) {
			this.order = order;
			return this;
		}

		public ItemBuilder setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			return this;
		}

		public ItemBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public ItemBuilder setSlug(String slug) {
			this.slug = slug;
			return this;
		}

		public ItemBuilder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public ItemBuilder setKind(IconType2 kind) {
			this.kind = kind;
			return this;
		}

		public ItemBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		public ItemBuilder setRef(SubtypeRegistry ref) {
			this.ref = ref;
			return this;
		}

		public ItemBuilder setSort(ClientEventInfo sort) {
			this.sort = sort;
			return this;
		}

		/**
		 * Requires Strings.isNotEmpty(name) on top of the base check, so a builder without a name
		 * fails it.
		 */
		@Override
		public boolean isValidBase() {
			return super.isValidBase() && Strings.isNotEmpty(name);
		}

		@Override
		protected NavigationItem createInstance() {
			return new NavigationItem(this);
		}

		public ItemBuilder setChildren(List<NavigationItem> children) {
			this.children = children;
			return this;
		}

		public ItemBuilder setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}
	}
}
