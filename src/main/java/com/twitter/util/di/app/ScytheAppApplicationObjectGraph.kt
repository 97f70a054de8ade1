/*
 * An annotated graph interface that adds no members to ApplicationObjectGraph and only narrows its
 * type.
 */
package com.twitter.util.di.app

import unnamed.GraphAnnotation

@GraphAnnotation
interface ScytheAppApplicationObjectGraph : ApplicationObjectGraph
