package com.norvefen.smartaed.admin.util;

import c.d_2;

import java.util.concurrent.TimeUnit;

/**
 * Rx请求的重试机制.
 */

public class RetryWithDelay implements c.c.d<d_2<? extends Throwable>, d_2<?>> {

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
    public d_2<?> call(d_2<? extends Throwable> attempts) {
        return attempts.a(new c.c.d<Throwable, d_2<?>>() {
            @Override
            public d_2<?> call(Throwable throwable) {
                // Pre-increment makes maxRetries the total number of attempts. With 3, the first
                // two errors are retried and the third is passed on.
                if (++retryCount < maxRetries) {
                    // When this Observable calls onNext, the original
                    // Observable will be retried (i.e. re-subscribed).
                    return d_2.a(delaySeconds, TimeUnit.SECONDS);
                }
                // Max retries hit. Just pass the error along.
                return d_2.a(throwable);
            }
        });
    }
}
