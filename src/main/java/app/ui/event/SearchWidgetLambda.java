/*
 * Captures every argument of one EventComposables.searchWidget call and repeats the call for the
 * Composer it receives. The arguments are a Modifier, query and hint strings, two long values, a
 * SearchWidgetState and four callbacks.
 */
package app.ui.event;

import nu.veldezo.event_core.data.model.SearchWidgetState;

public final class SearchWidgetLambda implements functions.CheckedChangeCallback {
    public final androidx.compose.ui.Modifier $modifier;
    public final String $query;
    /**
     * $value and $defaultValue are both longs and keep their order into searchWidget, so swapping
     * them at construction would still compile but pass them reversed.
     */
    public final long $value;
    public final long $defaultValue;
    public final SearchWidgetState $state;
    public final String $hint;
    public final functions.ValueCallback $onQueryChange;
    public final functions.Action $onSearch;
    public final functions.ValueCallback $onClear;
    public final functions.Action $onDismiss;
    /**
     * The only flags word. Invoke sets bit 0 before runtime.ChangedFlags.update, so 2 becomes 3,
     * and no default mask is passed.
     */
    public final int $changed;

    public SearchWidgetLambda(androidx.compose.ui.Modifier modifier, String query, long value, long defaultValue, SearchWidgetState searchWidgetState, String hint, functions.ValueCallback onQueryChange, functions.Action onSearch, functions.ValueCallback onClear,
            functions.Action onDismiss, int changed) {
        this.$modifier = modifier;
        this.$query = query;
        this.$value = value;
        this.$defaultValue = defaultValue;
        this.$state = searchWidgetState;
        this.$hint = hint;
        this.$onQueryChange = onQueryChange;
        this.$onSearch = onSearch;
        this.$onClear = onClear;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) changed).intValue();
        EventComposables.searchWidget(this.$modifier, this.$query, this.$value, this.$defaultValue, this.$state, this.$hint, this.$onQueryChange, this.$onSearch, this.$onClear, this.$onDismiss, composer, runtime.ChangedFlags.update(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
