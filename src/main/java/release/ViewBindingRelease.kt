/*
 * Releases a settings binding by detaching its list's adapter.
 */
package release

import nu.veldezo.event_core.databinding.FragmentSettingsMibenixBinding

/** Kind 10: a view binding's release when its view goes; the fan-hub settings take their kept adapter off the list. */
class ViewBindingRelease(val kind: Int) : (Any?) -> Unit {
    /**
     * The binding must be the settings binding, and kind is not consulted.
     */
    override fun invoke(binding: Any?) {
        (binding as FragmentSettingsMibenixBinding).recyclerView.adapter = null
    }
}
