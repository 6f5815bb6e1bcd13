package io.reactivex.internal.util;

import org.reactivestreams.Subscriber;

/**
 * Interface that allows draining items via calling
 * an accept callback.
 */
public interface QueueDrain<T, U> {

    /**
     * Returns true if the current drain routine should quit.
     * @return true if the current drain routine should quit
     */
    boolean cancelled();

    /**
     * Returns true if the upstream has terminated the sequence.
     * @return true if the upstream has terminated the sequence
     */
    boolean done();

    /**
     * Returns the error that terminated the sequence from upstream.
     * @return the error that terminated the sequence from upstream
     */
    Throwable error();

    /**
     * Try entering a drain loop.
     * @return true if successfully entered the drain loop
     */
    boolean enter();

    /**
     * Accepts the value into the current drain routine.
     * @param to the subscriber receiving items
     * @param value the value to emit
     * @return true if the value could be emitted
     */
    boolean accept(Subscriber<? super U> to, T value);

    /**
     * Leave the drain loop with the given missed amount.
     * @param leaveMissed the value missed along with the leave() invocation
     * @return the number of missed drain attempts at the point of the return
     */
    int leave(int leaveMissed);

    /**
     * Returns the number of requested items from downstream.
     * @return the number of requested items from downstream
     */
    long requested();

    /**
     * Records the given number of produced items.
     * @param n the number of produced items
     * @return the resulting amount
     */
    long produced(long n);
}
