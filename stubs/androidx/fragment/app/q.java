// Stand-in for AndroidX fragment (androidx.fragment:fragment): the FragmentManager instance type under its short name.
package androidx.fragment.app;

public class q extends m {
    q(e host, Fragment parent) {
        super(host, parent);
    }
}
