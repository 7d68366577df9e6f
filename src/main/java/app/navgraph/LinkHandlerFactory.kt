package app.navgraph

/** Where DeepLinkNavigator.dispatchLink gets its link handlers; the default one adds none. */
interface LinkHandlerFactory

/** The link handler factory that dispatchLink uses unless its caller passes another. */
class DefaultLinkHandlerFactory : LinkHandlerFactory

/** Keys of the deep-link state that the benefit page reads. */
object StaticHelper {
    /** The page the benefit page opens at (RouteRepository.BENEFIT_ROUTE). */
    const val DEEP_LINK_KEY = "BENEFIT_ROUTE"
}
