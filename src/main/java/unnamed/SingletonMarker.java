/*
 * The private constructor leaves INSTANCE as the only SingletonMarker.
 */
package unnamed;

public class SingletonMarker implements Marker {
    public static final SingletonMarker INSTANCE = new SingletonMarker();

    private SingletonMarker() { }
}
