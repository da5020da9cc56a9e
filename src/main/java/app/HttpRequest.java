/*
 * Supplies a new OkHttp Call on each request, since a Call runs once.
 */
package app;

import okhttp3.Call;

/**
 * A request that the call observables run: each subscription asks it for a new Call.
 */
public interface HttpRequest {
	Call newCall();
}
