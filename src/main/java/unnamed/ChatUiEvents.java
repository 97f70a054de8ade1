/*
 * Marker interface with a nested listener type, and no methods of its own.
 */
package unnamed;

public interface ChatUiEvents extends BuilderBase
{
    public interface Listener extends BuilderBase.Callback
    {
    }
}
