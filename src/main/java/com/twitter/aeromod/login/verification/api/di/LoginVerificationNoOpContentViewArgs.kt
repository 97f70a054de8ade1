/*
 * Declares a serializable, field-free navigation-args singleton inside the subgraph interface's
 * companion object.
 */
package com.twitter.aeromod.login.verification.api.di

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

interface LoginVerificationApplicationSubgraph {
    companion object {
        @Serializable
        object LoginVerificationNoOpContentViewArgs : NavigationArgs
    }
}
