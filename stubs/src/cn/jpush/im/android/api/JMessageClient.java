// Stand-in for the JMessage IM SDK's JMessageClient: an IM service kept in the process (no network).
// Accounts, conversations, groups and messages live in memory; a message sent to a user or group is
// copied into each recipient's conversation and delivered as a MessageEvent (with a notification
// whose tap posts a NotificationClickEvent) when the recipient is the logged-in account, at once or
// at its next login. Callbacks and events run on the main looper.
package cn.jpush.im.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Accounts, conversations, groups and pending messages sit in static fields of one process and
 * start empty, so none of them outlasts the process and no other process or device sees them,
 * unlike the real service, which keeps them on its servers. Each send, login and group call is
 * settled at once under the class lock and then answered by a callback posted to the main looper.
 * A message for an account that is not logged in waits in pending until that account's next login.
 */
public class JMessageClient {
    private static final String ACTION_CLICK = "cn.jpush.im.android.NOTIFICATION_CLICK";
    private static final String CHANNEL = "jmessage";
    private static final int NOT_LOGGED_IN = 871300, USER_EXISTS = 898001, NO_USER = 801003,
            BAD_PASSWORD = 801004, NO_GROUP = 898002, NOT_MEMBER = 898003, NO_FILE = 864001;

    private static final Map<String, String> passwords = new HashMap<String, String>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<String, Map<String, Conversation>>();
    private static final Map<String, List<Message>> pending = new HashMap<String, List<Message>>();
    private static final Map<Long, GroupInfo> groups = new HashMap<Long, GroupInfo>();
    private static final List<Object> receivers = new ArrayList<Object>();
    private static String me;
    private static String entered;
    private static int lastMessageId;
    private static long lastGroupId = 10000000L;
    private static Context context;

