/*
 * Looks up characters and numbers in two fixed mapping tables and returns zero for inputs at or
 * past each table's limit.
 */
@file:JvmName("CharCodeTables")

package unnamed

fun charToByte(char: Char): Byte =
        if (char.toInt() < 126) {
            CharMappingTables.byteTable[char.toInt()]
        } else {
            0.toByte()
        }

fun intToChar(num: Int): Char =
        if (num < 117) {
            CharMappingTables.charTable[num]
        } else {
            0.toChar()
        }
