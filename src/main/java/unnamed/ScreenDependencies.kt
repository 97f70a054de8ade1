/*
 * Screen dependencies: TipJarSettings plus a VisitedUrlProcessor store and a Navigator.
 */
package unnamed

interface ScreenDependencies : TipJarSettings {

    val store: VisitedUrlProcessor

    val navigator: Navigator
}
