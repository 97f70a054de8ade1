// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): the support ActionBar under its short name, handing on to the framework's ActionBar.
package androidx.appcompat.app;

public class a extends ActionBar {
    public a(android.app.ActionBar bar) {
        super(bar);
    }

    /** setTitle under its short name. */
    public void u(CharSequence title) {
        setTitle(title);
    }
}
