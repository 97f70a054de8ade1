package unnamed;

/**
 * What a label, card or button points at, with the address that it opens; {@link Link} is the one kind that
 * the code holds. The serializer writes the kind's place among the kinds, then the payload.
 */
public interface Payload2 {
    Serializer2<Payload2> SERIALIZER = DisplayTypeSerializer.of(RegistryEntryFactory.create(Link.class, Link.SERIALIZER));

    String getUrl();
}
