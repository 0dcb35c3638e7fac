/*
 * Holds the state of one suspended run of drainIncoming for the owner c. On resumption the result
 * goes into b, the sign bit of d is set, and the static step is re-entered with c and this frame.
 */
package app.ui.event;

import kotlinx.coroutines.channels.ChannelIterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for WsSessionSteps.drainIncoming; the ChannelIterator in a is kept across
 * suspensions.
 */
public final class WsDrainIncomingContinuation extends ContinuationImpl {
   public ChannelIterator a;
   public Object b;
   public int d;
   public final WsSessionSteps c;

   public WsDrainIncomingContinuation(WsSessionSteps owner, Continuation completion) {
	  super(completion);
	  this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  this.b = result;
	  // OR-ing in the sign bit leaves the lower bits of d intact.
	  this.d |= Integer.MIN_VALUE;
	  return WsSessionSteps.drainIncoming(this.c, this);
   }
}
