// Stand-in for the quiz host's share API (studentsAPI.php): keeps shared results, issues and checks share URLs.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Run alone from the project folder with {@code java stubs/server/ShareServer.java [port]} (port 443
 * by default), or from a test with {@link #start(int)}. It serves HTTPS with the self-signed
 * certificate for quizhost.example in {@code stubs/server/quizhost.p12} (password "quizhost").
 * Each started server keeps its own results: a URL issued by one run is unknown to the next.
 */
public class ShareServer {
	private static final String PATH = "/studentsAPI.php";
	private static final String KEYSTORE = "stubs/server/quizhost.p12";
	private static final char[] PASSWORD = "quizhost".toCharArray();
	private static final String URL_PREFIX = "https://quizhost.example/result.php?id=";

	/** Shared results by the URL issued for them. */
	private final Map<String, Map<String, List<String>>> results = new ConcurrentHashMap<>();
	private final AtomicInteger lastId = new AtomicInteger();

	public static void main(String[] args) throws IOException {
		final int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
		start(port);
		System.out.println("Share server stand-in listening on port " + port);
	}

	/** Starts a server on all interfaces at this port; stop it with {@code stop(0)}. */
	public static HttpServer start(int port) throws IOException {
		final ShareServer shareServer = new ShareServer();
		final HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
		try (FileInputStream in = new FileInputStream(KEYSTORE)) {
			final KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, PASSWORD);
			final KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, PASSWORD);
			final SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(factory.getKeyManagers(), null, null);
			server.setHttpsConfigurator(new HttpsConfigurator(tls));
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		server.createContext("/", shareServer::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (!PATH.equals(exchange.getRequestURI().getPath())) {
				send(exchange, 404, "{\"error\": \"not found\"}");
				return;
			}
			if (!"POST".equals(exchange.getRequestMethod())) {
				send(exchange, 405, "{\"error\": \"POST only\"}");
				return;
			}
			final Map<String, List<String>> fields = parseForm(
					new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			final String cmd = first(fields, "cmd");
			if ("saveSharedResult".equals(cmd)) {
				final String url = URL_PREFIX + lastId.incrementAndGet();
				results.put(url, fields);
				send(exchange, 200, "{\"shareUrl\": \"" + url + "\"}");
			} else if ("validateShareUrl".equals(cmd)) {
				final String url = first(fields, "shareUrl");
				final boolean issued = url != null && results.containsKey(url);
				send(exchange, 200, "{\"urlStatus\": " + issued + "}");
			} else {
				send(exchange, 400, "{\"error\": \"unknown cmd\"}");
			}
		} finally {
			exchange.close();
		}
	}

	/** Form fields; a key sent as {@code key[]} or repeated gathers all its values in order. */
	private static Map<String, List<String>> parseForm(String body) {
		final Map<String, List<String>> fields = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) continue;
			final int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			final String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			if (key.endsWith("[]")) key = key.substring(0, key.length() - 2);
			fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
		}
		return fields;
	}

	private static String first(Map<String, List<String>> fields, String key) {
		final List<String> values = fields.get(key);
		return values == null ? null : values.get(0);
	}

	private static void send(HttpExchange exchange, int status, String json) throws IOException {
		final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
