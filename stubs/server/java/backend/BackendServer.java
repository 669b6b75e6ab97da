package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend: answers the app's API ({"code","message","data"}, code 1 = ok)
 * from catalogue.json (on the class path) and per-uid state kept in memory (follows, likes,
 * unlocks, chapters read); serves solid-colour PNGs (img/RRGGBB.png), a help page and a dummy APK.
 * Paths in the data ("img/..", "page/..") are made absolute in answers from the request's Host header.
 */
public class BackendServer implements HttpHandler {

    /** catalogue.json as Gson reads it. */
    static class Catalogue {
        Map<String, String> colors;
        Set<String> vip_uids;
        List<String> pages;
        List<Map<String, String>> tabs;
        List<Section> index;
        Map<String, Map<String, Map<String, String>>> ads;
        List<Book> books;
    }

    static class Section {
        int itemType;
        String title;
        List<String> books;
        List<Map<String, Object>> banners;
    }

    /** A book; free holds each chapter's free flag in order ("1" free, "0" locked, "2" VIP only). */
    static class Book {
        String id, title, intro, color, star, date, item_category, free;
        List<String> cats, rec;
        List<List<String>> chats;
        boolean top;
        int hot;
    }

    private static final Object[] NO_BOOK = {1001, "漫画不存在", null};
    private final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Catalogue data;
    private final Map<String, Book> books = new LinkedHashMap<>();
    /** Per-uid sets, keyed "kind:uid"; kinds: follow, read (chapter ids), chapter (unlocked), book (unlocked). */
    private final Map<String, Set<String>> state = new HashMap<>();
    /** Likes and follows recorded per book id, added to its hot count. */
    private final Map<String, Integer> votes = new HashMap<>();
    private HttpServer server;

