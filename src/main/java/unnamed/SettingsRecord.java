/*
 * Declares a record that is buildable through a chained Builder editor; each setter returns the
 * Builder, and count takes a boxed Integer, so it can be null.
 */
package unnamed;

public interface SettingsRecord extends Buildable2<SettingsRecord.Builder> {
    interface Builder extends BuilderBase.Editor<Builder> {

        Builder setEnabled(boolean enabled);

        Builder setTitle(String title);

        Builder setCount(Integer count);

        Builder setVisible(boolean visible);

        Builder setIndex(int index);

        Builder setTimestamp(long timestamp);
    }
}
