/*
 * Holds four cached composable lambdas made by js6.c; the third renders StateHolderContent for its
 * StateHolder4 argument.
 */
package unnamed

object ComposableSingletons22 {

    val lambda1 = js6.c(-985535855, false) {}

    val lambda2 = js6.c(-985535811, false) {}

    val lambda3 = js6.c(-985535107, false) { it: StateHolder4 ->
        StateHolderContent(it)
    }

    val lambda4 = js6.c(-985535036, false) {}
}
