/*
 * Compose body for one row of weather readings: a weather icon with temperature, a wind arrow with
 * its text, and a humidity icon with its text. The items are separated by 8-unit spacers inside a
 * Row padded 8 on two sides. isNow decides whether the first and third items use the active or
 * inactive color. The body is skipped when the changed bits mark no change and the composer allows
 * skipping.
 */
package tracking.map;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.mylaps.eventapp.londonlandmarkshalf.R;

import composeruntime.ComposeOps;

import composeui.Alignments;
import composeui.BaseModifier;
import composeui.ModifierMaterializer;
import composeui.UiModifier;

import functions.CheckedChangeCallback;

import graphics.Colors;

import kotlin.Unit;

import layout.Arrangements;
import layout.Spacing;

import weatherui.WeatherInfoItem;

public final class WeatherInfoRow implements CheckedChangeCallback {
	public final int iconResId;
	public final boolean isNow;
	public final String temperature;
	public final long windBearing;
	public final String windText;
	public final int windRotation;
	public final String humidityText;

	public WeatherInfoRow(int iconResId, boolean isNow, String temperature, long windBearing, String windText, int windRotation, String humidityText) {
		this.iconResId = iconResId;
		this.isNow = isNow;
		this.temperature = temperature;
		this.windBearing = windBearing;
		this.windText = windText;
		this.windRotation = windRotation;
		this.humidityText = humidityText;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int changed = (Integer) changedArg;
		// For changed 2 the low two bits are 2, so a skipping composer reuses the prior row; any
		// other value, such as 0, draws it.
		boolean shouldCompose = (changed & 3) != 2;
		int forced = changed & 1;
		Composer impl = composer;
		if (shouldCompose || !impl.getSkipping()) {
			float spacing = 8;
			BaseModifier base = BaseModifier.EMPTY;
			UiModifier padded = Spacing.padding(base, spacing, spacing);
			Alignment.Vertical alignment = Alignments.rowAlignment;
			// The row measure policy, key hash, locals and padded modifier are gathered first,
			// then written to the node once it exists.
			MeasurePolicy measure = RowKt.rowMeasurePolicy(Arrangements.rowArrangement, alignment, impl, 48);
			int keyHash = impl.getCompoundKeyHash();
			CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
			UiModifier materialized = ModifierMaterializer.materialize(impl, padded);
			kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
			// Row node: create it on first composition, reuse it afterwards
			impl.startReusableNode();
			if (impl.getInserting()) {
				impl.createNode(factory);
			} else {
				impl.useNode();
			}
			ComposeOps.set(impl, measure, ComposeUiNode.Companion.getSetMeasurePolicy());
			ComposeOps.set(impl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
			ComposeOps.setHash(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
			ComposeOps.set(impl, materialized, ComposeUiNode.Companion.getSetModifier());
			boolean isNow = this.isNow;
			// The same choice is repeated inline for the humidity item below, so changing one
			// without the other gives the two items different colors.
			long color = isNow ? Colors.activeColor : Colors.inactiveColor;
			WeatherInfoItem.show(this.iconResId, color, this.temperature, 0.0F, impl, 0, 8);
			Spacing.spacer(impl, Spacing.width(base, spacing));
			float rotation = this.windRotation;
			// windBearing goes in the argument slot that carries the color for the other two
			// items. windRotation, widened to float, fills the slot the other items leave at 0.
			WeatherInfoItem.show(R.drawable.ic_arrow_up, this.windBearing, this.windText, rotation, impl, 0, 0);
			Spacing.spacer(impl, Spacing.width(base, spacing));
			WeatherInfoItem.show(R.drawable.ic_humidity, isNow ? Colors.activeColor : Colors.inactiveColor, this.humidityText, 0.0F, impl, 0, 8);
			// Ends the Row, so the three items and two spacers are its children.
			impl.endNode();
		} else {
			impl.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
