// Replacement for RxLife (com.rxjava.rxlife, RxJava 3 line), which no registry serves: the members this app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    /** Delivers on the main thread and disposes when the owner is destroyed. */
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        // Always ends at ON_DESTROY, whereas RxLife also accepts a chosen end event.
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner.getLifecycle());
    }
}
