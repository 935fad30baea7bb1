// Stand-in for the IPTV server (http://api.player.example/), which can't be reached here: a small
// HTTP server on this machine answering every call of ApiClient and HttpClient from its data file
// (iptv.json), and serving the stream and update files that the data lists. It also stands in
// for the video sites (Sites.java). Its activation check
// always refuses: a code it knows gets status "002" with its message, any other an empty reply.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
  public static final String DATA = "stubs/stubserver/iptv.json";
  private final JsonObject data;
  private final HttpServer server;
  /** The Referer header last sent for each path, for the tries that check what a client sent. */
  public final Map<String, String> referers = new java.util.concurrent.ConcurrentHashMap<>();

  /** Starts on 127.0.0.1:port (0 picks a free port). */
  public StubServer(int port) throws IOException {
    data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8))
      .getAsJsonObject();
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String address() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      String referer = exchange.getRequestHeaders().getFirst("Referer");
      if (referer != null) {
        referers.put(path, referer);
      }
      Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
      if ("POST".equals(exchange.getRequestMethod())) {
        query.putAll(parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
      }
      String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
      JsonObject files = data.getAsJsonObject("files");
      switch (path) {
        case "/apinew/auth": {
          JsonElement known = data.getAsJsonObject("activation").get(query.getOrDefault("code", ""));
          if (known == null) {
            send(exchange, 200, "application/json", "");
          } else {
            JsonObject result = new JsonObject();
            result.addProperty("status", "002");
            result.add("msg", known);
            JsonObject answer = new JsonObject();
            answer.add("authentification", array(result));
            send(exchange, 200, "application/json", answer.toString());
          }
          return;
        }
        case "/apinew/packages":
          json(exchange, "bouquets", select("packages", "parentId", query.getOrDefault("id", "-1"), host));
          return;
        case "/apinew/channels":
          json(exchange, "channels", select("channels", "packId", query.get("id"), host));
          return;
        case "/apinew/vod":
          json(exchange, "channels", select("vod", "packId", query.get("id"), host));
          return;
        case "/apinew/version":
          send(exchange, 200, "application/json", withHost(data.getAsJsonObject("version"), host).toString());
          return;
        case "/apinew/api.code/": {
          JsonElement seller = data.getAsJsonObject("sellers").get(query.getOrDefault("code", ""));
          if (seller == null) {
            send(exchange, 404, "text/plain", "unknown code");
          } else {
            JsonObject answer = new JsonObject();
            answer.add("renew", seller);
            send(exchange, 200, "application/json", answer.toString());
          }
          return;
        }
        default:
          String[] site = path.substring(1).split("/", 2);
          String rest = "/" + (site.length > 1 ? site[1] : "") + (exchange.getRequestURI().getRawQuery() == null ? ""
            : "?" + exchange.getRequestURI().getRawQuery());
          Sites.Answer answer = Sites.answer(data.getAsJsonObject("videos"), site[0], rest, host);
          if (answer != null) {
            send(exchange, answer.status, answer.type, answer.body);
          } else if (files.has(path)) {
            send(exchange, 200, contentType(path), files.get(path).getAsString());
          } else {
            send(exchange, 404, "text/plain", "not found: " + path);
          }
      }
    } catch (RuntimeException e) {
      send(exchange, 500, "text/plain", String.valueOf(e));
    }
  }

  private JsonArray select(String list, String field, String value, String host) {
    JsonArray selected = new JsonArray();
    for (JsonElement item : data.getAsJsonArray(list)) {
      if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
        selected.add(withHost(item.getAsJsonObject(), host));
      }
    }
    return selected;
  }

  /** A copy whose addresses that start with "/" point at this server as the client reached it. */
  private static JsonObject withHost(JsonObject item, String host) {
    JsonObject copy = item.deepCopy();
    for (String key : new String[] {"url", "logo"}) {
      if (copy.has(key) && copy.get(key).getAsString().startsWith("/")) {
        copy.addProperty(key, host + copy.get(key).getAsString());
      }
    }
    return copy;
  }

  private static JsonArray array(JsonElement element) {
    JsonArray array = new JsonArray();
    array.add(element);
    return array;
  }

  private static void json(HttpExchange exchange, String name, JsonArray items) throws IOException {
    JsonObject answer = new JsonObject();
    answer.add(name, items);
    send(exchange, 200, "application/json", answer.toString());
  }

  static Map<String, String> parameters(String raw) {
    Map<String, String> parameters = new HashMap<>();
    if (raw != null && !raw.isEmpty()) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        parameters.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
          kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    return parameters;
  }

  private static String contentType(String path) {
    if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
    if (path.endsWith(".mp4")) return "video/mp4";
    if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
    return "text/plain";
  }

  static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("IPTV stub server at " + server.address());
  }
}
