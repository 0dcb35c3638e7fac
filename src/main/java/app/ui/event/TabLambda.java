/*
 * Runs one of three composable bodies again from captured arguments. Id 0 passes a TabState, an
 * EventComposables instance, an Action and a Modifier to EventComposables.tabContent. Id 1 passes
 * a MibenixTab, a ValueCallback and two content callbacks to MibenixComposables.mibenixTabs. Id 2
 * builds a story card itself: it gathers display strings from the Participant, its Race, the
 * StoryData and the Event, and hands them with three stats to StoryComposables.storyCard. Only id
 * 2 checks the flags and may skip to the group end.
 */
package app.ui.event;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.mibenix.MibenixTab;

/**
 * The constructor fixes $classId: TabState gives 0, MibenixTab gives 1 and CaptureController gives
 * 2. The Object fields change meaning with it.
 */
public final class TabLambda implements functions.CheckedChangeCallback {
    public final int $classId;
    public final Object $tabs;
    public final Object $viewModel;
    /**
     * Shared by all three ids. It is a plain argument to tabContent and mibenixTabs, and the
     * argument to participant.description in the story card.
     */
    public final boolean $refreshing;
    public final Object $content;
    public final Object $onRefresh;

    /**
     * Stores the ValueCallback in $viewModel and both content callbacks in $content and
     * $onRefresh, and case 1 reads them back from those fields.
     */
    public TabLambda(MibenixTab mibenixTab, boolean refreshing, functions.ValueCallback viewModel, functions.CheckedChangeCallback content, functions.CheckedChangeCallback onRefresh, int flags) {
        this.$classId = 1;
        this.$tabs = mibenixTab;
        this.$refreshing = refreshing;
        this.$viewModel = viewModel;
        this.$content = content;
        this.$onRefresh = onRefresh;
    }

    public TabLambda(capture.CaptureController controller, Participant participant, boolean refreshing, app.participant.story.StoryData storyData, Event event) {
        this.$classId = 2;
        this.$tabs = controller;
        this.$viewModel = participant;
        this.$refreshing = refreshing;
        this.$content = storyData;
        this.$onRefresh = event;
    }

    /**
     * Here $viewModel holds an EventComposables instance and $onRefresh holds a Modifier, despite
     * their names.
     */
    public TabLambda(state.TabState tabState, EventComposables eventComposables, boolean refreshing, functions.Action content, androidx.compose.ui.Modifier onRefresh, int flags) {
        this.$classId = 0;
        this.$tabs = tabState;
        this.$viewModel = eventComposables;
        this.$refreshing = refreshing;
        this.$content = content;
        this.$onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                state.TabState tabState = (state.TabState) this.$tabs;
                EventComposables eventComposables = (EventComposables) this.$viewModel;
                functions.Action action = (functions.Action) this.$content;
                androidx.compose.ui.Modifier targetModifier = (androidx.compose.ui.Modifier) this.$onRefresh;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // update gets a constant 1 here rather than a stored flags word.
                EventComposables.tabContent(tabState, eventComposables, this.$refreshing, action, targetModifier, composer, runtime.ChangedFlags.update(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                MibenixTab mibenixTab = (MibenixTab) this.$tabs;
                functions.ValueCallback callback = (functions.ValueCallback) this.$viewModel;
                functions.CheckedChangeCallback tabContent = (functions.CheckedChangeCallback) this.$content;
                functions.CheckedChangeCallback refreshContent = (functions.CheckedChangeCallback) this.$onRefresh;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // The flags word for mibenixTabs is a fixed constant given to update, not a value
                // taken from the caller.
                app.mibenix.MibenixComposables.mibenixTabs(mibenixTab, this.$refreshing, callback, tabContent, refreshContent, composer2, runtime.ChangedFlags.update(27649));
                return kotlin.Unit.INSTANCE;
            default:
                capture.CaptureController controller = (capture.CaptureController) this.$tabs;
                Participant participant = (Participant) this.$viewModel;
                app.participant.story.StoryData storyData = (app.participant.story.StoryData) this.$content;
                Event event = (Event) this.$onRefresh;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) changed).intValue();
                boolean hasChanges = (intValue & 3) != 2;
                if (hasChanges || !composerImpl.getSkipping()) {
                    // Modifier.Companion is padded through PaddingDefaults.paddingWithDefaults
                    // with 32 and 0.0f, then passed with the stored controller to
                    // CaptureModifiers.capturable.
                    androidx.compose.ui.Modifier cardModifier = capturing.CaptureModifiers.capturable(layout.PaddingDefaults.paddingWithDefaults(androidx.compose.ui.Modifier.Companion, 32, 0.0f, 2), controller);
                    Race race = participant.race;
                    String raceName;
                    // A missing race and a race with a null name both give "NA". The assignment
                    // inside the condition keeps race.name only when it is non-null.
                    if (race == null || (raceName = race.name) == null) {
                        raceName = "NA";
                    }
                    String fullName = participant.fullName();
                    String description = participant.description(this.$refreshing);
                    String title = storyData.title;
                    String eventName = event.name;
                    // The event name and location fall back to "NA" the same way, but fullName,
                    // description and the StoryData title are passed with no fallback.
                    String eventNameOrDefault = eventName == null ? "NA" : eventName;
                    String location = event.location;
                    // Location is passed before the event name, the reverse of the order in which
                    // they are read above.
                    app.participant.story.StoryComposables.storyCard(cardModifier, raceName, fullName, description, title, location == null ? "NA" : location, eventNameOrDefault, storyData.primaryStat, storyData.secondaryStat, storyData.tertiaryStat, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
