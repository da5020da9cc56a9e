/*
 * The receiving side of a running call, which ResponseDispatcher feeds responses to.
 */
package app.net.callback;

import app.net.response.HttpResponse;

/**
 * A running call that takes a response handed on to it; once disposed it passes nothing on.
 */
public interface Cancellable {
	void onNext(HttpResponse response);
}
