// Stand-in for AndroidX viewpager (androidx.viewpager:viewpager): PagerAdapter; its work is in a, its short name.
package androidx.viewpager.widget;

public abstract class PagerAdapter extends a {
}
