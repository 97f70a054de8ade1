// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): MenuBuilder under its short name, as the type of a menu that callers pass along; a is its Callback.
package androidx.appcompat.view.menu;

public class e {
    public interface a {
    }
}
