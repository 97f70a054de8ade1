package unnamed;

/**
 * An {@link AttributeMap} taken apart for a change: its text, span entities with their ranges, flags and
 * metadata, built back into an AttributeMap.
 */
public class EntityMapBuilder extends BaseEntityMap.BaseBuilder<SpanEntity, AttributeMap, EntityMapBuilder> {
    EntityMetadata metadata;

    public EntityMapBuilder(AttributeMap attributeMap) {
        setText(attributeMap.getText());
        setEntities(attributeMap.getEntities());
        setFlags(attributeMap.getFlags());
        metadata = attributeMap.getMetadata();
    }

    @Override
    protected AttributeMap createInstance() {
        return new AttributeMap(this);
    }
}
