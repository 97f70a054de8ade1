/*
 * Packs a native key code into the high 32 bits of a Compose Key value and reads it back; for
 * example, 29 is stored as 29 shl 32.
 */
package unnamed

import androidx.compose.ui.input.key.Key

fun packKeyCode(nativeKeyCode: Int) = Key(nativeKeyCode.toLong() shl 32 or (0L and 0xffffffffL))
fun Long.nativeKeyCode() = (this shr 32).toInt()
