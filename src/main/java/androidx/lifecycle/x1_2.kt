package androidx.lifecycle

/** The name the app's compiled code gives ViewModelStoreOwner. */
typealias x1_2 = ViewModelStoreOwner
