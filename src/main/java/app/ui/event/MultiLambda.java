/*
 * Runs one of four composables again from captured arguments, chosen by $classId: 0 calls
 * EventComposables.titledContent, 1 calls LazyLayoutPinnableItem, 2 calls
 * SplitComposables.splitRow and any other value calls RankingComposables.rankingList. Each branch
 * casts the three Object fields to different types, so each id needs a matching set of values. The
 * two int fields also swap roles: for id 0, $style is the changed-flags word and $icon the extra
 * int, while ids 1 to 3 use $style as a plain argument and $icon as the changed flags.
 */
package app.ui.event;

import java.util.List;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.SplitX;
import nu.veldezo.event_core.data.model.UnitDistance;

public final class MultiLambda implements functions.CheckedChangeCallback {
    public final int $classId;
    public final Object $modifier;
    public final int $style;
    public final Object $foreground;
    public final Object $onPlayPause;
    public final int $icon;

    /**
     * Takes the first Object, then the int, then two Objects, while the other constructor takes
     * three Objects first. Both fill the same fields, so only the argument order differs.
     */
    public MultiLambda(Object modifier, int style, Object foreground, Object onPlayPause, int icon, int classId) {
        this.$classId = classId;
        this.$modifier = modifier;
        this.$style = style;
        this.$foreground = foreground;
        this.$onPlayPause = onPlayPause;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                functions.CheckedChangeCallback content = (functions.CheckedChangeCallback) this.$modifier;
                String firstText = (String) this.$foreground;
                String secondText = (String) this.$onPlayPause;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // Bit 0 is set on $style and not on $icon, because in this branch $style carries
                // the changed flags.
                EventComposables.titledContent(content, firstText, secondText, composer, runtime.ChangedFlags.update(this.$style | 1), this.$icon);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList pinnedItems = (androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList) this.$foreground;
                kotlin.jvm.functions.Function2 itemContent = (kotlin.jvm.functions.Function2) this.$onPlayPause;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // $modifier goes in as the item key and $style as its index, matching
                // LazyLayoutPinnableItem's order of key, index, pinned list and content.
                androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.$modifier, this.$style, pinnedItems, itemContent, composer2, runtime.ChangedFlags.update(this.$icon | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                UnitDistance unitDistance = (UnitDistance) this.$modifier;
                SplitX splitX = (SplitX) this.$foreground;
                Participant participant = (Participant) this.$onPlayPause;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                splits.SplitComposables.splitRow(unitDistance, splitX, participant, this.$style, composer3, runtime.ChangedFlags.update(this.$icon | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$modifier;
                functions.ValueCallback callback = (functions.ValueCallback) this.$foreground;
                List list = (List) this.$onPlayPause;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                ranking.viewmodel.RankingComposables.rankingList(modifier, this.$style, callback, list, composer4, runtime.ChangedFlags.update(this.$icon | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    public MultiLambda(Object modifier, Object foreground, Object onPlayPause, int style, int icon, int classId) {
        this.$classId = classId;
        this.$modifier = modifier;
        this.$foreground = foreground;
        this.$onPlayPause = onPlayPause;
        this.$style = style;
        this.$icon = icon;
    }
}
