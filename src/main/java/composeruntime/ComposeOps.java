/*
 * Helpers that let Java composable bodies update layout node properties only when needed, and pass
 * on changed flags to called composables.
 */
package composeruntime;

import java.util.Objects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** The node updates of a layout emitted by a Java composable body. */
public final class ComposeOps {
    private ComposeOps() {
    }

    /** Applies the value to the node when the node is new or the value changed. */
    public static <T, V> void set(Composer composer, V value, Function2<T, V, kotlin.Unit> block) {
        // On first insertion the value is always applied. After that, it is applied only when it
        // differs from the remembered value; for example, hash 5 then 5 skips, and 5 then 7
        // applies.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static <T> void setHash(Composer composer, int hash, Function2<T, Integer, kotlin.Unit> block) {
        set(composer, hash, block);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
