// Stand-in for AndroidX fragment (androidx.fragment:fragment): DialogFragment; its work is in d, its short name, so that a dialog fragment of either name is both.
package androidx.fragment.app;

public class DialogFragment extends d {
}
