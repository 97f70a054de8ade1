/*
 * Typed item with fixed answers: deprecated and enabled by default are true, and every other flag
 * is false.
 */
package unnamed;

public class DefaultSettings extends AbstractTypedItem {
    DefaultSettings(int id) {
        super(id);
    }

    @Override
    public boolean isLocal() {
        return false;
    }

    @Override
    public boolean isBackground() {
        return false;
    }

    @Override
    public boolean isDeprecated() {
        return true;
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public String getName() {
        // Returns the fully qualified class name, unnamed.DefaultSettings.
        return DefaultSettings.class.getName();
    }

    @Override
    public boolean isTransient() {
        return false;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }
}
