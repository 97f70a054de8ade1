/*
 * Abstract base for records that carry three UiLink tags, an owner tag, a version, metadata and a
 * list of ScribeCallback entities, plus one polymorphic SERIALIZER covering its subtypes.
 * Subclasses are built through the self-typed RecordBuilder, and the record constructor copies its
 * private fields out through static reader methods. RecordSerializer writes and reads the shared
 * fields in one fixed order. Its final serialize and deserialize hooks delegate to writeFields and
 * readFields, so subtypes can add their own fields. Every field of the record is final.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/** Base record with tags, metadata and entities, and the serializer registry for its subtypes. */
public abstract class SerializableRecord3
{

    /**
     * Polymorphic serializer over every listed subtype, each paired with its own RecordSerializer.
     * LocaleSubtask shares a single serializer instance instead of getting a new one. A subtype
     * left out of this list has no entry here to serialize it.
     */
    public static final Serializer2<SerializableRecord3> SERIALIZER =
            DisplayTypeSerializer.<SerializableRecord3>forSubtypes(
                    RegistryEntryFactory.create(CacheEntryObject.class, CacheEntryObject.serializer),
                    RegistryEntryFactory.create(ConfigurableNode.class, new ConfigurableNode.ObjectSerializer()),
                    RegistryEntryFactory.create(ContentList.class, ContentList.SERIALIZER),
                    RegistryEntryFactory.create(DateSubtask.class, new DateSubtaskSerializer()),
                    RegistryEntryFactory.create(OAuthSubtaskProperties.class, new OAuthSubtaskProperties.Serializer()),
                    RegistryEntryFactory.create(PersistentCacheEntry.class, PersistentCacheEntry.SERIALIZER),
                    RegistryEntryFactory.create(SerializedPayload.class, new SerializedPayload.PayloadSerializer()),
                    RegistryEntryFactory.create(Subtask.class, new Subtask.Serializer()),
                    RegistryEntryFactory.create(TypedConfig.class, new TypedConfig.TypedConfigSerializer()),
                    RegistryEntryFactory.create(UrlSubtaskProperties.class, new UrlSubtaskProperties.UrlSubtaskSerializer()),
                    RegistryEntryFactory.create(UrlSubtaskProperties2.class, new UrlSubtaskProperties2.UrlSubtaskPropertiesSerializer()),
                    RegistryEntryFactory.create(EntityHolderProperties.class, new EntityHolderProperties.Serializer()),
                    RegistryEntryFactory.create(ItemDescriptorProperties.class, new ItemDescriptorProperties.Serializer()),
                    RegistryEntryFactory.create(ListItemProperties.class, new ListItemProperties.Serializer()),
                    RegistryEntryFactory.create(ListNavigationProperties.class, new ListNavigationProperties.Serializer()),
                    RegistryEntryFactory.create(ResourceEntryProperties.class, new ResourceEntryProperties.Serializer()),
                    RegistryEntryFactory.create(ServiceConfigInput.class, new ServiceConfigInput.Serializer()),
                    RegistryEntryFactory.create(TopicSelectorArgs.class, new TopicSelectorArgs.Serializer()),
                    RegistryEntryFactory.create(TypedItemArgs.class, new TypedItemArgs.Serializer()),
                    RegistryEntryFactory.create(TimelineSubtask.class, new TimelineSubtask.TimelineSubtaskSerializer()),
                    RegistryEntryFactory.create(LocustRecord.class, new LocustRecord.RecordSerializer()),
                    RegistryEntryFactory.create(MagnoliaRecord.class, new MagnoliaRecord.RecordSerializer()),
                    RegistryEntryFactory.create(MapleRecord.class, new MapleRecord.RecordSerializer()),
                    RegistryEntryFactory.create(MulberryRecord.class, new MulberryRecord.RecordSerializer()),
                    RegistryEntryFactory.create(OakRecord.class, new OakRecord.RecordSerializer()),
                    RegistryEntryFactory.create(EbonyRecord.class, new EbonyRecord.RecordSerializer()),
                    RegistryEntryFactory.create(PalmRecord.class, new PalmRecord.RecordSerializer()),
                    RegistryEntryFactory.create(PearRecord.class, new PearRecord.RecordSerializer()),
                    RegistryEntryFactory.create(PineRecord.class, new PineRecord.RecordSerializer()),
                    RegistryEntryFactory.create(PlumRecord.class, new PlumRecord.RecordSerializer()),
                    RegistryEntryFactory.create(PoplarRecord.class, new PoplarRecord.RecordSerializer()),
                    RegistryEntryFactory.create(RedwoodRecord.class, new RedwoodRecord.RecordSerializer()),
                    RegistryEntryFactory.create(MahoganyRecord.class, new MahoganyRecord.RecordSerializer()),
                    RegistryEntryFactory.create(SequoiaRecord.class, new SequoiaRecord.RecordSerializer()),
                    RegistryEntryFactory.create(SpruceRecord.class, new SpruceRecord.RecordSerializer()),
                    RegistryEntryFactory.create(SycamoreRecord.class, new SycamoreRecord.RecordSerializer()),
                    RegistryEntryFactory.create(TamarackRecord.class, new TamarackRecord.RecordSerializer()),
                    RegistryEntryFactory.create(TeakRecord.class, new TeakRecord.RecordSerializer()),
                    RegistryEntryFactory.create(WalnutRecord.class, new WalnutRecord.RecordSerializer()),
                    RegistryEntryFactory.create(TupeloRecord.class, new TupeloRecord.RecordSerializer()),
                    RegistryEntryFactory.create(YewRecord.class, new YewRecord.RecordSerializer()),
                    RegistryEntryFactory.create(LocaleSubtask.class, LocaleSubtask.LocaleSubtaskSerializer.INSTANCE),
                    RegistryEntryFactory.create(BaobabRecord.class, new BaobabRecord.RecordSerializer()),
                    RegistryEntryFactory.create(ResultSubtaskInput.class, new ResultSubtaskInput.Serializer()),
                    RegistryEntryFactory.create(BanyanRecord.class, new BanyanRecord.RecordSerializer()));

