/*
 * Calls EventComposables.searchBar again with a captured modifier, title, long value and three
 * callbacks, using the Composer it receives.
 */
package app.ui.event;

public final class ListLambda implements functions.CheckedChangeCallback {
    public final androidx.compose.ui.Modifier $modifier;
    public final String $title;
    public final long $selectedValue;
    /**
     * $onValue and $onValueChange have the same type, so only their position in the searchBar call
     * tells them apart, and swapping them at construction would still compile.
     */
    public final functions.ValueCallback $onValue;
    public final functions.Action $onAction;
    public final functions.ValueCallback $onValueChange;
    /**
     * The only flags word, since searchBar takes no default mask. Invoke sets bit 0 before
     * runtime.ChangedFlags.update, so 4 becomes 5.
     */
    public final int $changed;

    public ListLambda(androidx.compose.ui.Modifier modifier, String title, long selectedValue, functions.ValueCallback onValue, functions.Action onAction, functions.ValueCallback onValueChange, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$selectedValue = selectedValue;
        this.$onValue = onValue;
        this.$onAction = onAction;
        this.$onValueChange = onValueChange;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        EventComposables.searchBar(this.$modifier, this.$title, this.$selectedValue, this.$onValue, this.$onAction, this.$onValueChange, composer, runtime.ChangedFlags.update(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
