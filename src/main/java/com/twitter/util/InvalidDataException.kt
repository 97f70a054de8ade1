/*
 * Wraps an optional message in an IOException, so IOException handlers also catch it.
 */
package com.twitter.util

import java.io.IOException

class InvalidDataException(message: String?) : IOException(message)
