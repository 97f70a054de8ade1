// Stand-in for AndroidX core-ktx (androidx.core:core-ktx): CharSequence.toSpannable, on the framework's SpannableString.
package androidx.core.text

import android.text.Spannable
import android.text.SpannableString

fun CharSequence.toSpannable(): Spannable = SpannableString.valueOf(this)
