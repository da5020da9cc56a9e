package app.net.call;

import app.HttpRequest;
import app.net.callback.Cancellable;
import app.net.log.HttpLogger;
import app.net.response.HttpResponse;
import app.net.response.OkHttpResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs the request on the subscribing thread, so f blocks until a response or failure arrives.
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
	public void f(c.a.a.b.e_2<? super HttpResponse> observer) {
		SyncCallEmitter emitter = new SyncCallEmitter(observer, request, cancelOnDispose);
		observer.c(emitter);
		// If already disposed at this point, execute is never called.
		if (emitter.a()) {
			return;
		}
		emitter.executeSync();
	}

	private static class SyncCallEmitter implements c.a.a.c.b_2, Cancellable {
		private final c.a.a.b.e_2<? super HttpResponse> emitter;

		private final Call call;

		private volatile boolean disposed;

		SyncCallEmitter(c.a.a.b.e_2<? super HttpResponse> emitter, HttpRequest request, boolean cancelOnDispose) {
			if (request instanceof CancellableRequest && cancelOnDispose) {
				((ResponseDispatcher) ((CancellableRequest) request).getHandler()).register(this);
			}
			this.emitter = emitter;
			this.call = request.newCall();
		}

		public boolean a() {
			return disposed;
		}

		@Override
		public void b() {
			disposed = true;
			call.cancel();
		}

		public void executeSync() {
			Response rawResponse;
			try {
				// Cancelling from another thread makes execute throw, which lands in the catch
				// below.
				rawResponse = call.execute();
			} catch (Throwable t) {
				HttpLogger.logFailure(call.request().url().toString(), t);
				c.a.a.d.b_2.b(t);
				if (!disposed) {
					emitter.onError(t);
				} else {
					c.a.a.h.a.f(t);
				}

				// No response is emitted after a failure.
				return;
			}

			if (!disposed) {
				emitter.f(new OkHttpResponse<>(rawResponse));
			}

			if (!disposed) {
				emitter.a();
			}

		}

		@Override
		public void onNext(HttpResponse response) {
			if (!disposed) {
				emitter.f(response);
			}
		}
	}
}
