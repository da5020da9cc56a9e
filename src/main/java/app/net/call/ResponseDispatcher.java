/*
 * Fans each message out to every registered call on the Handler's looper thread, while register
 * may be called from any thread.
 */
package app.net.call;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.net.callback.Cancellable;
import app.net.response.HttpResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each response posted to it (as a message's obj) on to every registered call.
 */
public class ResponseDispatcher extends Handler {
	/**
	 * Copy-on-write, so a register during a dispatch does not break the loop; that loop sees the
	 * list as it was when it began.
	 */
	private final List<Cancellable> calls = new CopyOnWriteArrayList<>();

	public ResponseDispatcher(Looper looper) {
		super(looper);
	}

	public void register(Cancellable call) {
		calls.add(call);
	}

	@Override
	public void handleMessage(Message msg) {
		for (Cancellable call : calls) {
			// msg.obj must be an HttpResponse, or the cast throws.
			call.onNext((HttpResponse) msg.obj);
		}
	}
}
