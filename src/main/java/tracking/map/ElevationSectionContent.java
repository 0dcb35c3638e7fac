/*
 * Compose content for the elevation part of the tracking map, with one object serving four roles
 * picked by variant. Variants 0 and 2 are composable bodies: 0 draws the chart alone, and 2 lays
 * out a column with a title above the elevation graph. Variant 1 and every other value re-enter
 * ElevationComposables.section or chart with the stored modifier, items, labels and click
 * callback, passing flags from ComposeOps.changedFlags.
 */
package tracking.map;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import composeruntime.ComposeOps;

import composeui.Alignments;
import composeui.BaseModifier;
import composeui.ModifierMaterializer;
import composeui.Texts;
import composeui.UiModifier;

import elevation.ElevationComposables;

import elevationgraph.ElevationGraph;

import functions.CheckedChangeCallback;
import functions.UnaryCallback;

import java.util.List;

import kotlin.Unit;

import layout.Arrangements;
import layout.Spacing;

public final class ElevationSectionContent implements CheckedChangeCallback {
	/**
	 * Variants 0 and 2 check the changed bits before drawing; 1 and the default branch call
	 * straight through.
	 */
	public final int variant;
	public final UiModifier modifier;
	public final List items;
	public final List labels;
	public final UnaryCallback onClick;

	public ElevationSectionContent(UiModifier modifier, List items, List labels, UnaryCallback onClick, int variant) {
		this.variant = variant;
		this.modifier = modifier;
		this.items = items;
		this.labels = labels;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.variant) {
			case 0: {
				Composer composer = (Composer) composerArg;
				int changed = (Integer) changedArg;
				// The body runs unless the low two bits of changed equal 2 and the composer is
				// skipping. For changed 2, (2 & 3) is 2, so a skipping composer keeps its previous
				// output through skipToGroupEnd; changed 0 always draws.
				boolean shouldCompose = (changed & 3) != 2;
				int forced = changed & 1;
				Composer impl = composer;
				if (shouldCompose || !impl.getSkipping()) {
					ElevationComposables.chart(this.modifier, this.items, this.labels, this.onClick, impl, 0);
				} else {
					impl.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 1: {
				// Recomposition entry for the section
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).getClass();
				int flags = ComposeOps.changedFlags(7);
				ElevationComposables.section(this.modifier, this.items, this.labels, this.onClick, composer, flags);
				break;
			}
			case 2: {
				Composer composer = (Composer) composerArg;
				int changed = (Integer) changedArg;
				boolean shouldCompose = (changed & 3) != 2;
				int forced = changed & 1;
				Composer impl = composer;
				if (shouldCompose || !impl.getSkipping()) {
					// The measure policy, key hash, locals and modifier are all read before the
					// node starts, then written into it by the four setters below.
					MeasurePolicy measure = ColumnKt.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, impl, 0);
					int keyHash = impl.getCompoundKeyHash();
					CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
					BaseModifier base = BaseModifier.EMPTY;
					UiModifier materialized = ModifierMaterializer.materialize(impl, base);
					kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
					// Column node: create it on first composition, reuse it afterwards
					impl.startReusableNode();
					if (impl.getInserting()) {
						impl.createNode(factory);
					} else {
						impl.useNode();
					}
					// These setters act on the node just created or reused, so they must stay
					// after createNode or useNode.
					ComposeOps.set(impl, measure, ComposeUiNode.Companion.getSetMeasurePolicy());
					ComposeOps.set(impl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
					ComposeOps.setHash(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
					ComposeOps.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
					float padding = 16;
					// The title text gets 16 for its first two padding values and 0 for the other
					// two.
					UiModifier titleModifier = Spacing.paddingEach(base, padding, padding, 0.0F, 0.0F, 12);
					Texts.text(StringResources_androidKt.stringResource(R.string.elevation, impl, 0), titleModifier,
							impl.consume(TypographyKt.getLocalTypography()).getSubtitle1(), impl, 48);
					// The graph keeps the caller's modifier with padding 16 and 8 added, and gets
					// null in its third argument.
					ElevationGraph.draw(Spacing.padding(this.modifier, padding, 8), this.items, null, this.labels, this.onClick, impl, 0, 4);
					// Closes the column, so the title and graph above become its children.
					impl.endNode();
				} else {
					impl.skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			default: {
				// Recomposition entry for the chart
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).getClass();
				int flags = ComposeOps.changedFlags(1);
				ElevationComposables.chart(this.modifier, this.items, this.labels, this.onClick, composer, flags);
				break;
			}
		}
		return Unit.INSTANCE;
	}

	public ElevationSectionContent(UiModifier modifier, List items, List labels, UnaryCallback onClick, int extra, int variant) {
		this.variant = variant;
		this.modifier = modifier;
		this.items = items;
		this.labels = labels;
		this.onClick = onClick;
	}
}
