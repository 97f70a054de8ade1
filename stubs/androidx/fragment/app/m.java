// Stand-in for AndroidX fragment (androidx.fragment:fragment): FragmentManager under its short name.
package androidx.fragment.app;

public abstract class m extends FragmentManager {
    m(e host, Fragment parent) {
        super(host, parent);
    }
}
