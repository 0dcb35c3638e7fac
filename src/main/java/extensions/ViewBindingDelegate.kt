/*
 * Keeps a fragment's binding for the life of one view: the first read binds it, and the view
 * lifecycle's destroy event releases it, so a later view is bound afresh.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: binds `requireView()` on first access and is cleared, after [onDestroy]
 * has run on it, when the fragment's view is destroyed.
 */
fun <B : ViewBinding> Fragment.viewBinding(
    bind: (View) -> B,
    onDestroy: (B) -> Unit = {},
): ReadOnlyProperty<Fragment, B> = object : ReadOnlyProperty<Fragment, B>, DefaultLifecycleObserver {
    private var binding: B? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): B = binding ?: bind(thisRef.requireView()).also {
        binding = it
        // Observing the view lifecycle rather than the fragment's drops the binding with each
        // view; a read before the view exists throws from requireView.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binding?.let(onDestroy)
        binding = null
    }
}
