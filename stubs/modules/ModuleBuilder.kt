// Koin's module under the name the compiled code uses.
package modules

import org.koin.core.module.Module

typealias ModuleBuilder = Module

