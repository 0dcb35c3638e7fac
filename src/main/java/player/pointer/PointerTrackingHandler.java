package player.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.media3.exoplayer.ExoPlayer;

import completion.Completion;

import gestures.TapGestureSupport;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import playerui.PlayerGestureCallback;

/**
 * Runs tap detection on pointer input and hands taps to a PlayerGestureCallback built from the
 * initial position, the scope and the player.
 */
public final class PointerTrackingHandler implements PointerInputEventHandler {
	public final long initialPosition;
	public final ExoPlayer player;

	public PointerTrackingHandler(long initialPosition, ExoPlayer player) {
		this.initialPosition = initialPosition;
		this.player = player;
	}

	@Override
	public final Object invoke(PointerInputScope scope, Completion continuation) {
		Object result = TapGestureSupport.detectTaps(scope, null, null, new PlayerGestureCallback(this.initialPosition, scope, this.player, 2), continuation, 7);
		// The suspension marker is passed through; otherwise the call completes with Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
