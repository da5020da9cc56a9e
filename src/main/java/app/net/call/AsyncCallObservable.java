/*
 * Wraps one OkHttp call as an RxJava Observable that emits a single HttpResponse and then
 * completes, or signals the failure. Each subscription builds an emitter that is both the
 * observer's Disposable and OkHttp's Callback, so OkHttp delivers the result on its own thread. A
 * volatile disposed flag, set by dispose() together with call.cancel(), gates every signal. When
 * cancelOnDispose is true and the request is a CancellableRequest, the emitter is also registered
 * with the request's ResponseDispatcher.
 */
package app.net.call;

import java.io.IOException;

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
import okhttp3.Callback;
import okhttp3.Response;

public final class AsyncCallObservable extends CallObservable {
	private HttpRequest request;
	private boolean cancelOnDispose;

	public AsyncCallObservable(HttpRequest request) {
		this(request, false);
	}

	public AsyncCallObservable(HttpRequest request, boolean cancelOnDispose) {
		this.request = request;
		this.cancelOnDispose = cancelOnDispose;
	}

	@Override
	protected void subscribeActual(Observer<? super HttpResponse> observer) {
		AsyncCallEmitter emitter = new AsyncCallEmitter(observer, request, cancelOnDispose);
		observer.onSubscribe(emitter);
		// The observer may dispose inside onSubscribe, and this check keeps the call from being
		// enqueued then.
		if (emitter.isDisposed()) {
			return;
		}
		emitter.startAsync();
	}

	private static class AsyncCallEmitter implements Disposable, Callback, Cancellable {
		private final Observer<? super HttpResponse> emitter;

		private final Call call;

		private volatile boolean disposed;

		AsyncCallEmitter(Observer<? super HttpResponse> emitter, HttpRequest request, boolean cancelOnDispose) {
			if (request instanceof CancellableRequest && cancelOnDispose) {
				((ResponseDispatcher) ((CancellableRequest) request).getHandler()).register(this);
			}
			this.emitter = emitter;
			// A new Call per subscription, so each subscriber sends its own request.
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

		public void startAsync() {
			call.enqueue(this);
		}

		@Override
		public void onNext(HttpResponse response) {
			if (!disposed) {
				emitter.onNext(response);
			}
		}

		@Override
		public void onFailure(Call call, IOException e) {
			HttpLogger.logFailure(call.request().url().toString(), e);
			Exceptions.throwIfFatal(e);
			if (!disposed) {
				emitter.onError(e);
			} else {
				// A disposed observer must get no further signals, so the error goes to RxJava's
				// global error handler instead.
				RxJavaPlugins.onError(e);
			}
		}

		@Override
		public void onResponse(Call call, Response response) {
			if (!disposed) {
				emitter.onNext(new OkHttpResponse<>(response));
			}

			// Read again because dispose may run on another thread between onNext and onComplete.
			if (!disposed) {
				emitter.onComplete();
			}
		}
	}
}
