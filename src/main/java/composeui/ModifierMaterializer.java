/*
 * Resolves composed modifiers in the current composition and wraps the result as a UiModifier for
 * the Java bodies.
 */
package composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /** The modifier with its composed parts resolved in this composition. */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        return new UiModifier(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
