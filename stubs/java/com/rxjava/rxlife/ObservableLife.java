// Replacement for RxLife (com.rxjava.rxlife, RxJava 3 line), which no registry serves: the members this app calls.
package com.rxjava.rxlife;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Lifecycle lifecycle;

    ObservableLife(Observable<T> upstream, Lifecycle lifecycle) {
        this.upstream = upstream;
        this.lifecycle = lifecycle;
    }

    /** Subscribes on the calling (main) thread; the subscription ends with the lifecycle. */
    public final void subscribe(Observer<? super T> observer) {
        // The only subscribe form here takes an Observer, whereas RxLife also accepts lambdas
        // through Consumer overloads that return a Disposable. Calls written with lambdas will not
        // compile against this stub.
        upstream.subscribe(new LifeObserver<>(observer, lifecycle));
    }

    private static final class LifeObserver<T> implements Observer<T>, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private Disposable upstream;

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            upstream = d;
            downstream.onSubscribe(d);
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
            } else {
                lifecycle.addObserver(this);
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                upstream.dispose();
                lifecycle.removeObserver(this);
            }
        }

        @Override
        public void onNext(@NonNull T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            lifecycle.removeObserver(this);
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            lifecycle.removeObserver(this);
            downstream.onComplete();
        }
    }
}
