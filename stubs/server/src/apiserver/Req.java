/*
 * Part of the replacement for the app's API server: one request's parameters, from the query
 * string, a form-encoded body or a multipart body (text parts and file parts), with the checks
 * that the modules share (the member's token, paging).
 */
package apiserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    /** A file part: its bytes and content type. */
    static class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
    private final Map<String, List<Upload>> files = new LinkedHashMap<String, List<Upload>>();

    Req(String rawQuery, String contentType, byte[] body) {
        parseForm(rawQuery);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            add(params, decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void add(Map<String, List<T>> map, String key, T value) {
        List<T> list = map.get(key);
        if (list == null) {
            map.put(key, list = new ArrayList<T>());
        }
        list.add(value);
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    add(files, name.group(1), new Upload(content, type.find() ? type.group(1).trim() : "image/png"));
                } else {
                    add(params, name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The first value sent under this name, or null. */
    String get(String name) {
        List<String> list = params.get(name);
        return list == null ? null : list.get(0);
    }

    /** The value, or "" when it was not sent. */
    String str(String name) {
        String v = get(name);
        return v == null ? "" : v.trim();
    }

    /** The value when it was sent and is not empty, else null (edits leave such fields unchanged). */
    String given(String name) {
        String v = str(name);
        return v.isEmpty() ? null : v;
    }

    /** A value the request cannot do without. */
    String need(String name) {
        String v = given(name);
        if (v == null) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "缺少参数 " + name);
        }
        return v;
    }

    int integer(String name, int dflt) {
        String v = given(name);
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "参数有误 " + name);
        }
    }

    double number(String name, double dflt) {
        String v = given(name);
        try {
            return v == null ? dflt : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Every value sent under this name (repeated keys, as Retrofit sends arrays). */
    List<String> all(String name) {
        List<String> list = params.get(name);
        return list == null ? Collections.<String>emptyList() : list;
    }

    /** The file parts sent under this name, in order. */
    List<Upload> files(String name) {
        List<Upload> list = files.get(name);
        return list == null ? Collections.<Upload>emptyList() : list;
    }

    /** The member whose "mid" and "memberToken" match a live token; otherwise the answer is 5006. */
    Store.Member member() {
        return member("mid", "memberToken");
    }

    Store.Member member(String midKey, String tokenKey) {
        Store.Member m = viewer(midKey, tokenKey);
        if (m == null) {
            throw new ApiServer.Fail(ApiServer.BAD_TOKEN, "登录已失效，请重新登录");
        }
        return m;
    }

    /** The signed-in member making a read request, or null when none (reads work signed out too). */
    Store.Member viewer(String midKey, String tokenKey) {
        Store.Token t = Store.tokens.get(str(tokenKey));
        if (t == null || t.expiry < System.currentTimeMillis() || !t.mid.equals(str(midKey))) {
            return null;
        }
        return Store.members.get(t.mid);
    }

    /** One page (pageIndex from 1, pageSize) of the list under key, with total, pageIndex and pageSize. */
    Map<String, Object> page(List<?> all, String key) {
        int index = Math.max(1, integer("pageIndex", 1));
        int size = Math.max(1, integer("pageSize", 10));
        int from = Math.min(all.size(), (index - 1) * size);
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put(key, new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))));
        out.put("total", all.size());
        out.put("pageIndex", index);
        out.put("pageSize", size);
        return out;
    }
}
