// Stand-in for a DHIS2 server: holds data values in memory and serves /api/dataValueSets.
package dhis2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class DHIS2StandIn {

	private static final ObjectMapper json = new ObjectMapper();

	/** Data set and value, by org unit, period, data element and option combo */
	private final Map<List<String>, String[]> values = new ConcurrentHashMap<>();

	/** Arguments: port, user, password */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("DHIS2 stand-in listening on port " + args[0]);
	}

	public static HttpServer start(int port, String user, String password) throws IOException {
		String authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		DHIS2StandIn dhis2 = new DHIS2StandIn();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/api/dataValueSets", exchange -> {
			try (exchange) {
				if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
					answer(exchange, 401, "{\"httpStatusCode\":401,\"message\":\"Unauthorized\"}");
				} else if ("POST".equals(exchange.getRequestMethod())) {
					answer(exchange, 200, dhis2.importValues(json.readTree(exchange.getRequestBody())));
				} else {
					answer(exchange, 200, dhis2.list(exchange.getRequestURI().getRawQuery()));
				}
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
	}

	private String importValues(JsonNode set) {
		int imported = 0, updated = 0, ignored = 0;
		for (JsonNode value : set.get("dataValues")) {
			List<String> key = List.of(set.get("orgUnit").asText(), set.get("period").asText(),
					value.get("dataElement").asText(), value.get("categoryOptionCombo").asText());
			String[] old = values.put(key, new String[] {set.get("dataSet").asText(), value.get("value").asText()});
			if (old == null) {
				imported++;
			} else if (old[1].equals(value.get("value").asText())) {
				ignored++;
			} else {
				updated++;
			}
		}
		ObjectNode summary = json.createObjectNode().put("responseType", "ImportSummary").put("status", "SUCCESS");
		summary.putObject("importCount").put("imported", imported).put("updated", updated).put("ignored", ignored).put("deleted", 0);
		return summary.toString();
	}

	/** The values held for the query's dataSet, period and orgUnit */
	private String list(String query) {
		Map<String, String> params = new HashMap<>();
		for (String param : query == null ? new String[0] : query.split("&")) {
			String[] pair = param.split("=", 2);
			params.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
		}
		ObjectNode set = json.createObjectNode().put("dataSet", params.get("dataSet"))
				.put("period", params.get("period")).put("orgUnit", params.get("orgUnit"));
		ArrayNode list = set.putArray("dataValues");
		values.forEach((key, value) -> {
			if (key.get(0).equals(params.get("orgUnit")) && key.get(1).equals(params.get("period")) && value[0].equals(params.get("dataSet"))) {
				list.addObject().put("dataElement", key.get(2)).put("categoryOptionCombo", key.get(3)).put("value", value[1]);
			}
		});
		return set.toString();
	}
}
