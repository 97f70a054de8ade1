/*
 * Joins the privacy-options retained object graph with UI, scope and navigation interfaces into
 * one type.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.signup.di.retained.PrivacyOptionsRetainedObjectGraph;

public interface PrivacyOptionsGraph extends PrivacyOptionsRetainedObjectGraph, UiComponent, GraphModule2, GraphScope, RetainedScopeComponent,
                                             NavigationHost {}
