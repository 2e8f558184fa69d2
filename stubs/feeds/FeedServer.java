package feeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's three feed servers (geo lookup, app settings, ads), which can't be had
 * here. One HTTP server on 127.0.0.1, reached as the JVM's HTTP proxy, so the app's own URLs stay
 * as written: it picks the feed by the Host header and answers {"data": ...} from a table file
 * (feed, key, JSON object, tab-separated). The geo feed is keyed by the caller's address, the
 * others by the app= parameter; an unknown key gets 404.
 */
public class FeedServer implements AutoCloseable {
	private static final Map<String, String> FEEDS = Map.of(
			"www.geo-lookup.example", "geo",
			"www.app-settings.example", "settings",
			"www.ads-feed.example", "ads");

	private final Map<String, String> table = new HashMap<>();
	private final HttpServer server;

	/** Starts the server on a free port and makes it the JVM's HTTP proxy. */
	public FeedServer(Path tableFile) throws IOException {
		for (String line : Files.readAllLines(tableFile, StandardCharsets.UTF_8)) {
			String[] cells = line.split("\t", 3);
			if (cells.length == 3 && !line.startsWith("#")) {
				table.put(cells[0] + "\t" + cells[1], cells[2]);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	private void answer(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		String feed = FEEDS.get(host == null ? "" : host.replaceFirst(":\\d+$", ""));
		String key = "geo".equals(feed) ? exchange.getRemoteAddress().getAddress().getHostAddress()
				: parameter(exchange.getRequestURI(), "app");
		String data = table.get(feed + "\t" + key);
		byte[] body = (data == null ? "{\"error\":\"not found\"}" : "{\"data\":" + data + "}")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(data == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String parameter(URI uri, String name) {
		String query = uri.getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	/** Stops the server and stops proxying the JVM's HTTP requests to it. */
	@Override
	public void close() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}
}
