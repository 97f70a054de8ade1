// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): MenuPresenter under its short name; a is its Callback.
package androidx.appcompat.view.menu;

public interface j {
    interface a {
    }
}
