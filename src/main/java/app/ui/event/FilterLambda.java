/*
 * Replays one of two selector composables from captured arguments. The constructor fixes $classId:
 * the FilterOptions overload sets 0 and leads to EventComposables.filterSelector, while the
 * OptionItem overload sets 1 and leads to SelectionComposables.selector. The Object fields
 * $newest, $selected and $options hold different types for each id and are cast back in invoke.
 * Both paths set bit 0 of $changed before runtime.ChangedFlags.update and pass $changed1 as it is.
 */
package app.ui.event;

public final class FilterLambda implements functions.CheckedChangeCallback {
    public final int $classId;
    public final Object $newest;
    public final androidx.compose.ui.Modifier $modifier;
    public final Object $selected;
    public final Object $options;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    public final int $changed;
    public final int $changed1;

    /**
     * Stores a FilterOptions, a ValueCallback and an Integer index in the shared Object fields,
     * and invoke case 0 casts them back in that order.
     */
    public FilterLambda(androidx.compose.ui.Modifier modifier, FilterOptions newest, functions.ValueCallback selected, Integer options, androidx.compose.runtime.internal.ComposableLambda content, int changed, int changed1) {
        this.$classId = 0;
        this.$modifier = modifier;
        this.$newest = newest;
        this.$selected = selected;
        this.$options = options;
        this.$content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                FilterOptions filterOptions = (FilterOptions) this.$newest;
                functions.ValueCallback callback = (functions.ValueCallback) this.$selected;
                Integer selectedIndex = (Integer) this.$options;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                EventComposables.filterSelector(this.$modifier, filterOptions, callback, selectedIndex, this.$content, composer, runtime.ChangedFlags.update(this.$changed | 1), this.$changed1);
                return kotlin.Unit.INSTANCE;
            default:
                // Here $newest and $options both hold OptionItem values, and $selected holds the
                // OptionGroup that sits between them in the selector call.
                options.OptionItem firstItem = (options.OptionItem) this.$newest;
                options.OptionGroup group = (options.OptionGroup) this.$selected;
                options.OptionItem secondItem = (options.OptionItem) this.$options;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                selection.SelectionComposables.selector(firstItem, this.$modifier, group, secondItem, this.$content, composer2, runtime.ChangedFlags.update(this.$changed | 1), this.$changed1);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Assigns in the order of selector's parameters, where the Modifier comes second, and stores
     * id 1 so that invoke takes the default branch.
     */
    public FilterLambda(options.OptionItem newest, androidx.compose.ui.Modifier modifier, options.OptionGroup selected, options.OptionItem options, androidx.compose.runtime.internal.ComposableLambda content, int changed, int changed1) {
        this.$classId = 1;
        this.$newest = newest;
        this.$modifier = modifier;
        this.$selected = selected;
        this.$options = options;
        this.$content = content;
        this.$changed = changed;
        this.$changed1 = changed1;
    }
}
