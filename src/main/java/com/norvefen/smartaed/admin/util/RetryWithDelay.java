package com.norvefen.smartaed.admin.util;

import rx.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Rx请求的重试机制.
 */

public class RetryWithDelay implements rx.functions.Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int delaySeconds;
    /**
     * Kept per instance and never reset, so one instance counts failures across every
     * resubscription it handles.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new rx.functions.Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // Pre-increment makes maxRetries the total number of attempts. With 3, the first
                // two errors are retried and the third is passed on.
                if (++retryCount < maxRetries) {
                    // When this Observable calls onNext, the original
                    // Observable will be retried (i.e. re-subscribed).
                    return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                }
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
