/*
 * Part of the replacement for the app's API server: the data it holds in memory (members, tokens,
 * devices, SMS codes, pictures, posts, games, notices, orders ...), the fixed data read from
 * data.json beside it, and the views that turn a record into the JSON shape of the app's beans.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {

    static final Object LOCK = new Object();
    static final long TOKEN_LIFE = 30L * 24 * 3600 * 1000;
    static final Random RANDOM = new Random();

    static class Member {
        String mid, juqiuID, mobile, password, pushPassword, nickName, sex = "1", city = "", loveBalls = "",
                profession = "", realName, birthday, registerDate, lat, lng, locCity, address;
        int height, weight, grade;
        Pic photo, bg;
        /** Third-party accounts by type ("1" WeChat, "2" Weibo, "3" QQ): {openId, nickname}. */
        final Map<String, String[]> third = new LinkedHashMap<String, String[]>();
        final Set<String> following = new LinkedHashSet<String>(), blacklist = new LinkedHashSet<String>();
        final Map<String, Object> pushSetting = new LinkedHashMap<String, Object>();
        /** The partner application (MemberPlayer fields), null before applying. */
        Map<String, Object> player;
        List<Pic> lifePhotos = new ArrayList<Pic>(), idCards = new ArrayList<Pic>(),
                credentials = new ArrayList<Pic>(), studentCards = new ArrayList<Pic>();
        /** Rest slots by day: "09:00"-style hours for a coach, 上午/下午/晚上 for a player. */
        final Map<String, Set<String>> rest = new LinkedHashMap<String, Set<String>>();
        /** Cash accounts by accountType: {accountName, accountNumber}. */
        final Map<String, String[]> cashAccounts = new LinkedHashMap<String, String[]>();
    }

    static class Pic {
        int id, width, height;
        byte[] bytes;
        String type;
    }

    static class Token {
        String token, mid;
        long expiry;
    }

    static class Post {
        String pbId, mid, describe, address, city, lat, lng, created;
        List<Pic> pics = new ArrayList<Pic>();
        final Set<String> praises = new LinkedHashSet<String>(), favorites = new LinkedHashSet<String>();
        final List<Comment> comments = new ArrayList<Comment>();
    }

    static class Comment {
        long id, pid;
        String pbId, mid, content, replyMid, created;
    }

    static class Game {
        String abId, mid, title, describe, address, city, ballType, beginTime, endTime, placeName, consumeType,
                gid, created;
        double lat, lng;
        int peopleCount;
        Pic bg;
        List<Pic> placeImgs = new ArrayList<Pic>();
        /** Each other member's status: 1 joined, 2 invited, 3 asked to join. */
        final Map<String, Integer> status = new LinkedHashMap<String, Integer>();
    }

    static class Notice {
        String msgId, mid, title, content, targetId, referMid, created;
        int type;
        Pic image;
        boolean read, action, agree;
    }

    static class Order {
        String code, mid, playerMid, mobile, equipment, playBall, place, address, city, date, beginTime = "",
                endTime = "", created, refundReason, rejectReason, payWay, subject;
        double lat, lng;
        int unitPrice, totalPrice, playerType, state, payTotal;
        boolean morning, afternoon, night, withdrawn, paymentAdded;
        final Set<String> deletedBy = new LinkedHashSet<String>();
        Review review;
    }

    static class Review {
        int id;
        String orderCode, playerMid, mid, content, created;
        int stars;
    }

    static class Withdrawal {
        String mid, time;
        int amount, status = 1;
    }

    static Map<String, Member> members;
    static Map<String, Token> tokens;
    static Map<String, String> deviceTokens;
    static Map<String, String[]> smsCodes;
    static Map<Integer, Pic> pics;
    static Map<String, Post> posts;
    static Map<String, Game> games;
    static Map<String, Notice> notices;
    static Map<String, Order> orders;
    static List<Review> reviews;
    static List<Withdrawal> withdrawals;
    static List<Map<String, Object>> reports, feedbacks;
    static int seq;
    static Pic defaultAvatar;
    static JsonObject data;

    static void reset() {
        members = new LinkedHashMap<String, Member>();
        tokens = new LinkedHashMap<String, Token>();
        deviceTokens = new LinkedHashMap<String, String>();
        smsCodes = new LinkedHashMap<String, String[]>();
        pics = new LinkedHashMap<Integer, Pic>();
        posts = new LinkedHashMap<String, Post>();
        games = new LinkedHashMap<String, Game>();
        notices = new LinkedHashMap<String, Notice>();
        orders = new LinkedHashMap<String, Order>();
        reviews = new ArrayList<Review>();
        withdrawals = new ArrayList<Withdrawal>();
        reports = new ArrayList<Map<String, Object>>();
        feedbacks = new ArrayList<Map<String, Object>>();
        seq = 1000;
        data = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                int d = (x - 48) * (x - 48) + (y - 48) * (y - 48);
                img.setRGB(x, y, d < 400 || (y > 66 && d < 1600) ? 0xb0b0b0 : 0xe8e8e8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        defaultAvatar = addPic(new Req.Upload(out.toByteArray(), "image/png"));
    }

    static int next() {
        return ++seq;
    }

    static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static Date parse(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- lookups

    static Member member(String mid) {
        Member m = mid == null ? null : members.get(mid);
        if (m == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "会员不存在");
        }
        return m;
    }

    static Member byMobile(String mobile) {
        for (Member m : members.values()) {
            if (m.mobile != null && m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    static Member byOpenId(String type, String openId) {
        for (Member m : members.values()) {
            String[] t = m.third.get(type);
            if (t != null && t[0].equals(openId)) {
                return m;
            }
        }
        return null;
    }

    static Post post(String pbId) {
        Post p = pbId == null ? null : posts.get(pbId);
        if (p == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "动态不存在或已删除");
        }
        return p;
    }

    static Game game(String abId) {
        Game g = abId == null ? null : games.get(abId);
        if (g == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "球局不存在");
        }
        return g;
    }

    static Order order(String code) {
        Order o = code == null ? null : orders.get(code);
        if (o == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    static Token issueToken(Member m) {
        Token t = new Token();
        t.token = UUID.randomUUID().toString().replace("-", "");
        t.mid = m.mid;
        t.expiry = System.currentTimeMillis() + TOKEN_LIFE;
        tokens.put(t.token, t);
        return t;
    }

    // ---------------------------------------------------------------- SMS codes

    static String sendSms(String mobile, String type) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        smsCodes.put(mobile + "|" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        smsCodes.put(mobile + "|", new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS code for " + mobile + " type " + type + ": " + code);
        return code;
    }

    static String lastSmsCode(String mobile, String type) {
        synchronized (LOCK) {
            String[] c = smsCodes == null ? null : smsCodes.get(mobile + "|" + (type == null ? "" : type));
            return c == null ? null : c[0];
        }
    }

    /** Checks the last code sent to this mobile for this type, within 30 minutes and not used up yet. */
    static void checkSms(String mobile, String type, String code, boolean consume) {
        String[] c = smsCodes.get(mobile + "|" + type);
        if (c == null || code == null || !c[0].equals(code.trim()) || c.length > 2
                || System.currentTimeMillis() - Long.parseLong(c[1]) > 30 * 60 * 1000L) {
            throw new ApiServer.Fail(ApiServer.WRONG_CODE, "验证码错误或已过期");
        }
        if (consume) {
            smsCodes.put(mobile + "|" + type, new String[]{c[0], c[1], "used"});
        }
    }

    // ---------------------------------------------------------------- pictures

    static Pic addPic(Req.Upload u) {
        Pic p = new Pic();
        p.id = next();
        p.bytes = u.bytes;
        byte[] b = u.bytes;
        p.type = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "image/jpeg"
                : b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' ? "image/gif"
                : u.type != null && u.type.matches("image/[a-z]+") ? u.type : "image/png";
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(u.bytes));
            if (img != null) {
                p.width = img.getWidth();
                p.height = img.getHeight();
            }
        } catch (IOException e) {
            // not a decodable image: kept and served as sent, without a size
        }
        pics.put(p.id, p);
        return p;
    }

    /** The first file sent under this name as a picture, or null. */
    static Pic pic(Req r, String name) {
        List<Req.Upload> files = r.files(name);
        return files.isEmpty() ? null : addPic(files.get(0));
    }

    static List<Pic> pics(Req r, String name) {
        List<Pic> list = new ArrayList<Pic>();
        for (Req.Upload u : r.files(name)) {
            list.add(addPic(u));
        }
        return list;
    }

    static Pic picByPath(String path) {
        String[] parts = path.split("/");
        try {
            return parts.length == 3 ? pics.get(Integer.parseInt(parts[1])) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** JuQiuPicture / UserPhoto: one path per size, all served from pic/&lt;id&gt;/&lt;size&gt;.&lt;ext&gt;. */
    static Map<String, Object> pic(Pic p) {
        if (p == null) {
            return null;
        }
        // With a file extension: the app names its downloads after the path up to the first ".".
        String base = "pic/" + p.id + "/", ext = "." + p.type.substring(6);
        return map("id", p.id, "imgOriginal", base + "original" + ext, "imgLarge", base + "large" + ext,
                "imgMedium", base + "medium" + ext, "imgSmall", base + "small" + ext, "imgSquare", base + "square" + ext,
                "imgThumb", base + "thumb" + ext, "imgWidth", p.width, "imgHeight", p.height);
    }

    static List<Map<String, Object>> picList(List<Pic> list) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Pic p : list) {
            out.add(pic(p));
        }
        return out;
    }

    // ---------------------------------------------------------------- views

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    /** BasicMember. */
    static Map<String, Object> basic(Member m) {
        return map("mid", m.mid, "juqiuID", m.juqiuID, "nickName", m.nickName, "city", m.city,
                "loveBalls", m.loveBalls, "points", "0", "profession", m.profession, "sex", m.sex,
                "userPhoto", pic(m.photo == null ? defaultAvatar : m.photo), "userBg", pic(m.bg));
    }

    static int followerCount(Member m) {
        int n = 0;
        for (Member o : members.values()) {
            n += o.following.contains(m.mid) ? 1 : 0;
        }
        return n;
    }

    /** MemberInfo; relationType as the member page reads it: 0 me, 1 friends, 2 followed, 3 blacklisted, 4 none. */
    static Map<String, Object> info(Member m, Member viewer) {
        Map<String, Object> out = basic(m);
        int rel = viewer == null ? 4 : viewer == m ? 0 : viewer.blacklist.contains(m.mid) ? 3
                : viewer.following.contains(m.mid) ? (m.following.contains(viewer.mid) ? 1 : 2) : 4;
        out.putAll(map("realName", m.realName, "birthday", m.birthday, "height", m.height, "weight", m.weight,
                "mobile", m.mobile, "grade", m.grade, "registerDate", m.registerDate, "relationType", rel,
                "followingCount", m.following.size(), "followerCount", followerCount(m)));
        return out;
    }

    /** The relation code of the lists: 1 followed, 2 each other, 3 blacklisted, 4 not followed. */
    static int relation(Member viewer, Member m) {
        if (viewer == null) {
            return 4;
        }
        if (viewer.blacklist.contains(m.mid)) {
            return 3;
        }
        if (viewer.following.contains(m.mid)) {
            return m.following.contains(viewer.mid) ? 2 : 1;
        }
        return 4;
    }

    /** RelationMember. */
    static Map<String, Object> relationMember(Member m, Member viewer, int relationType) {
        Map<String, Object> out = basic(m);
        String nick = m.nickName == null ? "" : m.nickName;
        String[] weibo = m.third.get("2");
        out.putAll(map("relationType", relationType, "mobile", m.mobile,
                "spellName", !nick.isEmpty() && nick.charAt(0) < 128 && Character.isLetter(nick.charAt(0)) ? nick : "#" + nick,
                "weiboUid", weibo == null ? null : weibo[0], "mymid", viewer == null ? null : viewer.mid));
        return out;
    }

    static List<Map<String, Object>> relationMembers(Iterable<Member> list, Member viewer) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Member m : list) {
            out.add(relationMember(m, viewer, relation(viewer, m)));
        }
        return out;
    }

    /** MemberPlayer, or null before the member applied. */
    static Map<String, Object> player(Member m) {
        if (m.player == null) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>(m.player);
        out.put("reviewsPoint", reviewsPoint(m));
        // Left out when empty: the app takes item 0 of any list it gets.
        out.put("lifePhotos", m.lifePhotos.isEmpty() ? null : picList(m.lifePhotos));
        out.put("identityCardImg", m.idCards.isEmpty() ? null : picList(m.idCards));
        out.put("credentialsImg", m.credentials.isEmpty() ? null : picList(m.credentials));
        out.put("studentCardImg", m.studentCards.isEmpty() ? null : picList(m.studentCards));
        return out;
    }

    static String reviewsPoint(Member m) {
        int n = 0, sum = 0;
        for (Review r : reviews) {
            if (r.playerMid.equals(m.mid)) {
                n++;
                sum += r.stars;
            }
        }
        return n == 0 ? "5.0" : String.valueOf(Math.round(sum * 10.0 / n) / 10.0);
    }

    /** Where a player meets: the venue's place, else the member's last reported position. */
    static String[] playerPlace(Member m) {
        double lat = m.player == null ? 0 : ((Number) m.player.get("placeLatitude")).doubleValue();
        double lng = m.player == null ? 0 : ((Number) m.player.get("placeLongitude")).doubleValue();
        if (lat == 0 && lng == 0 && m.lat != null) {
            return new String[]{m.lat, m.lng};
        }
        return new String[]{String.valueOf(lat), String.valueOf(lng)};
    }

    /** SimplePlayer. */
    static Map<String, Object> simplePlayer(Member m) {
        Map<String, Object> out = basic(m);
        Map<String, Object> p = m.player == null ? new LinkedHashMap<String, Object>() : m.player;
        String[] place = playerPlace(m);
        out.putAll(map("realName", m.realName, "playBallKinds", p.get("playBallKinds"),
                "playerYear", String.valueOf(p.containsKey("playYears") ? p.get("playYears") : 0),
                "level", p.get("level"), "shortIntro", p.get("shortIntro"), "reviewsPoint", reviewsPoint(m),
                "unitPrice", p.containsKey("unitPrice") ? p.get("unitPrice") : 0,
                "student", String.valueOf(Boolean.TRUE.equals(p.get("student"))), "latitude", place[0],
                "longitude", place[1], "address", p.get("playPlace")));
        return out;
    }

    static Map<String, Object> token(Token t) {
        return map("token", t.token, "expiryTime", t.expiry);
    }

    // ---------------------------------------------------------------- notices

    /** A notice for mid; types: 1-4 system, 101 comment, 102 reply, 104 praise, 202 invitation,
     * 203 request to join, 204 request agreed, 301 new follower. Nobody is told about their own acts. */
    static Notice notice(String mid, int type, String title, String content, String targetId, Member refer, Pic image) {
        if (refer != null && refer.mid.equals(mid)) {
            return null;
        }
        Notice n = new Notice();
        n.msgId = String.valueOf(next());
        n.mid = mid;
        n.type = type;
        n.title = title;
        n.content = content;
        n.targetId = targetId;
        n.referMid = refer == null ? null : refer.mid;
        n.image = image;
        n.created = now();
        notices.put(n.msgId, n);
        return n;
    }

    static Map<String, Object> notice(Notice n) {
        Member refer = n.referMid == null ? null : members.get(n.referMid);
        return map("msgId", n.msgId, "notifyType", n.type, "notifyTitle", n.title, "notifyContent", n.content,
                "targetId", n.targetId, "creatDate", n.created, "isRead", n.read, "isAction", n.action,
                "isAgree", n.agree, "referMember", refer == null ? null : basic(refer), "notifyImage", pic(n.image));
    }

    // ---------------------------------------------------------------- fixed data

    static JsonArray dataArray(String key) {
        JsonElement e = data.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    static boolean matchText(String have, String want) {
        if (want == null || want.isEmpty()) {
            return true;
        }
        if (have == null) {
            return false;
        }
        String w = want.replaceAll("[市省]$", "");
        return have.contains(w);
    }

    static boolean matchBall(String have, String want) {
        return want == null || want.isEmpty() || "WHOL".equals(want)
                || (have != null && Arrays.asList(have.split("\\|")).contains(want));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }
}
