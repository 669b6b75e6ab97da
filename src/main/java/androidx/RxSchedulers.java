package androidx;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The scheduler requests run on.
 */
public class RxSchedulers {

    public static Scheduler workerScheduler() {
        return Schedulers.io();
    }
}