    /**
     * RecordSerializer writes these three tags first, in primary, secondary, tertiary order, and
     * reads them back in the same order.
     */
    private final UiLink primaryTag;
    private final UiLink secondaryTag;
    private final UiLink tertiaryTag;
    /**
     * Never null after construction: when the builder has no MetadataInfo, the constructor builds
     * a fallback, so getMetadataValue and getMetadataExtra can dereference it directly.
     */
    private final MetadataInfo metadataInfo;
    /**
     * Record-level version, serialized as a plain int. It starts at 1 through the builder unless
     * setVersion or deserialization changes it, and it is distinct from the version parameter
     * handed to readFields.
     */
    private final int version;
    private final UiLink ownerTag;
    /**
     * Holds the same list reference the builder held, and is null if setEntities was never called.
     */
    private final List<ScribeCallback> entities;

    /**
     * Copies each field from the builder through its static readers. Later setter calls on the
     * builder do not change this record's fields, though the entities list object itself is
     * shared.
     */
    protected SerializableRecord3(final RecordBuilder builder) {
        this.primaryTag = RecordBuilder.readPrimaryTag(builder);
        this.secondaryTag = RecordBuilder.readSecondaryTag(builder);
        this.tertiaryTag = RecordBuilder.readTertiaryTag(builder);
        this.version = RecordBuilder.readVersion(builder);
        this.ownerTag = RecordBuilder.readOwnerTag(builder);
        // An explicit MetadataInfo wins; otherwise a new one is assembled from the separately set
        // value and extra, with its last two arguments null. Example: a builder given only
        // setMetadataValue(r) yields MetadataInfo(r, null, null, null).
        this.metadataInfo = RecordBuilder.readMetadataInfo(builder) != null?
                RecordBuilder.readMetadataInfo(builder) : new MetadataInfo(
                        RecordBuilder.readMetadataValue(builder),
                        RecordBuilder.readMetadataExtra(builder),
                        null,
                        null);
        this.entities = RecordBuilder.readEntities(builder);
    }

