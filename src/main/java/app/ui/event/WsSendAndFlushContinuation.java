/*
 * Holds the state of a suspended sendAndFlush for the owner c. Resuming stores the result in b,
 * sets the sign bit of d, and calls the static step again with c, two nulls and this frame.
 */
package app.ui.event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for WsSessionSteps.sendAndFlush; a, b and d carry its state between resumptions.
 */
public final class WsSendAndFlushContinuation extends ContinuationImpl {
   public int a;
   public Object b;
   public int d;
   public final WsSessionSteps c;

   public WsSendAndFlushContinuation(WsSessionSteps owner, Continuation completion) {
	  super(completion);
	  this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  this.b = result;
	  // OR-ing in the sign bit leaves the lower bits of d intact.
	  this.d |= Integer.MIN_VALUE;
	  return WsSessionSteps.sendAndFlush(this.c, null, null, this);
   }
}
