/*
 * Replacement for the app's API server: an HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
 * that answers every path the app's request/mods interfaces call, with its data in memory.
 * Paths are "<module>/<method>.json"; each module is one class of this package whose public static
 * method of the same name takes the request and returns the answer's payload. Pictures uploaded
 * with the requests are served back under "pic/". It is its own SMS gateway: codes are written to
 * System.out.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ApiServer {

    /** An answer with success false; errorCode 5006 means the member token is unknown or expired. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int BAD_REQUEST = 5001, NO_DEVICE = 5002, NOT_FOUND = 5003, REFUSED = 5004,
            WRONG_CODE = 5005, BAD_TOKEN = 5006;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Class<?>> MODULES = new HashMap<String, Class<?>>();
    /** Weibo's and WeChat's open-API paths, which the app's SignInRequest also declares. */
    private static final Map<String, String> ALIASES = new HashMap<String, String>();

    static {
        Class<?>[] classes = {SignIn.class, Member.class, MemberOperate.class, MemberRelation.class,
                NotifyMessage.class, Dict.class, MemberLocation.class, Report.class, Recommend.class,
                Playball.class, PlayballComment.class, Appointball.class, AppointballParticipant.class,
                PlayerInfo.class, PlayerReview.class, PlayerDatetime.class, MemberOrder.class,
                OrderPayment.class, OrderRefund.class, Memberplayer.class, PlayerCash.class,
                PlayerCashAccount.class, Weibo.class, Weixin.class};
        for (Class<?> c : classes) {
            String n = c.getSimpleName();
            MODULES.put(Character.toLowerCase(n.charAt(0)) + n.substring(1), c);
        }
        ALIASES.put("2/users/show.json", "weibo/usersShow.json");
        ALIASES.put("2/friendships/friends.json", "weibo/friendshipsFriends.json");
        ALIASES.put("sns/oauth2/access_token", "weixin/accessToken.json");
        ALIASES.put("sns/userinfo", "weixin/userinfo.json");
    }

    private static HttpServer server;
    private static ExecutorService workers;
    /** Each path's last raw query string ("" when it had none). */
    private static final Map<String, String> QUERIES = new ConcurrentHashMap<String, String>();

    /** Starts a fresh server (empty store plus the data file) on 127.0.0.1:port; stops a running one first. */
    public static synchronized HttpServer start(int port) throws IOException {
        stop();
        Store.reset();
        QUERIES.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.setExecutor(workers = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            }
        }));
        server.start();
        System.out.println("API server listening on 127.0.0.1:" + port());
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            workers.shutdownNow();
            server = null;
        }
    }

    /** The port the running server listens on, or -1. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The last SMS code sent to this mobile, whatever its type, or null. */
    public static String lastSmsCode(String mobile) {
        return Store.lastSmsCode(mobile, null);
    }

    /** The last SMS code sent to this mobile for this type ("1" register, "2" password, "3" phone change), or null. */
    public static String lastSmsCode(String mobile, String type) {
        return Store.lastSmsCode(mobile, type);
    }

    /** The raw query string of the last request to this path ("" when it had none), or null when none came. */
    public static String lastQuery(String path) {
        return QUERIES.get(path);
    }

    /** The payment service's notice that an order was paid (the billing stand-in itself answers unpaid). */
    public static void markPaid(String orderCode) {
        synchronized (Store.LOCK) {
            MemberOrder.paid(orderCode);
        }
    }

    /** Moves an order's booked day ("yyyy-MM-dd"), so that tests can put its time in the past. */
    public static void setOrderDate(String orderCode, String date) {
        synchronized (Store.LOCK) {
            Store.order(orderCode).date = date;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("pic/")) {
                Store.Pic pic;
                synchronized (Store.LOCK) {
                    pic = Store.picByPath(path);
                }
                if (pic == null) {
                    send(ex, 404, "text/plain", "no picture".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, pic.type, pic.bytes);
                }
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<String, Object>();
            int status = 200;
            if (ALIASES.containsKey(path)) {
                path = ALIASES.get(path);
            }
            String[] parts = path.split("/");
            Class<?> module = parts.length == 2 && parts[1].endsWith(".json") ? MODULES.get(parts[0]) : null;
            Method method = null;
            if (module != null) {
                try {
                    method = module.getMethod(parts[1].substring(0, parts[1].length() - 5), Req.class);
                } catch (NoSuchMethodException e) {
                    method = null;
                }
            }
            if (method == null) {
                status = 404;
                answer.put("result", result(false, NOT_FOUND, "no such path: " + path));
            } else {
                String query = ex.getRequestURI().getRawQuery();
                QUERIES.put(path, query == null ? "" : query);
                Req req = new Req(query, ex.getRequestHeaders().getFirst("Content-Type"),
                        readAll(ex.getRequestBody()));
                try {
                    Object payload;
                    synchronized (Store.LOCK) {
                        payload = method.invoke(null, req);
                    }
                    answer.put("result", result(true, 0, ""));
                    if (payload instanceof Map) {
                        for (Map.Entry<?, ?> e : ((Map<?, ?>) payload).entrySet()) {
                            answer.put(String.valueOf(e.getKey()), e.getValue());
                        }
                    }
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    if (t instanceof Fail) {
                        answer.put("result", result(false, ((Fail) t).code, t.getMessage()));
                    } else {
                        t.printStackTrace();
                        answer.put("result", result(false, BAD_REQUEST, "请求有误：" + t));
                    }
                }
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> result(boolean success, int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<String, Object>();
        r.put("success", success);
        r.put("errorCode", code);
        r.put("errorMsg", msg);
        return r;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
