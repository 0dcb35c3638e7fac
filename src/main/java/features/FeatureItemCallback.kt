/*
 * Hands a toggle row's new checked state to its feature's setEnabled; item must be a FeatureToggle
 * and choice a Boolean.
 */
package features

/** Kind 0: the features screen's toggle, switching the feature on or off. */
class FeatureItemCallback(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, choice: Any?) {
        (item as FeatureToggle).feature.setEnabled(choice as Boolean)
    }
}
