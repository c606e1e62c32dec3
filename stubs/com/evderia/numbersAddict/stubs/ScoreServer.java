/*
 * Stand-in for the game's score servers (www.scores.example, puzzle-game.example,
 * www.game-studio.example), for local runs and tests. A small HTTP server on 127.0.0.1 that keeps
 * in memory what it is sent and answers the global scores from what was submitted, whatever the
 * Host header.
 */
package com.evderia.numbersAddict.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	// Query values are kept as sent (still URI-encoded).
	private final List<Map<String, String>> globalScores = new ArrayList<Map<String, String>>();
	private final Map<String, Integer> weeklyScores = new HashMap<String, Integer>();
	private final List<Map<String, String>> registrations = new ArrayList<Map<String, String>>();
	private HttpServer server;

	public ScoreServer() {
	}

	public synchronized void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/submitscoreglobal.php", exchange -> {
			Map<String, String> query = query(exchange);
			synchronized (this) {
				globalScores.add(query);
			}
			answer(exchange, "");
		});
		server.createContext("/getglobalscore.php", exchange -> answer(exchange, globalScoreList()));
		server.createContext("/html5/WebContent/server/ps.php", exchange -> {
			Map<String, String> query = query(exchange);
			synchronized (this) {
				weeklyScores.put(query.get("fid"), Integer.valueOf(query.get("s")));
			}
			answer(exchange, "");
		});
		server.createContext("/mobile/registerfbkuser.php", exchange -> {
			Map<String, String> query = query(exchange);
			synchronized (this) {
				registrations.add(query);
			}
			answer(exchange, "");
		});
		server.start();
	}

	public synchronized void stop() {
		server.stop(0);
	}

	// fid -> last weekly score sent for it.
	public synchronized Map<String, Integer> weeklyScores() {
		return new HashMap<String, Integer>(weeklyScores);
	}

	// Each registration's query values (access_token, origin), in the order received.
	public synchronized List<Map<String, String>> registrations() {
		return new ArrayList<Map<String, String>>(registrations);
	}

	// "name:table:value;" per submitted score, grouped by table (type), best first in each.
	private synchronized String globalScoreList() {
		List<Map<String, String>> sorted = new ArrayList<Map<String, String>>(globalScores);
		sorted.sort(Comparator.<Map<String, String>, String>comparing(e -> e.get("type"))
				.thenComparing(e -> Integer.parseInt(e.get("score")), Comparator.reverseOrder()));
		StringBuilder body = new StringBuilder();
		for (Map<String, String> e : sorted) {
			body.append(e.get("pseudo")).append(':').append(e.get("type")).append(':').append(e.get("score")).append(';');
		}
		return body.toString();
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq < 0) {
					values.put(pair, "");
				} else {
					values.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		return values;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		new ScoreServer().start(80);
		System.out.println("@@ScoreServer listening on 127.0.0.1:80");
		Thread.currentThread().join();
	}
}
