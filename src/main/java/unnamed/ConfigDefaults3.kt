/*
 * Three separately named NudgeResult values, each built with zero.
 */
@file:JvmName("ConfigDefaults3")

package unnamed

val emptyConfig = NudgeResult(0)

val defaultConfig = NudgeResult(0)

val fallbackConfig = NudgeResult(0)
