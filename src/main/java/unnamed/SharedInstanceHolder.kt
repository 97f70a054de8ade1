/*
 * One top-level LocaleProvider, created once when this file's class is initialized.
 */
@file:JvmName("SharedInstanceHolder")

package unnamed

val instance: LocaleProvider = LocaleProviderFactory.create()
