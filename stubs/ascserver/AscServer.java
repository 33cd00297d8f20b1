package ascserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK's server (not here): plain HTTP on 127.0.0.1 under /ascpubserver. A guest
 * login gives each caller a new user id; rank uploads are kept and the rank query returns them
 * as JSON, highest level first; the ad configuration and the promo games are the texts it was
 * started with; ad statistics and mini game skips are kept and answered SUCCESS.
 */
public class AscServer {
    private final HttpServer server;
    private String adConfigure;
    private final String promoGames;
    private int lastUserId;
    public final List<Map<String, String>> ranks = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> userAdData = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> miniGameSkips = Collections.synchronizedList(new ArrayList<>());

    public AscServer(int port, String adConfigure, String promoGames) throws IOException {
        this.adConfigure = adConfigure;
        this.promoGames = promoGames;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ascpubserver/", this::handle);
    }

    public synchronized void setAdConfigure(String adConfigure) {
        this.adConfigure = adConfigure;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String reply(String path, Map<String, String> form) {
        switch (path) {
            case "/ascpubserver/user/guestLogin":
                return String.valueOf(++lastUserId);
            case "/ascpubserver/rank/uploadRankInfo":
                ranks.add(form);
                return "SUCCESS";
            case "/ascpubserver/rank/getRankInfo":
                List<Map<String, String>> sorted = new ArrayList<>(ranks);
                // a stable sort: equal levels keep the order of upload
                sorted.sort((a, b) -> Integer.parseInt(b.get("level")) - Integer.parseInt(a.get("level")));
                JSONArray list = new JSONArray();
                for (Map<String, String> rank : sorted) {
                    list.put(new JSONObject(rank));
                }
                return list.toString();
            case "/ascpubserver/advert/downAdConfigure":
                return adConfigure;
            case "/ascpubserver/advert/downPromoGames":
                return promoGames;
            case "/ascpubserver/advert/collectUserAdData":
                userAdData.add(form);
                return "SUCCESS";
            case "/ascpubserver/advert/collectAdMiniGameSkip":
                miniGameSkips.add(form);
                return "SUCCESS";
            default:
                return null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String reply = reply(exchange.getRequestURI().getPath(), form);
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
