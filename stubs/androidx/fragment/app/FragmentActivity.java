// Stand-in for AndroidX fragment (androidx.fragment:fragment): FragmentActivity; its work is in e, its short name, so that an activity of either name is both.
package androidx.fragment.app;

public class FragmentActivity extends e {
}
