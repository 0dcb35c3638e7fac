package app.ui.event;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for d.d; it keeps the IOException and the b_2 across suspensions.
 */
public final class g_2 extends ContinuationImpl {
   public IOException a;
   public io.ktor.websocket.CloseReason b;
   public Object c;
   public int e;
   public final h_2 d;

   public g_2(h_2 owner, Continuation completion) {
	  super(completion);
	  this.d = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  this.c = result;
	  // Only the sign bit of e is added; the lower bits keep their value.
	  this.e |= Integer.MIN_VALUE;
	  return this.d.d(null, null, this);
   }
}
