// Koin's root scope qualifier under the name the compiled code uses.
package scopes

import org.koin.core.qualifier.StringQualifier

object ScopeRegistry {
    val rootQualifier = StringQualifier("_root_")
}
