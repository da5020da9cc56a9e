package app.net.call;

import app.net.response.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * An Observable that runs one HTTP call per subscription and emits its response.
 */
public abstract class CallObservable extends Observable<HttpResponse> {
}
