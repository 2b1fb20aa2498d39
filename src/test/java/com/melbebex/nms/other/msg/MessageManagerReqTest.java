/*
 * Sends REQ frames, built here and passed through the client codec, into the MessageManager
 * singleton, then checks the results through the service classes, the shadow application's
 * broadcast list, the notification manager and a list view. setUp logs in user 100 and gives
 * MessageManager the fresh Robolectric application before each test. receive builds a frame with
 * one receiver, using refId as refMessageId, and chat wraps text in the JSON body used for chat
 * messages. knownFriend7 saves a friend record for sender 7 under user 100, so that incoming
 * messages from 7 can be shown with that friend's name.
 */
package com.melbebex.nms.other.msg;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melbebex.newtonmessage.codec.DefaultCodecFactory;
import com.melbebex.newtonmessage.constant.CommunicationType;
import com.melbebex.newtonmessage.entity.FixedHeader;
import com.melbebex.newtonmessage.entity.MSMessage;
import com.melbebex.newtonmessage.entity.ReqDynamicHeader;
import com.melbebex.nms.NMSInitializtion;
import com.melbebex.nms.R;
import com.melbebex.nms.helper.EmojiHelper;
import com.melbebex.nms.other.msg.bo.BriefFriend;
import com.melbebex.nms.other.msg.span.IUrlSpanAction;
import com.melbebex.nms.po.ConversationPo;
import com.melbebex.nms.po.MessagePo;
import com.melbebex.nms.service.impl.BriefFriendServiceImpl;
import com.melbebex.nms.service.impl.ConversationServiceImpl;
import com.melbebex.nms.service.impl.LoginServiceImpl;
import com.melbebex.nms.service.impl.MessageServiceImpl;
import com.melbebex.nms.service.impl.TranslateServiceImpl;
import com.melbebex.nms.view.NMSRemindListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Incoming REQ frames, encoded and decoded by the client's codec and handed to
 * MessageManager.onReq the way DefaultMSClient hands them on, with user 100 logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageManagerReqTest {

    /**
     * Besides this action, the tests expect a second broadcast whose action is this string with
     * the conversation id appended.
     */
    private static final String REFRESH = "com.wl.message.refresh.action";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // User "100" is the current user: frames addressed to 100 count as incoming, and frames
        // sent by 100 count as the user's own.
        LoginServiceImpl.getInstance().setSessionId("session-1", "100");
        // MessageManager is a singleton, so it is given the new test application each time rather
        // than keeping one from an earlier test.
        MessageManager.getInstance().setContext(app);
    }

    /**
     * Stored messages are looked up later by refId, for example getMessageById("m1"), while the
     * frame's messageId carries a "srv-" prefix. The stored id therefore comes from refMessageId.
     */
    private void receive(int messageType, long sender, long receiver, String refId, String body) throws Exception {
        MSMessage message = new MSMessage();
        FixedHeader fixedHeader = new FixedHeader();
        fixedHeader.setCommunicationType(CommunicationType.REQ.getValue());
        message.setFixedHeader(fixedHeader);
        ReqDynamicHeader header = new ReqDynamicHeader();
        header.setMessageId("srv-" + refId);
        header.setRefMessageId(refId);
        header.setMessageType(messageType);
        header.setSender(sender);
        header.setReceivers(new long[]{receiver});
        header.setSendDate("20261217153000");
        header.setMsgDate("20261217153001");
        message.setDynamicHeader(header);
        message.setMessageBody(body);
        DefaultCodecFactory codec = new DefaultCodecFactory();
        // Encoding and then decoding means onReq receives what the decoder produces, not the
        // object built above.
        MessageManager.getInstance().onReq(codec.getDecoder().decode(codec.getEncoder().encode(message)));
    }

    private static String chat(String text) {
        // text is inserted into the JSON without escaping, so callers pass text with no quotes or
        // backslashes.
        return "{\"bizType\":0,\"subType\":0,\"contentStyle\":0,\"data\":\"" + text + "\"}";
    }

    private List<Intent> broadcasts(String action) {
        List<Intent> found = new ArrayList<>();
        // The shadow application keeps every broadcast sent during the test. Matching on the exact
        // action keeps REFRESH and REFRESH plus an id as separate lists.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    private void knownFriend7() {
        // userId must match the logged-in user and friendId must match the sender used by the
        // tests, or the friend's name is not found.
        BriefFriend friend = new BriefFriend();
        friend.setUserId("100");
        friend.setFriendId("7");
        friend.setUsername("Wang");
        new BriefFriendServiceImpl(app).saveBriefFriend(friend);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void p2pChatFromKnownSenderIsStoredBroadcastAndNotified() throws Exception {
        knownFriend7();
        // The app's own process is reported as cached, not in the foreground, before the message
        // arrives; in this state the test expects exactly one notification.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        receive(0, 7, 100, "m1", chat("到了吗"));

        MessagePo stored = new MessageServiceImpl(app).getMessageById("m1");
        assertEquals("7", stored.getConversationId());
        assertEquals("到了吗", stored.getContent());
        // Sender 7 is not the logged-in user, so the message is stored as not from self.
        assertEquals(0, (int) stored.getIsFromSelf());
        // The last argument is the conversation kind: 0 for person-to-person here, and 1 for the
        // group conversation below.
        ConversationPo conversation = new ConversationServiceImpl(app).getConversation("7", "100", 0);
        assertEquals("Wang", conversation.getTitle());
        assertEquals("到了吗", conversation.getLastMessage());
        assertEquals(1, (int) conversation.getUnReadNumber());

        List<Intent> refresh = broadcasts(REFRESH);
        assertEquals(1, refresh.size());
        // The "data" extra carries the stored MessagePo as a Serializable, and its id matches the
        // refId sent.
        assertEquals("m1", ((MessagePo) refresh.get(0).getSerializableExtra("data")).getMessageId());
        assertEquals(1, broadcasts(REFRESH + "7").size());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(nm).getAllNotifications();
        assertEquals(1, notifications.size());
        // contentView is a RemoteViews, so applying it inflates real views and lets the title and
        // text be read back.
        View view = notifications.get(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("新消息", text(view, R.id.notification_message_titler));
        assertEquals("Wang:到了吗", text(view, R.id.notification_message_text));
    }

    @Test
    public void sameMessageAgainIsDroppedAsRepeat() throws Exception {
        knownFriend7();
        receive(0, 7, 100, "m2", chat("第一次"));
        // The same refId arrives twice; the second copy is dropped, so the message count, the
        // unread count and the number of refresh broadcasts all stay at 1.
        receive(0, 7, 100, "m2", chat("第一次"));

        assertEquals(1, new MessageServiceImpl(app).getLastMessageList("7", 0, 10).size());
        assertEquals(1, (int) new ConversationServiceImpl(app).getConversation("7", "100", 0).getUnReadNumber());
        assertEquals(1, broadcasts(REFRESH).size());
    }

    @Test
    public void groupChatIsStoredUnderItsGroup() throws Exception {
        // Message type 1 marks a group message: receiver 500 becomes the conversation id and
        // sender 8 the fromUid. No friend record is needed for the group conversation to be
        // created.
        receive(1, 8, 500, "g1", chat("大家好"));

        MessagePo stored = new MessageServiceImpl(app).getMessageById("g1");
        assertEquals("500", stored.getConversationId());
        assertEquals("8", stored.getFromUid());
        ConversationPo conversation = new ConversationServiceImpl(app).getConversation("500", "100", 1);
        assertNotNull(conversation);
        assertEquals("大家好", conversation.getLastMessage());
        assertEquals(1, broadcasts(REFRESH).size());
        assertEquals(1, broadcasts(REFRESH + "500").size());
    }

    @Test
    public void onlineAndOfflinePushesBroadcastTheUser() throws Exception {
        // These frames have sender 0, subType 1 and 2, contentStyle 5 and an object as data. Each
        // is expected to produce an online or offline broadcast carrying that object's userId
        // rather than a stored chat message.
        receive(0, 0, 100, "o1", "{\"bizType\":0,\"subType\":1,\"contentStyle\":5,\"data\":{\"userId\":\"7\"}}");
        receive(0, 0, 100, "o2", "{\"bizType\":0,\"subType\":2,\"contentStyle\":5,\"data\":{\"userId\":\"9\"}}");

        assertEquals("7", broadcasts("com.wl.receive.user.online.action").get(0).getStringExtra("userId"));
        assertEquals("9", broadcasts("com.wl.receive.user.offline.action").get(0).getStringExtra("userId"));
    }

    @Test
    public void remindListShowsTheBroadcastMessageWithPhoneNumberLink() throws Exception {
        // The remind list view sits in a live activity before the message arrives, so it can pick
        // up the new message and show it as a row.
        Activity activity = Robolectric.setupActivity(Activity.class);
        NMSRemindListView remindListView = new NMSRemindListView(activity);
        activity.setContentView(remindListView);
        knownFriend7();

        receive(0, 7, 100, "m4", chat("13912345678 请回电"));
        // Idling the main looper runs work posted by onReq, so the list has its row before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) remindListView.findViewById(R.id.lv_remind);
        TextView content = (TextView) list.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("13912345678 请回电", content.getText().toString());
        // This list collects each host the registered span action receives, so the assertion can
        // check exactly what one tap produced.
        final List<String> clicked = new ArrayList<>();
        IUrlSpanAction action = new IUrlSpanAction() {
            @Override
            public void onclick(Context context, String host) {
                clicked.add(host);
            }
        };
        NMSInitializtion.getInstance().addUrlSpanAction(action);
        // An ACTION_UP at x 0, y 1 falls at the start of the text, where the number begins, so the
        // movement method acts on the span there.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1, 0);
        content.getMovementMethod().onTouchEvent(content, (Spannable) content.getText(), tap);
        // The action is removed again so the NMSInitializtion singleton does not hand later taps
        // to this test's list.
        NMSInitializtion.getInstance().removeUrlSpanAction(action);
        // The action receives a call link built from the number in the text, not the raw message
        // text.
        assertEquals(Collections.singletonList("rl://phoneCall/13912345678"), clicked);
    }

    @Test
    public void ownMessagesSyncedFromAnotherDeviceAreNotUnread() throws Exception {
        knownFriend7();
        receive(0, 7, 100, "m5", chat("到了吗"));
        // Frames sent by 100 to 7 and to 9 are the user's own messages from another device.
        // Conversation 7 keeps the single unread count from the incoming m5, and conversation 9 is
        // created with 0 unread.
        receive(0, 100, 7, "m6", chat("到了"));
        receive(0, 100, 9, "m7", chat("你好"));

        ConversationServiceImpl conversations = new ConversationServiceImpl(app);
        assertEquals(1, (int) conversations.getConversation("7", "100", 0).getUnReadNumber());
        assertEquals(0, (int) conversations.getConversation("9", "100", 0).getUnReadNumber());
    }

    @Test
    public void copyrightSignSentAsEmojiTagShowsInTheConversation() throws Exception {
        knownFriend7();
        // The sign is sent in the tag form made by convertEmoji, and the conversation's last
        // message is expected to show the plain character again.
        receive(0, 7, 100, "m8", chat(EmojiHelper.convertEmoji("© 2026")));

        assertEquals("© 2026", new ConversationServiceImpl(app).getConversation("7", "100", 0).getLastMessage());
    }

    @Test
    public void updateTranslationStoresAndBroadcastsTheGivenTextAndState() throws Exception {
        receive(0, 7, 100, "m9", chat("到了吗"));
        // The translation and state 2 are stored beside the message, while the original content is
        // left unchanged.
        new TranslateServiceImpl().updateTranslation(app, "m9", 2, "Arrived?");

        MessagePo stored = new MessageServiceImpl(app).getMessageById("m9");
        assertEquals("Arrived?", stored.getTranslation());
        assertEquals(2, (int) stored.getTranslateState());
        assertEquals("到了吗", stored.getContent());
        Intent sent = broadcasts("com.wl.receive.update.translation.action").get(0);
        // The default of -1 makes a missing extra fail the check instead of matching by chance.
        assertEquals(2, sent.getIntExtra("translateState", -1));
        assertEquals("Arrived?", sent.getStringExtra("translation"));
    }

    @Test
    public void updatingOneFriendLeavesTheOthersInItsGroup() {
        BriefFriendServiceImpl friends = new BriefFriendServiceImpl(app);
        for (String id : new String[]{"7", "8"}) {
            BriefFriend friend = new BriefFriend();
            friend.setUserId("100");
            friend.setFriendId(id);
            friend.setGroupId(3L);
            friend.setUsername("User " + id);
            friends.saveBriefFriend(friend);
        }
        BriefFriend wang = friends.getBriefFriend(7L, "100");
        wang.setUsername("Wang");
        friends.updateBriefFriend(wang);

        assertEquals("Wang", friends.getBriefFriend(7L, "100").getUsername());
        assertEquals("User 8", friends.getBriefFriend(8L, "100").getUsername());
    }
}
