/*
 * Declares an annotated graph interface inheriting SpacesCardObjectGraph, adding no members.
 */
package com.twitter.rooms.cards.di.card

import unnamed.GraphAnnotation

@GraphAnnotation
interface NoopSpacesCardObjectGraph : SpacesCardObjectGraph
