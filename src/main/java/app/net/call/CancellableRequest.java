/*
 * An HttpRequest that also supplies the Handler its running calls attach to.
 */
package app.net.call;

import android.os.Handler;

import app.HttpRequest;

/**
 * A request whose calls register with its handler, a ResponseDispatcher, when they cancel on dispose.
 */
public interface CancellableRequest extends HttpRequest {
	Handler getHandler();
}