    /** Keeps the context for notifications and listens for their taps. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        IntentFilter filter = new IntentFilter(ACTION_CLICK);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                post(new NotificationClickEvent(Message.fromJson(intent.getStringExtra("message"))));
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    // ---- accounts

    public static void register(String userName, String password, BasicCallback callback) {
        int status;
        synchronized (JMessageClient.class) {
            status = passwords.containsKey(userName) ? USER_EXISTS : 0;
            if (status == 0) passwords.put(userName, password);
        }
        result(callback, status);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        List<Message> arrived = null;
        int status;
        synchronized (JMessageClient.class) {
            String known = passwords.get(userName);
            status = known == null ? NO_USER : !known.equals(password) ? BAD_PASSWORD : 0;
            if (status == 0) {
                me = userName;
                arrived = pending.remove(userName);
            }
        }
        result(callback, status);
        if (arrived != null) {
            for (Message m : arrived) deliver(m);
        }
    }

    public static synchronized void logout() {
        me = null;
        entered = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return me == null ? null : new UserInfo(me);
    }

    // ---- events

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver);
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Calls the public onEvent(EventClass) of each registered receiver, on the main looper. */
    private static void post(final Object event) {
        main(new Runnable() {
            @Override
            public void run() {
                List<Object> now;
                synchronized (JMessageClient.class) {
                    now = new ArrayList<Object>(receivers);
                }
                for (Object r : now) {
                    Method method;
                    try {
                        // Only a public onEvent whose parameter is exactly the event's class is
                        // found here, and it always runs on the main looper. The real SDK also
                        // calls onEventMainThread receivers and runs onEvent off the main thread.
                        method = r.getClass().getMethod("onEvent", event.getClass());
                    } catch (NoSuchMethodException e) {
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        method.invoke(r, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    // ---- conversations

    /** The logged-in account's conversation with a target; create makes a missing one (detached when nobody is logged in). */
    public static synchronized Conversation conversation(ConversationType type, String targetId, boolean create) {
        return conversation(me, type, targetId, create);
    }

    private static Conversation conversation(String owner, ConversationType type, String targetId, boolean create) {
        if (owner == null) return create ? new Conversation(null, type, targetId) : null;
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) conversations.put(owner, map = new LinkedHashMap<String, Conversation>());
        Conversation c = map.get(type + ":" + targetId);
        if (c == null && create) map.put(type + ":" + targetId, c = new Conversation(owner, type, targetId));
        return c;
    }

    public static Conversation getSingleConversation(String userName) {
        return conversation(ConversationType.single, userName, false);
    }

    public static Conversation getGroupConversation(long groupId) {
        return conversation(ConversationType.group, String.valueOf(groupId), false);
    }

    /** The logged-in account's conversations, latest message first. */
    public static synchronized List<Conversation> getConversationList() {
        Map<String, Conversation> map = me == null ? null : conversations.get(me);
        List<Conversation> list = map == null ? new ArrayList<Conversation>() : new ArrayList<Conversation>(map.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(time(b), time(a));
            }

            long time(Conversation c) {
                Message m = c.getLatestMessage();
                return m == null ? 0 : m.getCreateTime();
            }
        });
        return list;
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        return me != null && conversations.containsKey(me)
                && conversations.get(me).remove(ConversationType.single + ":" + userName) != null;
    }

    public static synchronized boolean deleteGroupConversation(long groupId) {
        return me != null && conversations.containsKey(me)
                && conversations.get(me).remove(ConversationType.group + ":" + groupId) != null;
    }

    /** While a conversation is entered, its received messages raise no notification. */
    public static synchronized void enterSingleConversaion(String userName) {
        entered = ConversationType.single + ":" + userName;
    }

    public static synchronized void enterGroupConversation(long groupId) {
        entered = ConversationType.group + ":" + groupId;
    }

    public static synchronized void exitConversaion() {
        entered = null;
    }

    // ---- messages

    public static synchronized int nextMessageId() {
        return ++lastMessageId;
    }

    /** Sends a message made by the logged-in account's Conversation.createSendMessage. */
    public static void sendMessage(Message message) {
        List<Message> now = new ArrayList<Message>();
        int status;
        synchronized (JMessageClient.class) {
            boolean group = message.getTargetType() == ConversationType.group;
            GroupInfo g = group ? group(Long.parseLong(message.getTargetID())) : null;
            status = me == null || !me.equals(message.getOwner()) ? NOT_LOGGED_IN
                    : group ? groupStatus(g) : 0;
            message.setStatus(status == 0 ? MessageStatus.send_success : MessageStatus.send_fail);
            if (status == 0) {
                List<String> to = group ? new ArrayList<String>(g.getMemberNames())
                        : Collections.singletonList(message.getTargetID());
                for (String name : to) {
                    if (group && name.equals(me)) continue;
                    Message copy = new Message(name, message.getTargetType(), group ? message.getTargetID() : me,
                            MessageDirect.receive, message.getFromUser(), message.getContent());
                    conversation(name, copy.getTargetType(), copy.getTargetID(), true).addReceived(copy);
                    if (name.equals(me)) {
                        now.add(copy);
                    } else {
                        if (!pending.containsKey(name)) pending.put(name, new ArrayList<Message>());
                        pending.get(name).add(copy);
                    }
                }
            }
        }
        if (status == 0 && message.getContentType() != ContentType.text && message.isContentUploadProgressCallbackExists()) {
            final ProgressUpdateCallback progress = message.getOnContentUploadProgressCallback();
            main(new Runnable() {
                @Override
                public void run() {
                    progress.onProgressUpdate(1.0);
                }
            });
        }
        result(message.getOnSendCompleteCallback(), status);
        for (Message m : now) deliver(m);
    }

    /** Hands a received message to the logged-in account: a MessageEvent, and a notification unless its conversation is entered. */
    private static void deliver(Message m) {
        post(new MessageEvent(m));
        Context ctx;
        synchronized (JMessageClient.class) {
            ctx = (m.getTargetType() + ":" + m.getTargetID()).equals(entered) ? null : context;
        }
        if (ctx == null) return;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, CHANNEL);
        } else {
            builder = new Notification.Builder(ctx);
        }
        MessageContent content = m.getContent();
        Intent tap = new Intent(ACTION_CLICK).setPackage(ctx.getPackageName()).putExtra("message", m.toJson());
        int icon = ctx.getApplicationInfo().icon;
        GroupInfo g = m.getTargetType() == ConversationType.group ? group(Long.parseLong(m.getTargetID())) : null;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(g != null ? g.getGroupName() : m.getFromUser().getUserName())
                .setContentText(content instanceof TextContent ? ((TextContent) content).getText()
                        : m.getContentType() == ContentType.image ? "[图片]" : "[语音]")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(ctx, m.getId(), tap,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nm.notify((m.getTargetType() + ":" + m.getTargetID()).hashCode(), builder.build());
    }

    /** Gives a message's media file (nothing is downloaded: the file is local). */
    public static void deliverFile(String path, final DownloadCompletionCallback callback) {
        final File file = path == null ? null : new File(path);
        main(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.isFile()) {
                    callback.onComplete(0, desc(0), file);
                } else {
                    callback.onComplete(NO_FILE, desc(NO_FILE), null);
                }
            }
        });
    }

