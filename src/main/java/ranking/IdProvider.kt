package ranking

import scope.ScopeHolder

/** Gives the id of slot [index] of the screens sharing [holder]. */
class IdProvider(val holder: ScopeHolder, val index: Int)
