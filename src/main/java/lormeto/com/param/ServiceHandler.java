/*
 * Opens a connection with URLConnection's default request, copies the body in 1024-byte chunks,
 * and disconnects whether reading succeeds or fails.
 */
package lormeto.com.param;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a feed over HTTP. makeServiceCall returns the response body, or null when the request
 * fails.
 */
public class ServiceHandler {
	public final static int GET = 1;

	public String makeServiceCall(String url, int method) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// An error status makes getInputStream throw an IOException, so it also ends in null.
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int length;
				while ((length = in.read(buffer)) > 0) {
					body.write(buffer, 0, length);
				}
				return body.toString("UTF-8");
			} finally {
				// This runs after try-with-resources has already closed the stream.
				connection.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
