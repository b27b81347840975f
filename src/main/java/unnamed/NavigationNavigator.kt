/*
 * Registers under the name "navigation", and both builder factories return a fresh
 * NavigationBuilder bound to this navigator.
 */
package unnamed

@NavigatorName("navigation")
class NavigationNavigator(provider: NavigatorRegistry) : BaseNavigator(provider) {
    override fun createBuilder(): NavigationDestination = NavigationBuilder(this)

    override fun createRouteBuilder(): NavRouteBuilder = NavigationBuilder(this)
}
