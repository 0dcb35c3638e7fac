/*
 * Replays one of two row composables from captured arguments. The constructor sets $classId: the
 * Action-first overload gives 0 and leads to EventComposables.clickableRow, and the Modifier-first
 * overload gives 1 and leads to SplitComposables.participantRow. $trailingContent, $shape and
 * $textHeaderContent are shared slots whose contents and casts depend on the id. $modifier,
 * $enabled, $changed and $default mean the same thing in both.
 */
package app.ui.event;

import androidx.compose.foundation.layout.PaddingValues;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantLambda implements functions.CheckedChangeCallback {
    public final int $classId;
    public final androidx.compose.ui.Modifier $modifier;
    public final Object $trailingContent;
    public final Object $shape;
    public final boolean $enabled;
    /**
     * Typed as kotlin.Function so it can hold either a ComposableLambda for id 0 or a
     * ValueCallback for id 1. Invoke casts it to the type its id expects.
     */
    public final kotlin.Function<?> $textHeaderContent;
    public final int $changed;
    public final int $default;

    /**
     * Puts the PaddingValues in $shape and the ComposableLambda in $textHeaderContent.
     */
    public ParticipantLambda(functions.Action trailingContent, androidx.compose.ui.Modifier modifier, boolean enabled, PaddingValues contentPadding, androidx.compose.runtime.internal.ComposableLambda textHeaderContent, int changed, int defaultFlags) {
        this.$classId = 0;
        this.$trailingContent = trailingContent;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$shape = contentPadding;
        this.$textHeaderContent = textHeaderContent;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                functions.Action action = (functions.Action) this.$trailingContent;
                PaddingValues contentPadding = (PaddingValues) this.$shape;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.$textHeaderContent;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                EventComposables.clickableRow(action, this.$modifier, this.$enabled, contentPadding, content, composer, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
                return kotlin.Unit.INSTANCE;
            default:
                Participant participant = (Participant) this.$trailingContent;
                String text = (String) this.$shape;
                functions.ValueCallback callback = (functions.ValueCallback) this.$textHeaderContent;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // Both branches set bit 0 of $changed before runtime.ChangedFlags.update and pass
                // $default as given.
                splits.SplitComposables.participantRow(this.$modifier, participant, text, this.$enabled, callback, composer2, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Stores the Participant in $trailingContent and the text in $shape, and invoke case 1 reads
     * them back from those fields.
     */
    public ParticipantLambda(androidx.compose.ui.Modifier modifier, Participant participant, String text, boolean enabled, functions.ValueCallback callback, int changed, int defaultFlags) {
        this.$classId = 1;
        this.$modifier = modifier;
        this.$trailingContent = participant;
        this.$shape = text;
        this.$enabled = enabled;
        this.$textHeaderContent = callback;
        this.$changed = changed;
        this.$default = defaultFlags;
    }
}
