/*
 * Declares a contract to put an identifier, remove a key and read a boolean flag.
 */
package unnamed;

public interface PreferenceEditor {

    public void put(String identifier);

    public boolean getFlag();

    public void remove(String key);

}
