/*
 * Wraps an OkHttp Response so that its body can be read once as text.
 */
package app.net.response;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpResponse<T extends Response> implements HttpResponse {
	private final T response;

	public OkHttpResponse(T response) {
		this.response = response;
	}

	@Override
	public String string() throws IOException {
		// try-with-resources closes the body even when reading throws, which frees the connection;
		// a second call then has nothing left to read.
		try (ResponseBody body = response.body()) {
			return body.string();
		}
	}
}
