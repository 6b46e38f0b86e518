/*
 * Stand-in for the app's backend (the API that ServiceApi calls), which cannot be had here: a small
 * HTTP server on 127.0.0.1 that keeps its own state (devices, tokens, positions, panic schedules)
 * and computes each answer from the requests. Written for this project from the app's callers.
 *
 * Run: java -cp <test class path> stub.backend.BackendServer <port> [client id]
 * The client secret it expects is the FCELL_CLIENT_SECRET environment variable, the same setting
 * the app's native library hands on.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
  static final String GRANT_TYPE = "fcell_credentials";
  static final long TOKEN_SECONDS = 3600;

  private final HttpServer server;
  private final String clientId;
  private final String clientSecret;
  private final Gson gson = new Gson();

  /** uuid by the imei the app sent when it asked for one. */
  private final Map<String, String> uuids = new HashMap<>();
  /** device settings by uuid: the answer of GET informacao/{uuid}. */
  private final Map<String, JsonObject> devices = new HashMap<>();
  /** device uuid and expiry (epoch millis) by access token. */
  private final Map<String, String> tokenDevices = new HashMap<>();
  private final Map<String, Long> tokenExpiry = new HashMap<>();
  /** every position received, as sent. */
  private final List<JsonObject> positions = new ArrayList<>();
  /** panic schedules by id. */
  private final Map<Integer, JsonObject> schedules = new HashMap<>();
  /** every request, as "METHOD path". */
  private final List<String> requests = new ArrayList<>();
  private int nextScheduleId = 1;

  public BackendServer(int port, String clientId, String clientSecret) throws IOException {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The base URL the app's fcell.baseUrl setting takes. */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  /** The positions received so far, as sent. */
  public synchronized List<JsonObject> getPositions() {
    return new ArrayList<>(positions);
  }

  /** The requests received so far, as "METHOD path". */
  public synchronized List<String> getRequests() {
    return new ArrayList<>(requests);
  }

  /** Settings of a registered device, which a test or an operator may change. */
  public synchronized JsonObject device(String uuid) {
    return devices.get(uuid);
  }

  /** Makes every token issued so far expire now. */
  public synchronized void expireTokens() {
    tokenExpiry.replaceAll((token, expiry) -> 0L);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    requests.add(method + " " + path);
    try {
      if (method.equals("POST") && path.equals("/token")) {
        token(exchange, form(body));
      } else if (method.equals("POST") && path.equals("/fcell/gerar-uuid")) {
        uuid(exchange, form(body));
      } else if (method.equals("GET") && path.startsWith("/informacao/")) {
        information(exchange, path.substring("/informacao/".length()));
      } else if (method.equals("POST") && path.equals("/posicao")) {
        positions(exchange, gson.fromJson(body, JsonObject.class));
      } else if (method.equals("POST") && path.equals("/panico/agendar")) {
        schedule(exchange, gson.fromJson(body, JsonObject.class));
      } else if (method.equals("GET") && path.startsWith("/panico/tempo-restante/")) {
        remaining(exchange, Integer.parseInt(path.substring("/panico/tempo-restante/".length())));
      } else if (method.equals("DELETE") && path.startsWith("/panico/cancelar-agendamento/")) {
        cancel(exchange, Integer.parseInt(path.substring("/panico/cancelar-agendamento/".length())));
      } else {
        send(exchange, 404, error("erro", "Recurso não encontrado"));
      }
    } catch (RuntimeException e) {
      send(exchange, 400, error("erro", String.valueOf(e.getMessage())));
    }
  }

  private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
    if (!GRANT_TYPE.equals(form.get("grant_type"))) {
      send(exchange, 400, error("unsupported_grant_type", "Tipo de concessão inválido"));
    } else if (!clientId.equals(form.get("client_id")) || clientSecret.isEmpty()
        || !clientSecret.equals(form.get("client_secret"))) {
      send(exchange, 400, error("invalid_client", "Cliente ou segredo inválido"));
    } else if (!devices.containsKey(form.get("imei"))) {
      send(exchange, 404, error("erro", "Dispositivo não cadastrado"));
    } else {
      String token = UUID.randomUUID().toString();
      tokenDevices.put(token, form.get("imei"));
      tokenExpiry.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
      JsonObject answer = new JsonObject();
      answer.addProperty("access_token", token);
      answer.addProperty("expires_in", String.valueOf(TOKEN_SECONDS));
      answer.addProperty("token_type", "bearer");
      send(exchange, 200, answer);
    }
  }

  private void uuid(HttpExchange exchange, Map<String, String> form) throws IOException {
    String imei = String.valueOf(form.get("imei"));
    String uuid = uuids.computeIfAbsent(imei, key -> UUID.randomUUID().toString().substring(0, 8).toUpperCase());
    devices.computeIfAbsent(uuid, this::newDevice);
    JsonObject answer = new JsonObject();
    answer.addProperty("uuid", uuid);
    send(exchange, 200, answer);
  }

  private JsonObject newDevice(String uuid) {
    int index = devices.size() + 1;
    JsonObject device = new JsonObject();
    device.addProperty("indice", String.valueOf(index));
    device.addProperty("id_cliente", "1");
    device.addProperty("id_veiculo", String.valueOf(100 + index));
    device.addProperty("id_rastreador", String.valueOf(200 + index));
    device.addProperty("id_motorista", String.valueOf(300 + index));
    device.addProperty("fcc_intervalo_comunicacao_segundos", "30");
    device.addProperty("fcc_numero_envios_buffer", "5");
    device.addProperty("fcc_opcao_ligar_desligar", "1");
    return device;
  }

  private void information(HttpExchange exchange, String uuid) throws IOException {
    if (authorized(exchange) == null) {
      send(exchange, 401, error("erro", "Token inválido"));
    } else if (!devices.containsKey(uuid)) {
      send(exchange, 404, error("erro", "Dispositivo não encontrado"));
    } else {
      send(exchange, 200, informations(uuid));
    }
  }

  private JsonObject informations(String uuid) {
    JsonObject answer = new JsonObject();
    answer.add("informacoes", devices.get(uuid).deepCopy());
    return answer;
  }

  private void positions(HttpExchange exchange, JsonObject request) throws IOException {
    String uuid = authorized(exchange);
    if (uuid == null) {
      send(exchange, 401, error("erro", "Token inválido"));
      return;
    }
    if (request == null || !request.has("posicoes") || !request.get("posicoes").isJsonArray()) {
      send(exchange, 400, error("erro", "Lista de posições ausente"));
      return;
    }
    JsonArray success = new JsonArray();
    JsonArray failure = new JsonArray();
    for (JsonElement element : request.getAsJsonArray("posicoes")) {
      JsonObject position = element.getAsJsonObject();
      String sequence = position.has("sequenceId") ? position.get("sequenceId").getAsString() : null;
      // a position is kept when it carries both coordinates
      boolean valid = position.has("loc") && position.get("loc").isJsonArray()
          && position.getAsJsonArray("loc").size() == 2;
      if (valid) {
        positions.add(position);
      }
      if (sequence != null) {
        (valid ? success : failure).add(sequence);
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("sucesso", success);
    answer.add("falha", failure);
    answer.add("informacoes", informations(uuid));
    send(exchange, 200, answer);
  }

  private void schedule(HttpExchange exchange, JsonObject request) throws IOException {
    if (authorized(exchange) == null) {
      send(exchange, 401, error("erro", "Token inválido"));
      return;
    }
    int tracked = request.get("id_rastreado").getAsInt();
    if (running(tracked) != null) {
      send(exchange, 409, error("erro", "Já existe um agendamento em andamento"));
      return;
    }
    JsonObject schedule = new JsonObject();
    schedule.addProperty("id_agendamento", nextScheduleId++);
    schedule.addProperty("id_rastreado", tracked);
    schedule.addProperty("tempo", request.get("tempo").getAsInt());
    schedule.addProperty("personalizado", request.get("personalizado").getAsInt());
    schedule.addProperty("inicio", System.currentTimeMillis());
    schedules.put(schedule.get("id_agendamento").getAsInt(), schedule);
    JsonObject answer = new JsonObject();
    answer.add("id_agendamento", schedule.get("id_agendamento"));
    send(exchange, 200, answer);
  }

  /** The tracked device's schedule whose time has not run out, or null. */
  private JsonObject running(int tracked) {
    for (JsonObject schedule : schedules.values()) {
      if (schedule.get("id_rastreado").getAsInt() == tracked && remainingMillis(schedule) > 0) {
        return schedule;
      }
    }
    return null;
  }

  private long remainingMillis(JsonObject schedule) {
    long end = schedule.get("inicio").getAsLong() + schedule.get("tempo").getAsLong() * 60_000;
    return end - System.currentTimeMillis();
  }

  private void remaining(HttpExchange exchange, int tracked) throws IOException {
    if (authorized(exchange) == null) {
      send(exchange, 401, error("erro", "Token inválido"));
      return;
    }
    JsonObject schedule = running(tracked);
    if (schedule == null) {
      send(exchange, 404, error("erro", "Nenhum agendamento em andamento"));
      return;
    }
    long seconds = (remainingMillis(schedule) + 999) / 1000;
    JsonObject time = new JsonObject();
    time.addProperty("horas", seconds / 3600);
    time.addProperty("minutos", seconds % 3600 / 60);
    time.addProperty("segundos", seconds % 60);
    JsonObject answer = new JsonObject();
    answer.add("id_agendamento", schedule.get("id_agendamento"));
    answer.add("personalizado", schedule.get("personalizado"));
    answer.add("tempo_configurado", schedule.get("tempo"));
    answer.add("tempo_restante", time);
    send(exchange, 200, answer);
  }

  private void cancel(HttpExchange exchange, int id) throws IOException {
    if (authorized(exchange) == null) {
      send(exchange, 401, error("erro", "Token inválido"));
    } else if (schedules.remove(id) == null) {
      send(exchange, 404, error("erro", "Agendamento não encontrado"));
    } else {
      send(exchange, 200, new JsonObject());
    }
  }

  /** The device uuid of a valid Bearer token, or null. */
  private String authorized(HttpExchange exchange) {
    String header = exchange.getRequestHeaders().getFirst("Authorization");
    if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
      return null;
    }
    String token = header.substring(7).trim();
    Long expiry = tokenExpiry.get(token);
    return expiry != null && expiry > System.currentTimeMillis() ? tokenDevices.get(token) : null;
  }

  private static Map<String, String> form(String body) {
    Map<String, String> values = new HashMap<>();
    for (String pair : body.split("&")) {
      int equals = pair.indexOf('=');
      if (equals > 0) {
        values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
      }
    }
    return values;
  }

  /** {"erro": message} for the API's own errors, {"error": code, "error_description": message} for OAuth's. */
  private static JsonObject error(String code, String message) {
    JsonObject error = new JsonObject();
    if (code.equals("erro")) {
      error.addProperty("erro", message);
    } else {
      error.addProperty("error", code);
      error.addProperty("error_description", message);
    }
    return error;
  }

  private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
    byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    String secret = System.getenv().getOrDefault("FCELL_CLIENT_SECRET", "");
    BackendServer server = new BackendServer(Integer.parseInt(args[0]),
        args.length > 1 ? args[1] : "YOUR_CLIENT_ID", secret);
    server.start();
    System.out.println("backend stand-in on " + server.baseUrl());
  }
}
