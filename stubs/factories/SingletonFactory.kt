// Koin's single-instance factory under the name the compiled code uses.
package factories

typealias SingletonFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
