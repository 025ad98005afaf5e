/*
 * Process-wide event bus. post pushes any object into a serialized PublishSubject, so threads can
 * post at the same time. observeEvents filters the stream to one type, and subscribers see only
 * events posted after they subscribe.
 */
package com.za.education.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static volatile RxBus instance;
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        RxBus inst = instance;
        if (inst == null) {
            synchronized (RxBus.class) {
                inst = instance;
                if (instance == null) {
                    inst = new RxBus();
                    instance = inst;
                }
            }
        }
        return inst;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * ofType casts matching events, and subclasses of classType also pass the filter.
     */
    public <T> Observable<T> observeEvents(Class<T> classType) {
        return subject.ofType(classType);
    }
}
