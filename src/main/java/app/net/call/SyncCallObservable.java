/*
 * Adapts one OkHttp call into an RxJava Observable of one HttpResponse followed by completion, or
 * an error. subscribeActual gives the observer an emitter as its Disposable, and unless the
 * observer disposes at once, the emitter executes the call. dispose() sets a volatile flag and
 * cancels the call, and that flag is checked before each signal, so cancelling from another thread
 * stops delivery. With cancelOnDispose true and a CancellableRequest, the emitter is registered
 * with the request's ResponseDispatcher.
 */
package app.net.call;

import app.HttpRequest;
import app.net.callback.Cancellable;
import app.net.log.HttpLogger;
import app.net.response.HttpResponse;
import app.net.response.OkHttpResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs the request on the subscribing thread, so subscribeActual blocks until a response or failure arrives.
 */
public final class SyncCallObservable extends CallObservable {
	private HttpRequest request;
	private boolean cancelOnDispose;

	public SyncCallObservable(HttpRequest request) {
		this(request, false);
	}

	public SyncCallObservable(HttpRequest request, boolean cancelOnDispose) {
		this.request = request;
		this.cancelOnDispose = cancelOnDispose;
	}

	@Override
	protected void subscribeActual(Observer<? super HttpResponse> observer) {
		SyncCallEmitter emitter = new SyncCallEmitter(observer, request, cancelOnDispose);
		observer.onSubscribe(emitter);
		// Skips the request entirely when the observer disposed inside onSubscribe.
		if (emitter.isDisposed()) {
			return;
		}
		emitter.executeSync();
	}

	private static class SyncCallEmitter implements Disposable, Cancellable {
		private final Observer<? super HttpResponse> emitter;

		private final Call call;

		private volatile boolean disposed;

		SyncCallEmitter(Observer<? super HttpResponse> emitter, HttpRequest request, boolean cancelOnDispose) {
			if (request instanceof CancellableRequest && cancelOnDispose) {
				((ResponseDispatcher) ((CancellableRequest) request).getHandler()).register(this);
			}
			this.emitter = emitter;
			this.call = request.newCall();
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}

		@Override
		public void dispose() {
			disposed = true;
			call.cancel();
		}

		public void executeSync() {
			Response rawResponse;
			try {
				// A call cancelled through dispose() fails here, and because disposed is set, its
				// error is routed to RxJavaPlugins.
				rawResponse = call.execute();
			} catch (Throwable t) {
				HttpLogger.logFailure(call.request().url().toString(), t);
				Exceptions.throwIfFatal(t);
				if (!disposed) {
					emitter.onError(t);
				} else {
					RxJavaPlugins.onError(t);
				}

				// Returning here keeps onNext and onComplete from following an error.
				return;
			}

			if (!disposed) {
				emitter.onNext(new OkHttpResponse<>(rawResponse));
			}

			// Re-checked since dispose may come from another thread after onNext.
			if (!disposed) {
				emitter.onComplete();
			}

		}

		@Override
		public void onNext(HttpResponse response) {
			if (!disposed) {
				emitter.onNext(response);
			}
		}
	}
}
