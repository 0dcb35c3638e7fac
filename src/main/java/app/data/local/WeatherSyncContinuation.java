/*
 * Continuation for RaceRepository.updateRaces that keeps its locals, including an iterator and an
 * index, across suspension. On resumption it stores the outcome, sets the sign bit of stateBits,
 * and calls updateRaces again with placeholder arguments and itself.
 */
package app.data.local;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeatherSyncContinuation extends ContinuationImpl {

    public boolean forceRefresh;
    public boolean fromCache;
    public Object result;
    public int stateBits;
    public RaceRepository owner;
    public Iterator iterator;
    public int index;
    public final RaceRepository repository;

    public WeatherSyncContinuation(RaceRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit marks this call as a resumption of the suspended function
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.updateRaces(false, false, null, this);
    }
}
