// Stand-in for AndroidX appcompat (androidx.appcompat:appcompat): AppCompatActivity; its work is in d, its short name, so that an activity of either name is both.
package androidx.appcompat.app;

public class AppCompatActivity extends d {
}
