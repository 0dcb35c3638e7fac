/*
 * A composable slot in Java form: each invocation with a composer hands one of the state's strings
 * and the fixed alpha to headerText.
 */
package header;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.HeaderState;

/** One slot of a header: kind 0 shows the state's title, any other its subtitle, at alpha. */
public final class HeaderSlot implements Function2<Composer, Integer, Unit> {
    public final HeaderState state;
    public final float alpha;
    public final int kind;

    public HeaderSlot(HeaderState state, float alpha, int kind) {
        this.state = state;
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The string is read from state on each call, not captured at construction, so it reflects
        // the state as it is at composition.
        HeaderComposables.headerText(kind == 0 ? state.title : state.subtitle, alpha, composer, 0);
        return Unit.INSTANCE;
    }
}
