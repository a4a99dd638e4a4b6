/*
 * Serves a JSON file of users and orders over HTTP on a loopback port that the system picks.
 * handle decodes the form body into parameters, then answer, under a lock on this server, finds
 * the user by token and builds a code/msg/data object that always goes out with HTTP status 200.
 * Logout and password change alter only the in-memory data, so the file is never rewritten.
 * Payment paths find the order by id and report loanMoney plus serviceFee plus lateFee as the
 * total, and a path that matches no case gets code 404 inside the body.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibelix.lqdz.constant.CodeConstant;
import com.mibelix.lqdz.constant.URLConstant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the loan backend at URLConstant.URL (not to be had here): a small JDK HTTP server on
 * this machine's loopback that serves only the paths SyncHelper calls, from a data file of users
 * (token, password) and their orders. Each answer is computed from the request and that data;
 * an unknown token answers code 1000, an unknown order an error.
 */
public class BackendServer implements HttpHandler {
    private final JsonObject data;
    private final HttpServer server;

    public BackendServer(String dataFile) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * The base URL to give SyncHelper through its system property.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), params);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        JsonObject user = find(data.getAsJsonArray("users"), "token", params.get("token"));
        if (user == null) {
            return result(CodeConstant.USER_UNLOGIN, "未登录或登录已过期", null);
        }
        switch (path) {
            case URLConstant.GET_REPAYMENT_ORDER_LIST:
                return result(CodeConstant.SUCCEED, "成功", user.get("orders"));
            case URLConstant.LOGOUT:
                user.remove("token");
                return result(CodeConstant.SUCCEED, "成功", null);
            case URLConstant.CHANGE_PASSWD:
                if (!user.get("password").getAsString().equals(params.get("old_passwd"))) {
                    return result(1, "原密码错误", null);
                }
                user.addProperty("password", params.get("new_passwd"));
                return result(CodeConstant.SUCCEED, "成功", null);
        }
        JsonObject order = find(user.getAsJsonArray("orders"), "id", params.get("id"));
        if (order == null) {
            return result(1, "订单不存在", null);
        }
        String id = order.get("id").getAsString();
        long serviceFee = order.get("serviceFee").getAsLong();
        long lateFee = order.get("lateFee").getAsLong();
        long total = order.get("loanMoney").getAsLong() + serviceFee + lateFee;
        String query = "no_order=" + id + "&money_order=" + total;
        JsonObject answer = new JsonObject();
        switch (path) {
            case URLConstant.LIANLIAN_PAY:
                answer.addProperty("no_order", id);
                answer.addProperty("money_order", String.valueOf(total));
                answer.addProperty("service_fee", String.valueOf(serviceFee));
                answer.addProperty("late_fee", String.valueOf(lateFee));
                break;
            case URLConstant.LIANLIANH5_PAY:
                answer.addProperty("payload", "{\"page_url\":\"" + getUrl() + "/lianlian/h5pay?" + query + "\"}");
                break;
            case URLConstant.HC_PAY:
                answer.addProperty("payload", "{\"hcpay_alipay_info\":\"?appId=20000067&" + query + "\"}");
                break;
            case URLConstant.PINGPLUS_PAY:
                JsonObject charge = new JsonObject();
                charge.addProperty("id", "ch_" + id);
                charge.addProperty("order_no", id);
                charge.addProperty("amount", total);
                charge.addProperty("channel", "alipay");
                charge.addProperty("currency", "cny");
                answer.add("ch", charge);
                break;
            default:
                return result(404, "接口不存在：" + path, null);
        }
        return result(CodeConstant.SUCCEED, "成功", answer);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }
}
