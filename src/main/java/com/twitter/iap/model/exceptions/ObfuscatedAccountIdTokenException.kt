/*
 * Data-class exception: instances with the same message are equal; the message defaults to empty.
 */
package com.twitter.iap.model.exceptions

data class ObfuscatedAccountIdTokenException(
    private val msg: String = ""
) : Exception(msg)
