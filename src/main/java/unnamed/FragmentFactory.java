/*
 * Abstract base whose subclasses look up views by id and report whether they have content; its one
 * concrete method builds a fragment from a class name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A class responsible for instantiating fragments.
 */
public abstract class FragmentFactory {

    public abstract View findViewById(int id);

    public abstract boolean hasContent();

    /**
     * The class name and args go straight to Fragment.instantiate, which creates the fragment
     * reflectively by name.
     */
    @Deprecated
    public Fragment createFragment(Context context, String className_, Bundle args) {
        return Fragment.instantiate(context, className_, args);
    }
}