    // ---- groups

    /** Chat groups the API server gave to games: known here by id only, made on first use, joined by whoever uses them. */
    private static final List<Long> gameGroups = new ArrayList<Long>();

    public static synchronized GroupInfo group(long groupId) {
        if (me != null && !groups.containsKey(groupId) && gameGroups.add(groupId)) groups.put(groupId, new GroupInfo(groupId, me, "球局讨论组", "", 200));
        GroupInfo g = groups.get(groupId);
        if (me != null && gameGroups.contains(groupId) && !g.getMemberNames().contains(me)) g.getMemberNames().add(me);
        return g;
    }

    private static int groupStatus(GroupInfo g) {
        return me == null ? NOT_LOGGED_IN : g == null ? NO_GROUP : !g.getMemberNames().contains(me) ? NOT_MEMBER : 0;
    }

    public static void createGroup(String name, String description, final CreateGroupCallback callback) {
        final int status;
        final long id;
        synchronized (JMessageClient.class) {
            status = me == null ? NOT_LOGGED_IN : 0;
            id = status == 0 ? ++lastGroupId : 0;
            // 200 is the member limit level of an ordinary group.
            if (status == 0) groups.put(id, new GroupInfo(id, me, name, description, 200));
        }
        main(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(status, desc(status), id);
            }
        });
    }

    /** Adds user names to a group the logged-in account belongs to. */
    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        int status;
        synchronized (JMessageClient.class) {
            GroupInfo g = groups.get(groupId);
            status = groupStatus(g);
            if (status == 0) {
                for (String name : userNames) {
                    if (!g.getMemberNames().contains(name)) g.getMemberNames().add(name);
                }
            }
        }
        result(callback, status);
    }

    public static void exitGroup(long groupId, GetGroupInfoCallback callback) {
        int status;
        GroupInfo g;
        synchronized (JMessageClient.class) {
            g = groups.get(groupId);
            status = groupStatus(g);
            if (status == 0) g.getMemberNames().remove(me);
        }
        groupResult(callback, status, g);
    }

    public static void updateGroupName(long groupId, String name, GetGroupInfoCallback callback) {
        int status;
        GroupInfo g;
        synchronized (JMessageClient.class) {
            g = groups.get(groupId);
            status = groupStatus(g);
            if (status == 0) g.setGroupName(name);
        }
        groupResult(callback, status, g);
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        GroupInfo g = group(groupId);
        groupResult(callback, g == null ? NO_GROUP : 0, g);
    }

    // ---- results on the main looper

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void result(final BasicCallback callback, final int status) {
        if (callback == null) return;
        main(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(status, desc(status));
            }
        });
    }

    private static void groupResult(final GetGroupInfoCallback callback, final int status, final GroupInfo g) {
        main(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(status, desc(status), status == 0 ? g : null);
            }
        });
    }

    private static String desc(int status) {
        switch (status) {
            case 0: return "success";
            case NOT_LOGGED_IN: return "user not logged in";
            case USER_EXISTS: return "user exists";
            case NO_USER: return "user not exist";
            case BAD_PASSWORD: return "invalid password";
            case NO_GROUP: return "group not exist";
            case NOT_MEMBER: return "not a group member";
            default: return "file not found";
        }
    }
}
