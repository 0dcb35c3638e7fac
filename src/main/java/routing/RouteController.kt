package routing

/** The controller screens navigate with. */
typealias RouteController = androidx.navigation.NavController
