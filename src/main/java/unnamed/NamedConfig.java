package unnamed;

/**
 * Both fields are final and are set once in the constructor.
 */
public class NamedConfig implements ViewBase {
	public final String name;
	public final ConfigEntry config;

	public NamedConfig(String name, ConfigEntry config) {
		this.name = name;
		this.config = config;
	}
}
