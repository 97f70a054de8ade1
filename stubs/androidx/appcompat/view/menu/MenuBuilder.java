// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): MenuBuilder, as the type of a menu that callers pass along, with its Callback.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    public interface Callback {
    }
}
