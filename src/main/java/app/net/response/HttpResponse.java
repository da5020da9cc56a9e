/*
 * A response body reader that does not expose the HTTP client behind it.
 */
package app.net.response;

import java.io.IOException;

public interface HttpResponse {
	/** The body as text; it can be read once. */
	String string() throws IOException;
}
