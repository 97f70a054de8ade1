/*
 * Exposes top-level functions that forward config reads unchanged to ConfigValuesCore or
 * ConfigValuesBounded, so callers need not reference those objects.
 */
package unnamed

fun defaultInt(): Int = ConfigValuesCore.defaultInt()

fun readInt(name: String, defaultValue: Int, defaultMin: Int, defaultMax: Int): Int =
    ConfigValuesBounded.readInt(name, defaultValue, defaultMin, defaultMax)

fun readLong(name: String, defaultValue: Long, defaultMin: Long, defaultMax: Long): Long =
    ConfigValuesBounded.readLong(name, defaultValue, defaultMin, defaultMax)

fun readString(name: String): String? = ConfigValuesCore.readString(name)

/**
 * The return type is inferred from ConfigValuesBounded.readBoolean, as no type is declared here.
 */
fun readBoolean(name: String, defaultValue: Boolean) = ConfigValuesBounded.readBoolean(name, defaultValue)

/**
 * The mask and the marker are passed through unchanged with the name, the default and the bounds.
 */
fun readIntWithDefaults(
    name: String,
    defaultValue: Int,
    defaultMin: Int,
    defaultMax: Int,
    mask: Int,
    marker: Any?
): Int = ConfigValuesBounded.readIntWithDefaults(name, defaultValue, defaultMin, defaultMax, mask, marker)

fun readLongWithDefaults(
    name: String,
    defaultValue: Long,
    defaultMin: Long,
    defaultMax: Long,
    mask: Int,
    marker: Any?
): Long = ConfigValuesBounded.readLongWithDefaults(name, defaultValue, defaultMin, defaultMax, mask, marker)
