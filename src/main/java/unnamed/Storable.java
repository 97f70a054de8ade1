package unnamed;

/**
 * A model that is kept in storage through its serializer.
 */
public interface Storable {
}