    BackendServer() {
        data = gson.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("/catalogue.json"),
                StandardCharsets.UTF_8), Catalogue.class);
        for (Book b : data.books) {
            books.put(b.id, b);
        }
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.matches("img/[0-9a-fA-F]{6}\\.png")) {
            type = "image/png";
            body = png(Integer.parseInt(path.substring(4, 10), 16), 120, 160);
        } else if (path.equals("page/help.html")) {
            type = "text/html; charset=utf-8";
            body = "<html><head><meta charset=\"utf-8\"><title>帮助</title></head><body><h3>帮助</h3><p>看广告可解锁章节。</p></body></html>".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("download/app.apk")) {
            type = "application/vnd.android.package-archive";
            body = new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0};
        } else {
            String base = "\"http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Object[] answer = answer(path, params(ex));
            body = answer == null ? null : gson.toJson(map("code", answer[0], "message", answer[1], "data", answer[2]))
                    .replace("\"img/", base + "img/").replace("\"page/", base + "page/").getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    /** {code, message, data} for an API path, null for an unknown path. */
    synchronized Object[] answer(String path, final Map<String, String> p) {
        String uid = p.get("uid");
        Book book = books.get(p.get("book_id"));
        switch (path) {
            case "cartoon/header":
                return ok(map("tabs", data.tabs));
            case "cartoon/index": {
                List<Object> rows = new ArrayList<>();
                for (Section s : data.index) {
                    List<Object> items = new ArrayList<>();
                    for (String id : s.books == null ? Collections.<String>emptyList() : s.books) {
                        items.add(item(books.get(id)));
                    }
                    rows.add(map("itemType", s.itemType, "title", s.title, "books", items, "banners", s.banners));
                }
                return ok(map("book_list", rows));
            }
            case "cartoon/list":
            case "cartoon/recommends":
            case "cartoon/category": {
                List<Book> found = new ArrayList<>();
                for (Book b : books.values()) {
                    if (path.endsWith("list") ? b.top : path.endsWith("recommends") ? b.rec.contains(p.get("type")) : b.cats.contains(p.get("category"))) {
                        found.add(b);
                    }
                }
                if (path.endsWith("category")) {
                    // data_type "2" most popular first, else newest first
                    Collections.sort(found, new Comparator<Book>() {
                        @Override
                        public int compare(Book a, Book b) {
                            return "2".equals(p.get("data_type")) ? hot(b) - hot(a) : b.date.compareTo(a.date);
                        }
                    });
                }
                int size = num(p.get("size"), found.size());
                List<Object> list = new ArrayList<>();
                for (int i = Math.max(num(p.get("page"), 1) - 1, 0) * size; i < found.size() && list.size() < size; i++) {
                    list.add(item(found.get(i)));
                }
                return ok(map("list", list, "total", String.valueOf(found.size())));
            }
            case "cartoon/details": {
                if (book == null) {
                    return NO_BOOK;
                }
                List<Object> chapters = new ArrayList<>();
                for (int n = 1; n <= book.free.length(); n++) {
                    chapters.add(map("id", chapterId(book, n), "chapter_name", "第" + n + "话", "chaptercover", cover(book),
                            "free", book.free.substring(n - 1, n), "is_read", set("read", uid).contains(chapterId(book, n)) ? "1" : "0",
                            "addtime", book.date));
                }
                List<Object> chats = new ArrayList<>();
                for (List<String> c : book.chats) {
                    chats.add(map("name", c.get(0), "avatar", "img/cccccc.png", "time", book.date, "content", c.get(1)));
                }
                return ok(map("id", book.id, "title", book.title, "cover", cover(book), "intro", book.intro,
                        "chapters", chapters, "chats", chats));
            }
            case "cartoon/chapter": {
                if (book == null) {
                    return NO_BOOK;
                }
                String cid = p.get("chapter_id");
                int n = cid == null || cid.isEmpty() ? 1 : 0;
                for (int i = 1; i <= book.free.length(); i++) {
                    n = chapterId(book, i).equals(cid) ? i : n;
                }
                if (n == 0) {
                    return new Object[]{1003, "章节不存在", null};
                }
                cid = chapterId(book, n);
                char free = book.free.charAt(n - 1);
                if (free == '2' && !data.vip_uids.contains(uid)) {
                    return new Object[]{0, "会员专享", null};
                }
                if (free == '0' && !set("chapter", uid).contains(cid) && !set("book", uid).contains(book.id)) {
                    return new Object[]{4000, "需要解锁", null};
                }
                set("read", uid).add(cid);
                List<Object> list = new ArrayList<>();
                for (String colour : data.pages) {
                    list.add(map("itemType", 1, "img_path", "img/" + colour + ".png", "width", "720", "height", "1000"));
                }
                list.add(map("itemType", 2, "ad_config", data.ads.get("cartoon").get("reader")));
                Map<String, Object> info = map("list", list);
                if (n < book.free.length()) {
                    info.put("next_chapter_id", chapterId(book, n + 1));
                    info.put("next_chapter_title", "第" + (n + 1) + "话");
                }
                return ok(info);
            }
            case "cartoon/follow":
            case "cartoon/like":
            case "cartoon/unlock_all":
            case "cartoon/unlock_status":
                if (book == null) {
                    return NO_BOOK;
                } else if (path.endsWith("follow") || path.endsWith("like")) {
                    // a like, or a first follow by this uid, adds one to the book's popularity
                    if (path.endsWith("like") || set("follow", uid).add(book.id)) {
                        votes.put(book.id, votes.containsKey(book.id) ? votes.get(book.id) + 1 : 1);
                    }
                } else if (path.endsWith("unlock_all")) {
                    set("book", uid).add(book.id);
                } else {
                    return ok(map("numCode", set("book", uid).contains(book.id) ? "1" : "0"));
                }
                return ok(map());
            case "cartoon/follow_list": {
                List<Object> list = new ArrayList<>();
                for (String id : set("follow", uid)) {
                    list.add(item(books.get(id)));
                }
                return ok(list);
            }
            case "cartoon/ad_unlock":
                // no book_id: the VIP-retry scene, nothing to unlock
                if (p.get("book_id") != null && !p.get("book_id").isEmpty()) {
                    if (book == null) {
                        return NO_BOOK;
                    }
                    set("chapter", uid).add(p.get("chapter_id"));
                }
                return ok(map());
            case "ad/config": {
                Map<String, Map<String, String>> scenes = data.ads.get(p.get("position"));
                Map<String, String> config = scenes == null ? null : scenes.get(p.get("scene"));
                return config == null ? new Object[]{1002, "广告位不存在", null} : ok(config);
            }
            default:
                return null;
        }
    }

    private static Object[] ok(Object data) {
        return new Object[]{1, "成功", data};
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private Set<String> set(String kind, String uid) {
        Set<String> s = state.get(kind + ":" + uid);
        if (s == null) {
            state.put(kind + ":" + uid, s = new LinkedHashSet<>());
        }
        return s;
    }

    /** Popularity: the data's hot count plus the likes and follows recorded. */
    private int hot(Book b) {
        return b.hot + (votes.containsKey(b.id) ? votes.get(b.id) : 0);
    }

    /** A CartoonItem (itemType 1). */
    private Map<String, Object> item(Book b) {
        List<Object> category = new ArrayList<>();
        for (String c : b.cats) {
            category.add(map("title", c, "color", data.colors.get(c)));
        }
        return map("id", b.id, "title", b.title, "cover", cover(b), "coverl", "", "crosswise_img", "",
                "intro", b.intro, "tags", String.join(" ", b.cats), "star", b.star,
                "item_category", b.item_category == null ? "1" : b.item_category, "jump_url", "", "itemType", 1,
                "category", category);
    }

    private static String cover(Book b) {
        return "img/" + b.color + ".png";
    }

    /** Chapter n of book 7 is "701", of book 12 "1201". */
    private static String chapterId(Book b, int n) {
        return String.valueOf(Integer.parseInt(b.id) * 100 + n);
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The query's and the form-encoded body's parameters (the body's win). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        Map<String, String> p = new HashMap<>();
        for (String q : new String[]{ex.getRequestURI().getRawQuery(), body.hasNext() ? body.next() : ""}) {
            for (String pair : q == null || q.isEmpty() ? new String[0] : q.split("&")) {
                int i = pair.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    /** A w x h PNG of one RGB colour, written by hand (no AWT). */
    static byte[] png(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(pixels);
        for (int y = 0; y < h; y++) {
            z.write(0); // row filter: none
            for (int x = 0; x < w; x++) {
                z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        z.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
