// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): DefaultItemAnimator; items change place at once.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
