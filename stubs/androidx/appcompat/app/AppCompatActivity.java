// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AppCompatActivity, which does its work: its support action bar is handed on to the framework's.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    private AppCompatDelegate delegate;

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }
}
