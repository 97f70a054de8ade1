/*
 * An unchecked exception that needs a non-null message, so callers need not declare it.
 */
package com.twitter.util.config

class StrictFeatureFlagMockException(
    errorMessage: String
) : RuntimeException(errorMessage)
