/*
 * Layout modifier node that records when it has been placed and answers reveal requests.
 * revealChild binds a rect provider to this node and the given coordinates, then runs a mode-0
 * MeasureCoroutine through Launcher.withScope. lookupRect gives the profile's rect translated into
 * this node's coordinates. It returns null unless the node is attached and placed, the coordinates
 * pass the b1().n check, and the profile has a rect.
 */
package app.compose.layout;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.ShrunkNodeCoordinator;
import androidx.compose.ui.node.l_2;
import androidx.compose.ui.node.LayoutAwareModifierNode;

import coroutines.Continuation;

import geometry.Bounds;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import launching.Launcher;

import modifier.ModifierNode;

import profilesetup.ProfileScope;

import requests.RequestHandle;

import reveal.RevealParent;

public final class ModifierLayoutNode extends ModifierNode implements RevealParent, LayoutAwareModifierNode {

    /**
     * onPlaced sets this and nothing here clears it, so lookupRect returns null until the first
     * placement.
     */
    public boolean placed;
    public RequestHandle modifierNode;

    public static final Bounds lookupRect(ModifierLayoutNode modifierLayoutNode, ShrunkNodeCoordinator coordinates, ProfileScope profileScope) {
        if (modifierLayoutNode.attached && modifierLayoutNode.placed) {
            ShrunkNodeCoordinator nodeCoordinates = l_2.u(modifierLayoutNode);
            ShrunkNodeCoordinator layoutNode = coordinates;
            // Coordinates that fail this check are treated as absent, and the method falls through
            // to null.
            if (!layoutNode.b1().n) {
                layoutNode = null;
            }
            if (layoutNode != null) {
                Bounds bounds = (Bounds) profileScope.rect();
                if (bounds != null) {
                    return bounds.translate(nodeCoordinates.m(layoutNode, false).e());
                }
            }
        }
        return null;
    }

    @Override
    public final Object revealChild(ShrunkNodeCoordinator coordinates, ProfileScope profileScope, Continuation continuation) {
        androidx.compose.material3.ChildRectProvider rectProvider = new androidx.compose.material3.ChildRectProvider(this, coordinates, profileScope, 11);
        Object result = Launcher.withScope(new MeasureCoroutine(this, coordinates, profileScope, rectProvider, null), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other completion is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final void onPlaced(LayoutCoordinates placement) {
        this.placed = true;
    }
}
