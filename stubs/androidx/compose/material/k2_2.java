// Compose Material's IconButton under the app's compiled name, its arguments in the compiled order:
// change mask, default mask, composer, modifier, click, content, enabled.
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class k2_2 {
    private k2_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(int changed, int defaults, Composer composer, Modifier modifier, Function0 onClick, Function2 content, boolean enabled) {
        IconButtonKt.IconButton((Function0<Unit>) onClick, modifier == null ? Modifier.Companion : modifier, enabled, null, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed, defaults);
    }
}
