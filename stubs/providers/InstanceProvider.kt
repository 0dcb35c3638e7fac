// Stand-in for a Koin definition lambda: kind 0 provides [target] itself.
package providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstanceProvider(val kind: Int, val target: Any?) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = target
}
