package androidx.lifecycle

/** The name the app's compiled code gives MutableLiveData: i = setValue, d = getValue. */
open class u0_2<T>(value: T) : MutableLiveData<T>(value) {
    fun i(v: T) { value = v }
    fun d(): T? = value
}
