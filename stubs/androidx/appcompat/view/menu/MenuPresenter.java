// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): MenuPresenter, with its Callback.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    interface Callback {
    }
}
