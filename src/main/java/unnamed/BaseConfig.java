package unnamed;

/**
 * A configuration whose defaults a subclass holds, such as `ParcelViewDefaults.DEFAULT`.
 */
public abstract class BaseConfig {
}
