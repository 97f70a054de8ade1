package com.twitter.app.common.base

/**
 * The base of the app's container (`AppBaseContainer`); declares no members, as no caller reads one.
 */
abstract class BaseContainer
