package unnamed;

/**
 * A built spec, such as `DurationSpec`.
 */
public interface Spec {
}
