package app.ui.event;

import kotlinx.coroutines.channels.ChannelIterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for h_2.b; the ChannelCursor in a is kept across suspensions.
 */
public final class e_2 extends ContinuationImpl {
   public ChannelIterator a;
   public Object b;
   public int d;
   public final h_2 c;

   public e_2(h_2 owner, Continuation completion) {
	  super(completion);
	  this.c = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
	  this.b = result;
	  // OR-ing in the sign bit leaves the lower bits of d intact.
	  this.d |= Integer.MIN_VALUE;
	  return h_2.b(this.c, this);
   }
}
