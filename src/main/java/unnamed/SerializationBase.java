package unnamed;

/**
 * The base of the serialization helpers, such as the wire tag constants.
 */
abstract class SerializationBase {
}
