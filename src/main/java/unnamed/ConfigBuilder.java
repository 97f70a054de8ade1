/*
 * Builder contract whose withParams and build each return a ConfigBuilder, allowing chaining.
 */
package unnamed;

public interface ConfigBuilder extends Buildable {
    ConfigBuilder withParams(ConfigParams params);
    ConfigBuilder build();
}
