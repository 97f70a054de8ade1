// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): a snap helper under another short name.
package androidx.recyclerview.widget;

public class w extends o {
}
