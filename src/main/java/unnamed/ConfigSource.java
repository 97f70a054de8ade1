/*
 * Declares a config source that is built through its nested ConfigEditor. Each setter returns the
 * editor, so several values can be chained on one editor before building.
 */
package unnamed;

public interface ConfigSource extends Buildable<ConfigSource.ConfigEditor> {
    interface ConfigEditor extends BuilderBase.Editor<ConfigEditor> {
        ConfigEditor setName(String v);

        ConfigEditor setEnabled(boolean v);

        ConfigEditor setStyle(ConfigStyle v);

        ConfigEditor setCount(int v);

        ConfigEditor setTimestamp(long v);

        ConfigEditor setKey(String v);

        ConfigEditor setLabel(String v);

        ConfigEditor setDuration(long v);

        ConfigEditor setUrl(String v);
    }
}
