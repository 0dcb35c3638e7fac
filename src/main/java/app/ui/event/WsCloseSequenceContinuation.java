/*
 * Holds the state of one suspended run of sendCloseSequence for the owner d. On resumption it
 * stores the result in c, sets the sign bit of e, and calls the step again with two null arguments
 * and itself as the continuation.
 */
package app.ui.event;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for WsSessionSteps.sendCloseSequence; it keeps the IOException and the
 * CloseReason across suspensions.
 */
public final class WsCloseSequenceContinuation extends ContinuationImpl {
   public IOException a;
   public io.ktor.websocket.CloseReason b;
   public Object c;
   public int e;
   public final WsSessionSteps d;

   public WsCloseSequenceContinuation(WsSessionSteps owner, Continuation completion) {
	  super(completion);
	  this.d = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  this.c = result;
	  // Only the sign bit of e is added; the lower bits keep their value.
	  this.e |= Integer.MIN_VALUE;
	  return this.d.sendCloseSequence(null, null, this);
   }
}
