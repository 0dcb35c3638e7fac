/*
 * Replays either EventComposables.avatarHeader or ProfileComposables.avatar from captured
 * arguments. $profile holds a Modifier when $classId is 0 and a Profile when it is 1, and the
 * chosen constructor fixes both. Each path passes $avatarSize and the $title Action, sets bit 0 of
 * $changed before runtime.ChangedFlags.update, and forwards $default.
 */
package app.ui.event;

import nu.veldezo.event_core.data.model.Profile;

public final class ProfileLambda implements functions.CheckedChangeCallback {
    public final int $classId;
    public final float $avatarSize;
    public final Object $profile;
    public final functions.Action $title;
    public final int $changed;
    public final int $default;

    /**
     * Declared first, yet sets id 1: the id follows the argument types, not the order of
     * declaration.
     */
    public ProfileLambda(float avatarSize, Profile profile, functions.Action title, int changed, int defaultFlags) {
        this.$classId = 1;
        this.$avatarSize = avatarSize;
        this.$profile = profile;
        this.$title = title;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.$classId) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$profile;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                // avatarHeader takes the Modifier first and the size second, while avatar takes
                // the size before the Profile.
                EventComposables.avatarHeader(modifier, this.$avatarSize, this.$title, composer, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
                return kotlin.Unit.INSTANCE;
            default:
                Profile userProfile = (Profile) this.$profile;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) changed).intValue();
                profile.ProfileComposables.avatar(this.$avatarSize, userProfile, this.$title, composer2, runtime.ChangedFlags.update(this.$changed | 1), this.$default);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ProfileLambda(androidx.compose.ui.Modifier modifier, float avatarSize, functions.Action title, int changed, int defaultFlags) {
        this.$classId = 0;
        this.$profile = modifier;
        this.$avatarSize = avatarSize;
        this.$title = title;
        this.$changed = changed;
        this.$default = defaultFlags;
    }
}