    public int getVersion() {
        return this.version;
    }

    public UiLink getOwnerTag() {
        return this.ownerTag;
    }

    public List<ScribeCallback> getEntities() {
        return this.entities;
    }

    public UiLink getTertiaryTag() {
        return this.tertiaryTag;
    }

    public UiLink getPrimaryTag() {
        return this.primaryTag;
    }

    /**
     * Delegates to metadataInfo, so after a fallback construction this returns whatever was passed
     * to setMetadataValue.
     */
    public BoundedRange getMetadataValue() {
        return this.metadataInfo.getValue();
    }

    public UiLink getSecondaryTag() {
        return this.secondaryTag;
    }

    public BoundedRange getMetadataExtra() {
        return this.metadataInfo.getExtra();
    }

    public MetadataInfo getMetadataInfo() {
        return this.metadataInfo;
    }

    /**
     * Each subclass defines how a key maps to an OnboardingSubtask; the base class keeps no lookup
     * of its own.
     */
    public abstract OnboardingSubtask findEntity(String key);

    /**
     * Self-typed builder: B is the concrete builder, and every setter returns this cast to B via
     * ObjectUtils.cast, so chained calls keep the subclass type and can reach its own setters. All
     * fields start null except version, which starts at 1.
     */
    public abstract static class RecordBuilder<SP extends SerializableRecord3, B extends RecordBuilder<SP, B>> extends Builder<SP> {
        private UiLink primaryTag;
        private UiLink secondaryTag;
        private UiLink tertiaryTag;
        private UiLink ownerTag;
        private BoundedRange metadataValue;
        private BoundedRange metadataExtra;
        /**
         * When set, this takes precedence over metadataValue and metadataExtra, and the record
         * constructor then ignores those two.
         */
        private MetadataInfo metadataInfo;
        private List<ScribeCallback> entities;
        private int version = 1;

        public B setEntities(final List<ScribeCallback> entities) {
            this.entities = entities;
            return ObjectUtils.cast(this);
        }

        public B setSecondaryTag(final UiLink secondaryTag) {
            this.secondaryTag = secondaryTag;
            return ObjectUtils.cast(this);
        }

        public B setMetadataExtra(final BoundedRange metadataExtra) {
            this.metadataExtra = metadataExtra;
            return ObjectUtils.cast(this);
        }

        public B setMetadataInfo(final MetadataInfo metadataInfo) {
            this.metadataInfo = metadataInfo;
            return ObjectUtils.cast(this);
        }

        public B setVersion(final int version) {
            this.version = version;
            return ObjectUtils.cast(this);
        }

        public B setOwnerTag(final UiLink ownerTag) {
            this.ownerTag = ownerTag;
            return ObjectUtils.cast(this);
        }

        public B setTertiaryTag(final UiLink tertiaryTag) {
            this.tertiaryTag = tertiaryTag;
            return ObjectUtils.cast(this);
        }

        public B setPrimaryTag(final UiLink primaryTag) {
            this.primaryTag = primaryTag;
            return ObjectUtils.cast(this);
        }

        public B setMetadataValue(final BoundedRange metadataValue) {
            this.metadataValue = metadataValue;
            return ObjectUtils.cast(this);
        }

        /**
         * Static readers that give the record constructor the builder's state. Each returns its
         * field as is; nothing is defaulted apart from version's initial value.
         */
        static int readVersion(final RecordBuilder builder) {
            return builder.version;
        }

        static UiLink readOwnerTag(final RecordBuilder builder) {
            return builder.ownerTag;
        }

        static UiLink readTertiaryTag(final RecordBuilder builder) {
            return builder.tertiaryTag;
        }

