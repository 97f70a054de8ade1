// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): DefaultItemAnimator under its short name.
package androidx.recyclerview.widget;

public class f extends DefaultItemAnimator {
}
