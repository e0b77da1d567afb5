/*
 * Event bus shared across the process: post pushes any object into one processor, and each
 * subscriber receives only events of its requested class that arrive after it subscribes.
 */
package com.zaltavik.capp.component;

import com.zaltavik.capp.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * RxBus 实现
 */
public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized lets post be called from several threads while subscribers still receive
        // one event at a time.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    private static class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }

    public void post(Object obj) {
        bus.onNext(obj);
    }

    /**
     * ofType uses isInstance, so subscribing to a supertype also delivers its subclasses.
     */
    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return bus.ofType(tClass);
    }

    /**
     * The returned Disposable must be disposed to stop delivery to the consumer.
     */
    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> consumer) {
        return toFlowable(eventType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(consumer);
    }
}
