package androidx;

import rx.Subscriber;

/**
 * The subscriber the presenters answer a request with.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {
}
