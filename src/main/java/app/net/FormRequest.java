/*
 * Builds a form-encoded POST to one URL from fields added in order. The request runs as an
 * Observable that emits the response body as text, with one HTTP call per subscription.
 */
package app.net;

import app.HttpRequest;
import app.net.call.AsyncCallObservable;
import app.net.response.HttpResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A form POST: fields are added one by one, the request runs through AsyncCallObservable and gives
 * the body as a String.
 */
public final class FormRequest implements HttpRequest {
	private static final OkHttpClient CLIENT = new OkHttpClient();

	private final String url;
	/**
	 * Kept for the request's lifetime. Each newCall builds a body from every field added so far,
	 * so a field added after one subscription reaches only later calls.
	 */
	private final FormBody.Builder form = new FormBody.Builder();

	private FormRequest(String url) {
		this.url = url;
	}

	public static FormRequest postForm(String url) {
		return new FormRequest(url);
	}

	public FormRequest add(String key, String value) {
		form.add(key, value);
		return this;
	}

	public Observable<String> asString() {
		// Reading the body with string() happens inside map, so an IOException from it reaches the
		// subscriber as onError.
		return new AsyncCallObservable(this).map(HttpResponse::string);
	}

	@Override
	public Call newCall() {
		// Returns a new Call on every invocation because an OkHttp Call can run only once; all of
		// these calls share one client.
		return CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build());
	}
}
