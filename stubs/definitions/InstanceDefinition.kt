// Koin's bean definition under the name the compiled code uses.
package definitions

typealias InstanceDefinition<T> = org.koin.core.definition.BeanDefinition<T>
