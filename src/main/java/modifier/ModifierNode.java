/*
 * Compose modifier node base that records attachment and lets subclasses control
 * auto-invalidation.
 */
package modifier;

import androidx.compose.ui.Modifier;

/** A modifier node that keeps whether it is attached in a field. */
public abstract class ModifierNode extends Modifier.Node {
    public boolean attached;

    public boolean autoInvalidates() {
        return true;
    }

    @Override
    public boolean getShouldAutoInvalidate() {
        return autoInvalidates();
    }

    /**
     * Subclasses that override onAttach or onDetach must call super to keep attached current.
     */
    @Override
    public void onAttach() {
        attached = true;
    }

    @Override
    public void onDetach() {
        attached = false;
    }
}
