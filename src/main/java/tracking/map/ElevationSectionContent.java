package tracking.map;

import androidx.compose.material.d7;
import androidx.compose.material.e7_2;
import androidx.compose.material.f7_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.node.h_2;

import com.google.android.gms.internal.measurement.b5_2;
import com.mylaps.eventapp.londonlandmarkshalf.R;

import composeruntime.ComposeOps;
import composeruntime.LocalValues;
import composeruntime.UiComposer;
import composeruntime.UiComposerImpl;

import composeui.Alignments;
import composeui.BaseModifier;
import composeui.ModifierMaterializer;
import composeui.UiModifier;

import elevation.ElevationComposables;

import elevationgraph.ElevationGraph;

import functions.CheckedChangeCallback;
import functions.UnaryCallback;

import java.util.List;

import kotlin.Unit;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnMeasure;
import layout.Spacing;

/**
 * One class serves four composable bodies, chosen by variant: 0 is the chart, 1 the section
 * recomposition, 2 the titled column, and any other value the chart recomposition.
 */
public final class ElevationSectionContent implements CheckedChangeCallback {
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
				UiComposer composer = (UiComposer) composerArg;
				int changed = (Integer) changedArg;
				// Same skip rule as the other bodies: low bits equal to 2 allow skipping, and bit
				// 0 forces composition.
				boolean shouldCompose = (changed & 3) != 2;
				int forced = changed & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldRun(forced, shouldCompose)) {
					ElevationComposables.chart(this.modifier, this.items, this.labels, this.onClick, impl, 0);
				} else {
					impl.skipGroup();
				}

				return Unit.INSTANCE;
			}
			case 1: {
				// Recomposition entry for the section
				UiComposer composer = (UiComposer) composerArg;
				((Integer) changedArg).getClass();
				// A null changed value throws just above. Its number is not forwarded; fixed flags
				// are passed instead.
				int flags = ComposeOps.changedFlags(7);
				ElevationComposables.section(this.modifier, this.items, this.labels, this.onClick, composer, flags);
				break;
			}
			case 2: {
				UiComposer composer = (UiComposer) composerArg;
				int changed = (Integer) changedArg;
				boolean shouldCompose = (changed & 3) != 2;
				int forced = changed & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldRun(forced, shouldCompose)) {
					ColumnMeasure measure = ColumnLayout.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, impl, 0);
					int keyHash = Long.hashCode(impl.groupKeyHash);
					LocalValues locals = impl.currentLocals();
					BaseModifier base = BaseModifier.EMPTY;
					UiModifier materialized = ModifierMaterializer.materialize(impl, base);
					h_2.L2.getClass();
					f_2 factory = g_2.b;
					// Column node: create it on first composition, reuse it afterwards
					impl.beginNode();
					if (impl.isInserting) {
						impl.addNode(factory);
					} else {
						impl.reuseNode();
					}
					ComposeOps.set(impl, measure, g_2.g);
					ComposeOps.set(impl, locals, g_2.f);
					ComposeOps.setHash(impl, keyHash, g_2.j);
					ComposeOps.update(impl, g_2.k);
					ComposeOps.set(impl, materialized, g_2.d);
					float padding = 16;
					// The title is padded 16 on two sides and 0 on the other two.
					UiModifier titleModifier = Spacing.paddingEach(base, padding, padding, 0.0F, 0.0F, 12);
					// The title is emitted before the graph, so it comes first in the column.
					d7.b(b5_2.v(impl, R.string.elevation), titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
							null, ((e7_2) impl.readLocal(f7_2.b)).b, impl, 48, 0, 65532);
					// The graph uses the caller's modifier with 16 and 8 padding added.
					ElevationGraph.draw(Spacing.padding(this.modifier, padding, 8), this.items, null, this.labels, this.onClick, impl, 0, 4);
					impl.finishNode(true);
				} else {
					impl.skipGroup();
				}

				return Unit.INSTANCE;
			}
			default: {
				// Recomposition entry for the chart
				UiComposer composer = (UiComposer) composerArg;
				((Integer) changedArg).getClass();
				// As in case 1, fixed flags replace the incoming changed value.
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
