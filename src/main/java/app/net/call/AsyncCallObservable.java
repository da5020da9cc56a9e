package app.net.call;

import java.io.IOException;

import app.HttpRequest;
import app.net.callback.Cancellable;
import app.net.log.HttpLogger;
import app.net.response.HttpResponse;
import app.net.response.OkHttpResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Each subscription builds a fresh emitter and Call, so resubscribing repeats the request.
 */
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
	public void f(c.a.a.b.e_2<? super HttpResponse> observer) {
		AsyncCallEmitter emitter = new AsyncCallEmitter(observer, request, cancelOnDispose);
		observer.c(emitter);
		// If already disposed at this point, the request is never enqueued.
		if (emitter.a()) {
			return;
		}
		emitter.startAsync();
	}

	private static class AsyncCallEmitter implements c.a.a.c.b_2, Callback, Cancellable {
		private final c.a.a.b.e_2<? super HttpResponse> emitter;

		private final Call call;

		/**
		 * Volatile because it is written by whoever disposes and read on OkHttp's callback thread.
		 */
		private volatile boolean disposed;

		AsyncCallEmitter(c.a.a.b.e_2<? super HttpResponse> emitter, HttpRequest request, boolean cancelOnDispose) {
			// Registers only for a CancellableRequest with cancelOnDispose set. A handler that is
			// not a ResponseDispatcher fails the cast.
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
			// Set before cancel, so the failure OkHttp reports for the cancelled call is not sent
			// to the observer.
			disposed = true;
			call.cancel();
		}

		public void startAsync() {
			call.enqueue(this);
		}

		@Override
		public void onNext(HttpResponse response) {
			if (!disposed) {
				emitter.f(response);
			}
		}

		@Override
		public void onFailure(Call call, IOException e) {
			HttpLogger.logFailure(call.request().url().toString(), e);
			c.a.a.d.b_2.b(e);
			if (!disposed) {
				emitter.onError(e);
			} else {
				c.a.a.h.a.f(e);
			}
		}

		@Override
		public void onResponse(Call call, Response response) {
			if (!disposed) {
				emitter.f(new OkHttpResponse<>(response));
			}

			// Checked again because disposal can happen while the response is being emitted.
			if (!disposed) {
				emitter.a();
			}
		}
	}
}
