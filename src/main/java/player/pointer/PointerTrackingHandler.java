/*
 * Suspending pointer-input block that listens for taps on a player surface. It hands each tap to a
 * PlayerGestureCallback built with the start position, the input scope and the player, and gives
 * presses a handler that does nothing.
 */
package player.pointer;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import playerui.PlayerGestureCallback;

public final class PointerTrackingHandler implements Function2<PointerInputScope, Continuation, Object> {
	public final long initialPosition;
	public final ExoPlayer player;

	public PointerTrackingHandler(long initialPosition, ExoPlayer player) {
		this.initialPosition = initialPosition;
		this.player = player;
	}

	@Override
	public final Object invoke(PointerInputScope scope, Continuation continuation) {
		Object result = TapGestureDetectorKt.detectTapGestures(scope, null, null, (press, offset, cont) -> Unit.INSTANCE, new PlayerGestureCallback(this.initialPosition, scope, this.player, 2), continuation);
		// If the detector suspends, the suspension marker is passed up so the coroutine resumes
		// later; once it finishes, the result is Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
