package unnamed;

/**
 * The writer that serializers are handed, under the name that some of them use: an
 * {@link Output}. A concrete writer (CompactProtocolWriter) extends this class, so it can be
 * passed to serializers that name either type.
 */
public abstract class ObjectOutput2<S extends ObjectOutput2<S>> extends Output<S> {
}
