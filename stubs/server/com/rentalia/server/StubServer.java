// Stand-in for the app's own server, which the project does not have: a small in-memory server on the
// JDK's HttpServer that does the work of every endpoint the app calls. Each reply is
// {"success": …, "message": …, "data": …}; a request carries the logged-in user's token in its "token"
// header, and every path but the /unauth/ ones needs one.
package com.rentalia.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    private final HttpServer server;
    /** Users by telephone, and the user of each token that a login handed out. */
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> opinions = new ArrayList<>();
    public int requests;

    /** Starts on the given port of 127.0.0.1; 0 takes a free one. */
    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = handle(exchange).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String handle(HttpExchange exchange) throws IOException {
        requests++;
        JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject user = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        String path = exchange.getRequestURI().getPath();
        JSONObject reply = new JSONObject();
        if (!path.contains("/unauth/") && user == null) {
            return fail(reply, "请先登录");
        }
        switch (path) {
            case "/user/unauth/register": {
                String telephone = request.getString("telephone");
                if (telephone == null || request.getString("password") == null) {
                    return fail(reply, "手机号和密码不能为空");
                }
                if (users.containsKey(telephone)) {
                    return fail(reply, "该手机号已注册");
                }
                JSONObject newUser = new JSONObject(request);
                newUser.put("userId", String.valueOf(users.size() + 1));
                newUser.putIfAbsent("sex", "");
                users.put(telephone, newUser);
                break;
            }
            case "/user/unauth/login": {
                JSONObject found = users.get(request.getString("telephone"));
                if (found == null || !found.getString("password").equals(request.getString("password"))) {
                    return fail(reply, "手机号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, found);
                JSONObject data = new JSONObject();
                for (String key : new String[]{"nickname", "userId", "telephone", "sex"}) {
                    data.put(key, found.getString(key));
                }
                data.put("token", token);
                reply.put("data", data);
                break;
            }
            case "/bnfgngf/xcvxcv": {
                // A new order, published by the token's user.
                JSONObject order = new JSONObject(request);
                order.put("qsoId", String.valueOf(orders.size() + 1));
                order.put("userId", user.getString("userId"));
                orders.add(order);
                reply.put("data", order);
                break;
            }
            case "/bnfgngf/xcvsddsff": {
                // Accepting: the order takes the sent state and the token's user as its accepter.
                JSONObject order = null;
                for (JSONObject o : orders) {
                    if (o.getString("qsoId").equals(request.getString("qsoId"))) {
                        order = o;
                    }
                }
                if (order == null || !"1".equals(order.getString("orderType"))) {
                    return fail(reply, "订单不存在或已被接单");
                }
                order.put("orderType", request.getString("orderType"));
                order.put("accepter", user.getString("userId"));
                reply.put("data", order);
                break;
            }
            case "/order/unauth/list": {
                // orderType 1: the open orders of category wpType; 2: the orders the token's user accepted.
                String orderType = request.getString("orderType");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject o : orders) {
                    boolean mine = "2".equals(orderType) ? user != null && user.getString("userId").equals(o.getString("accepter"))
                            : o.getString("wpType").equals(request.getString("wpType"));
                    if (mine && o.getString("orderType").equals(orderType)) {
                        list.add(o);
                    }
                }
                reply.put("data", list);
                break;
            }
            case "/user/opinion": {
                if (request.getString("content") == null || request.getString("content").trim().isEmpty()) {
                    return fail(reply, "反馈内容不能为空");
                }
                JSONObject opinion = new JSONObject();
                opinion.put("userId", user.getString("userId"));
                opinion.put("content", request.getString("content"));
                opinions.add(opinion);
                break;
            }
            default:
                return fail(reply, "没有这个接口：" + path);
        }
        reply.put("success", true);
        reply.put("message", "成功");
        return reply.toJSONString();
    }

    private static String fail(JSONObject reply, String message) {
        reply.put("success", false);
        reply.put("message", message);
        return reply.toJSONString();
    }
}
