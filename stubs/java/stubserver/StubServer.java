// Stub server standing in for the two outside http servers the app calls, which cannot be had here: the
// translation API (http://api.fanyi.baidu.com/api/trans/vip/translate) and the dictionary pages
// (http://dict.cn/WORD). Both answer from one small word list. The app reaches it through the JVM's proxy
// settings (http.proxyHost / http.proxyPort), which startAsProxy() points at this server on this machine.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** English, part of speech, Chinese, then the word forms as label:form pairs. */
    private static final String[][] WORDS = {
            {"hello", "int.", "你好", ""},
            {"world", "n.", "世界", "复数:worlds"},
            {"good", "adj.", "好", "比较级:better,最高级:best"},
            {"morning", "n.", "早上", "复数:mornings"},
            {"I", "pron.", "我", ""},
            {"you", "pron.", "你", ""},
            {"we", "pron.", "我们", ""},
            {"love", "v.", "爱", "过去式:loved,现在分词:loving"},
            {"like", "v.", "喜欢", "过去式:liked,现在分词:liking"},
            {"apple", "n.", "苹果", "复数:apples"},
            {"book", "n.", "书", "复数:books"},
            {"water", "n.", "水", ""},
            {"study", "v.", "学习", "过去式:studied,现在分词:studying"},
            {"English", "n.", "英语", ""},
            {"Chinese", "n.", "中文", ""},
            {"translate", "v.", "翻译", "过去式:translated,现在分词:translating"},
            {"today", "n.", "今天", ""},
            {"weather", "n.", "天气", ""},
            {"very", "adv.", "很", ""},
            {"thanks", "int.", "谢谢", ""},
            {"friend", "n.", "朋友", "复数:friends"},
            {"student", "n.", "学生", "复数:students"},
            {"teacher", "n.", "老师", "复数:teachers"},
            {"school", "n.", "学校", "复数:schools"},
            {"go", "v.", "去", "过去式:went,过去分词:gone"},
            {"eat", "v.", "吃", "过去式:ate,过去分词:eaten"},
            {"China", "n.", "中国", ""},
            {"happy", "adj.", "快乐", "比较级:happier,最高级:happiest"},
    };
    /** appid -> secret key: the accounts the app's code sends (BaiduTranslator, the speech SDK). */
    private static final Map<String, String> ACCOUNTS = Map.of(
            "YOUR_BAIDU_APP_ID", "YOUR_BAIDU_SECRET_KEY",
            "YOUR_APP_ID", "YOUR_SECRET_KEY");
    private static final List<String> LANGUAGES = Arrays.asList(
            "zh cht yue wyw en jp kor fra spa th ara ru pt de it el nl pl bul est dan fin cs rom slo swe hu vie".split(" "));
    private static final Pattern ENGLISH_WORD = Pattern.compile("[A-Za-z]+");
    private static HttpServer proxy;

    private StubServer() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    /** Starts the server once on a free port and makes it the JVM's http proxy. */
    public static synchronized HttpServer startAsProxy() throws IOException {
        if (proxy == null) {
            proxy = start(0);
        }
        System.setProperty("http.proxyHost", proxy.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        return proxy;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/trans/vip/translate")) {
            respond(exchange, 200, "application/json", translateApi(params(exchange)));
        } else {
            String page = dictionaryPage(path.substring(1));
            respond(exchange, page == null ? 404 : 200, "text/html", page == null ? "<html><body>not found</body></html>" : page);
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String translateApi(Map<String, String> p) {
        String q = p.get("q");
        String from = p.get("from");
        String to = p.get("to");
        String appid = p.getOrDefault("appid", "");
        if (isBlank(q) || isBlank(from) || isBlank(to)) {
            return error("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        }
        if (!ACCOUNTS.containsKey(appid)) {
            return error("52003", "UNAUTHORIZED USER");
        }
        if (!md5(appid + q + p.get("salt") + ACCOUNTS.get(appid)).equals(p.get("sign"))) {
            return error("54001", "INVALID_SIGN");
        }
        if (!LANGUAGES.contains(to) || !(from.equals("auto") || LANGUAGES.contains(from))) {
            return error("58001", "INVALID_TO_PARAM");
        }
        // Picks zh when q holds any Han character and en otherwise, where the real service
        // recognises many languages.
        if (from.equals("auto")) {
            from = Pattern.compile("\\p{IsHan}").matcher(q).find() ? "zh" : "en";
        }
        // Only zh to en and en to zh are translated, word by word from WORDS. Any other pair, and
        // any word not in the list, comes back unchanged, where the real service translates free
        // text.
        String dst = q;
        if (from.equals("zh") && to.equals("en")) {
            dst = chineseToEnglish(q);
        } else if (from.equals("en") && to.equals("zh")) {
            dst = englishToChinese(q);
        }
        JSONObject segment = new JSONObject();
        JSONObject answer = new JSONObject();
        try {
            segment.put("src", q).put("dst", dst);
            // Always one segment for the whole of q, where the real service returns one segment
            // per line of a multi-line query.
            answer.put("from", from).put("to", to).put("trans_result", new JSONArray().put(segment));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return answer.toString();
    }

    private static String chineseToEnglish(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String[] longest = null;
            for (String[] word : WORDS) {
                if (text.startsWith(word[2], i) && (longest == null || word[2].length() > longest[2].length())) {
                    longest = word;
                }
            }
            if (longest == null) {
                out.append(text.charAt(i++));
            } else {
                out.append(' ').append(longest[0]).append(' ');
                i += longest[2].length();
            }
        }
        return out.toString().trim().replaceAll(" +", " ").replaceAll(" ([,.!?，。！？])", "$1");
    }

    private static String englishToChinese(String text) {
        Matcher matcher = ENGLISH_WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String[] word = lookup(matcher.group());
            matcher.appendReplacement(out, word == null ? matcher.group() : word[2]);
        }
        matcher.appendTail(out);
        return out.toString().replaceAll("(?<=\\p{IsHan})\\s+(?=\\p{IsHan})", "");
    }

    private static String[] lookup(String english) {
        for (String[] word : WORDS) {
            if (word[0].equalsIgnoreCase(english)) {
                return word;
            }
        }
        return null;
    }

    /** The page of a listed word: its meaning in ul.dict-basic-ul, its forms in div.shape; null for others. */
    private static String dictionaryPage(String english) {
        String[] word = lookup(english);
        if (word == null) {
            return null;
        }
        StringBuilder page = new StringBuilder("<html><head><title>").append(word[0]).append("</title></head><body>")
                .append("<h1 class=\"keyword\">").append(word[0]).append("</h1>")
                .append("<ul class=\"dict-basic-ul\"><li><span>").append(word[1]).append("</span><strong>")
                .append(word[2]).append("</strong></li></ul>");
        if (!word[3].isEmpty()) {
            page.append("<div class=\"shape\">");
            for (String form : word[3].split(",")) {
                String[] labelAndForm = form.split(":");
                page.append("<label>").append(labelAndForm[0]).append("</label><a>").append(labelAndForm[1]).append("</a>");
            }
            page.append("</div>");
        }
        return page.append("</body></html>").toString();
    }

    private static String error(String code, String message) {
        return "{\"error_code\":\"" + code + "\",\"error_msg\":\"" + message + "\"}";
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void respond(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
