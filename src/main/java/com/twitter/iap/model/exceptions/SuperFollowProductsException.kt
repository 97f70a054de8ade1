/*
 * Plain exception whose message defaults to empty; not a data class, so instances compare by
 * identity.
 */
package com.twitter.iap.model.exceptions

class SuperFollowProductsException(
    msg: String = ""
) : Exception(msg)
