/*
 * Declares a buildable entry whose editor can set the enabled state, name, owner identifier and
 * integer type through chained calls.
 */
package unnamed;

public interface EntryBuilderSpec extends Buildable2<EntryBuilderSpec.Builder> {
    public interface Builder extends BuilderBase.Editor<Builder> {
        Builder setEnabled(boolean isEnabled);

        Builder setName(@androidx.annotation.NonNull String label);

        Builder setOwnerId(long parentId);

        Builder setType(int type);
    }
}