        static UiLink readPrimaryTag(final RecordBuilder builder) {
            return builder.primaryTag;
        }

        static BoundedRange readMetadataValue(final RecordBuilder builder) {
            return builder.metadataValue;
        }

        static List readEntities(final RecordBuilder builder) {
            return builder.entities;
        }

        static UiLink readSecondaryTag(final RecordBuilder builder) {
            return builder.secondaryTag;
        }

        static BoundedRange readMetadataExtra(final RecordBuilder builder) {
            return builder.metadataExtra;
        }

        static MetadataInfo readMetadataInfo(final RecordBuilder builder) {
            return builder.metadataInfo;
        }
    }

    /**
     * Base serializer for record subtypes; S and B mirror the record and builder type parameters,
     * so readFields fills the matching builder type.
     */
    public abstract static class RecordSerializer<S extends SerializableRecord3, B extends RecordBuilder<S, B>>
            extends Serializer<S, B>
    {

        protected RecordSerializer() {
        }

        protected RecordSerializer(final int versionNumber) {
            super(versionNumber);
        }

        /**
         * Final, so subclasses extend readFields instead. An override must read its extra fields
         * at the same position relative to super.readFields as the matching writeFields override
         * writes them.
         */
        @Override
        protected final void deserializeToBuilder(final Input input, final B builder, final int version) throws IOException, ClassNotFoundException {
            this.readFields(input, builder, version);
        }

        /**
         * Reads in exactly the order writeFields writes: primary, secondary and tertiary tags, the
         * int version, the owner tag, the metadata info, then the entities. Reordering either
         * method alone misaligns every later field. The base implementation does not use the
         * version parameter; overrides receive it.
         */
        protected void readFields(final Input input, final B builder, final int version) throws IOException, ClassNotFoundException {
            builder.setPrimaryTag(input.readObject(UiLink.SERIALIZER));
            builder.setSecondaryTag(input.readObject(UiLink.SERIALIZER));
            builder.setTertiaryTag(input.readObject(UiLink.SERIALIZER));
            builder.setVersion(input.readInt());
            builder.setOwnerTag(input.readObject(UiLink.SERIALIZER));
            // Only the whole MetadataInfo is restored, and metadataValue and metadataExtra stay
            // unset. If the stored info was null, the record therefore falls back to
            // MetadataInfo(null, null, null, null).
            builder.setMetadataInfo(input.readObject(MetadataInfo.SERIALIZER));
            // A list serializer over ScribeCallbackSerializer.INSTANCE is obtained on every read;
            // writeFields uses the same element serializer, keeping the two formats symmetric.
            builder.setEntities(input.readObject(CollectionSerializers.listSerializer(ScribeCallback.ScribeCallbackSerializer.INSTANCE)));
        }

        @Override
        protected final void serializeObject(final Output output, final S onboardingRecord) throws IOException {
            this.writeFields(output, onboardingRecord);
        }

        /**
         * Writes getMetadataInfo rather than the value and extra separately, which is why
         * readFields restores only setMetadataInfo. The info written is never null, because the
         * constructor always fills it.
         */
        protected void writeFields(final Output output, final S onboardingRecord) throws IOException {
            output.writeObject(onboardingRecord.getPrimaryTag(), UiLink.SERIALIZER);
            output.writeObject(onboardingRecord.getSecondaryTag(), UiLink.SERIALIZER);
            output.writeObject(onboardingRecord.getTertiaryTag(), UiLink.SERIALIZER);
            output.writeInt(onboardingRecord.getVersion());
            output.writeObject(onboardingRecord.getOwnerTag(), UiLink.SERIALIZER);
            output.writeObject(onboardingRecord.getMetadataInfo(), MetadataInfo.SERIALIZER);
            output.writeObject(onboardingRecord.getEntities(), CollectionSerializers.listSerializer(ScribeCallback.ScribeCallbackSerializer.INSTANCE));
        }
    }
}
