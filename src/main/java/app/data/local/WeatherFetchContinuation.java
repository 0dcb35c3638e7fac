/*
 * Continuation for RaceRepository.processRace whose fields hold that call's saved locals and
 * flags. On resumption it stores the outcome, sets the sign bit of stateBits, and calls
 * processRace again with placeholder arguments and itself.
 */
package app.data.local;

import nu.veldezo.event_core.data.model.Race;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeatherFetchContinuation extends ContinuationImpl {

    public boolean forceRefresh;
    public boolean fromCache;
    public Object result;
    public int stateBits;
    public RaceRepository owner;
    public Race race;
    public final RaceRepository repository;

    public WeatherFetchContinuation(RaceRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit marks this call as a resumption of the suspended function
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.processRace(false, false, null, this);
    }
}
