package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Version of LayoutInflater that can check for additional prefixes
 * for views that ignore the prefix rules
 *
 */
public class PrefixedLayoutInflater extends LayoutInflater {

    /**
     * Tried in this order, and the first prefix whose class resolves is used, so earlier packages
     * shadow later ones.
     */
    private static final String[] packagePrefixes = new String[] {
            "android.widget.",
            "android.webkit.",
            "android.app."
    };

    public PrefixedLayoutInflater(Context context) {
        super(context);
    }

    public PrefixedLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Clones keep this subclass, so derived inflaters keep the extra prefix lookup.
        return new PrefixedLayoutInflater(this, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : packagePrefixes) {
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }

        // When no prefix resolves, the base lookup runs and may still throw
        // ClassNotFoundException.
        return super.onCreateView(name, attrs);
    }
}
