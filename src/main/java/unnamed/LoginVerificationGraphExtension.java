/*
 * Merges the login verification view object graph with view bindings, view lifecycle, navigation,
 * card, view host, badge, renderer, view state, action and coroutine bindings into one interface,
 * so an implementation supplies every member those parents declare and fits wherever any of them
 * is expected.
 */
package unnamed;

import com.twitter.aeromod.login.di.LoginVerificationViewObjectGraph;

public interface LoginVerificationGraphExtension extends LoginVerificationViewObjectGraph,
                                                        ViewBindingsSubgraph,
                                                        ViewLifecycleSubgraph,
                                                        NavigationGraph2,
                                                        CardGraph,
                                                        ViewHostSubgraph,
                                                        BadgeGraph,
                                                        RendererProvider,
                                                        ViewStateProvider,
                                                        ActionGraph,
                                                        CoroutineBindings {
}
