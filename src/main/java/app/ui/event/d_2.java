package app.ui.event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for h_2.a; a, b and d carry its state between resumptions.
 */
public final class d_2 extends ContinuationImpl {
   public int a;
   public Object b;
   public int d;
   public final h_2 c;

   public d_2(h_2 owner, Continuation completion) {
	  super(completion);
	  this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  this.b = result;
	  // OR-ing in the sign bit leaves the lower bits of d intact.
	  this.d |= Integer.MIN_VALUE;
	  return h_2.a(this.c, null, null, this);
   }
}
