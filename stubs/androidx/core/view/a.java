// Stand-in for AndroidX core (androidx.core:core): AccessibilityDelegateCompat under its short name.
package androidx.core.view;

public class a extends AccessibilityDelegateCompat {
}
