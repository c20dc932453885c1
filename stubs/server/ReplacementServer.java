package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import unnamed.BytesCodec;

/**
 * Stands in for the app's own server, which cannot be had: a small HTTP server on the JDK's
 * com.sun.net.httpserver. A protocol request is GET /?data=hex(flag as 4 bytes big-endian +
 * request bytes); the reply body is the CmdType number (4 bytes big-endian) + reply bytes.
 * Any other GET is an image (the app's flag 1000): a path the seed names is answered with a
 * small solid-colour PNG made here, and the seed's gameDb file is the game database that
 * ServerState builds from the app's assets/game_66_0.db (with Android's SQLite, so under the
 * app's host). A form sent to a QQ or Sina open-platform path (sign-in, share) is answered as
 * those platforms would. The commands themselves are done by ServerState.
 */
public class ReplacementServer {
	private final HttpServer http;
	private final ServerState state;
	private final String baseUrl;

	private ReplacementServer(HttpServer http) throws IOException {
		this.http = http;
		this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		this.state = new ServerState(baseUrl);
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
	}

	/** Starts the server on 127.0.0.1; port 0 takes any free port. */
	public static ReplacementServer start(int port) {
		try {
			ReplacementServer server = new ReplacementServer(
					HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
			server.http.start();
			return server;
		} catch (IOException e) {
			throw new IllegalStateException("replacement server not started: " + e.getMessage(), e);
		}
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	/** Publishes a new app release (see ServerState.publishVersion). */
	public void publishVersion(int code, int minCode, String name) throws org.json.JSONException {
		state.publishVersion(code, minCode, name);
	}

	/** Publishes a new release of the game data (see ServerState.publishGameDb). */
	public void publishGameDb(int version) throws org.json.JSONException {
		state.publishGameDb(version);
	}

	/** What the app has sent with Cmd_UserAction so far: {user id, type, title, content} each. */
	public java.util.List<Object[]> submitted() {
		synchronized (state) {
			return new java.util.ArrayList<Object[]>(state.submitted);
		}
	}

	/** The push binding the server keeps for a user: {push user id, channel id}, or null. */
	public String[] pushBinding(int userId) {
		return state.pushBinding(userId);
	}

	/** What the open platforms' share accepted so far (see ServerState.openPlatform). */
	public java.util.List<String> shares() {
		synchronized (state) {
			return new java.util.ArrayList<String>(state.shares);
		}
	}

	public void publishHomeItem(int type, int targetId, String title, int time) throws org.json.JSONException {
		state.publishHomeItem(type, targetId, title, time);
	}

	/** Someone adds an item to a list: "accounts", "gifts", or "videos/<tab id>" (a video of that tab). */
	public void publish(String list, org.json.JSONObject item) throws org.json.JSONException {
		state.publish(list, item);
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] body = null;
		String type = "application/octet-stream";
		try {
			String data = param(exchange.getRequestURI().getRawQuery(), "data");
			if (data != null) {
				byte[] request = BytesCodec.decode(data);
				if (request.length >= 4) {
					int flag = ByteBuffer.wrap(request, 0, 4).getInt();
					byte[] reply = state.handle(flag, java.util.Arrays.copyOfRange(request, 4, request.length));
					if (reply != null) {
						body = ByteBuffer.allocate(4 + reply.length).putInt(flag).put(reply).array();
					}
				}
			} else {
				String path = exchange.getRequestURI().getPath().substring(1);
				Integer colour = state.imageColour(path);
				String answer = state.openPlatform(path, form(exchange));
				if (answer != null) {
					body = answer.getBytes("UTF-8");
					type = "application/json";
				} else if (path.equals(state.gameDbPath())) {
					body = state.gameDb();
				} else if (colour != null) {
					body = png(colour);
					type = "image/png";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			body = null;
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}

	/** The form a request carries (a POST's body, else its query), decoded. */
	private static java.util.Map<String, String> form(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		String query = body.length() > 0 ? body : exchange.getRequestURI().getRawQuery();
		java.util.Map<String, String> form = new java.util.HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String param(String query, String name) {
		if (query == null) {
			return null;
		}
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return null;
	}

	/** A 48x48 PNG of one colour (0xRRGGBB). */
	static byte[] png(int rgb) throws IOException {
		int size = 48;
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		DeflaterOutputStream deflate = new DeflaterOutputStream(pixels);
		for (int y = 0; y < size; y++) {
			deflate.write(0); // filter: none
			for (int x = 0; x < size; x++) {
				deflate.write(rgb >> 16);
				deflate.write(rgb >> 8);
				deflate.write(rgb);
			}
		}
		deflate.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size);
		header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0); // 8-bit RGB
		chunk(out, "IHDR", header.array());
		chunk(out, "IDAT", pixels.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] name = type.getBytes("US-ASCII");
		d.write(name);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		d.writeInt((int) crc.getValue());
	}

	/** The seed: seed.json beside this class on the class path, else stubs/server/seed.json. */
	static InputStream seed() throws IOException {
		InputStream in = ReplacementServer.class.getResourceAsStream("seed.json");
		return in != null ? in : new java.io.FileInputStream("stubs/server/seed.json");
	}
}
