// Stand-in for AndroidX constraintlayout (androidx.constraintlayout:constraintlayout): ConstraintSet under its short name.
package androidx.constraintlayout.widget;

public class d extends ConstraintSet {
}
