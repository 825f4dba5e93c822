/*
 * Drives the chat screen under Robolectric and checks what it shows and what it sends. Each test
 * opens a session through the sessions tab, using helpers from Chats. It registers JSON replies on
 * StandInGateway for the API names the screen calls, then acts through taps, raw touches and
 * delivered activity results. It then checks the views and the parameters recorded for each call,
 * read back through calls(name). Every outgoing message is a session.doTalk call, told apart by
 * its contentType, and each test registers that reply before the action that makes the call.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.DoctorFriendListActivity;
import com.alterel.uep.activity.MeetingCreateActivity;
import com.alterel.uep.activity.MyFileActivity;
import com.alterel.uep.activity.PatientDetailAddAbstract;
import com.alterel.uep.activity.WebViewActivity;
import com.alterel.uep.activity.SelectPatientActivity;
import com.alterel.uep.activity.SessionActivityV2;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Inherits sessionsTab, openChat, session, message, row, calls, choose, pause and OTHER from
 * Chats.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends Chats {

    /** A tapped session opens its chat with the stored message, then the older ones from the server. */
    @Test
    public void openingAChatShowsStoredThenServerHistory() throws Exception {
        // Message 501 is the one stored locally for session 7; the last argument is the row title
        // the tab must show before the chat is opened.
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), message(501, 7, OTHER, 0, "请看一下"), "肿瘤讨论组");
        // The server history holds only message 499, which is older than 501, so seeing it proves
        // the chat fetched further back than its store.
        StandInGateway.register("session.getTalksById", "{\"value\":[" + message(499, 7, OTHER, 0, "病人昨天发烧") + "]}");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        View list = chat.findViewById(R.id.listview1);
        assertEquals("肿瘤讨论组", App.text(chat.getWindow().getDecorView(), R.id.topbar_title));
        assertEquals("会话信息", App.rightButton(chat));
        // Waits because the history arrives after the screen is up; the stored message 501 is then
        // checked without waiting.
        App.waitFor("history", () -> row(list, R.id.message, "病人昨天发烧") != null);
        assertNotNull(row(list, R.id.message, "请看一下"));
        // Only the last getTalksById call is checked; its pageQuery must name session 7 and page
        // back from stored id 501.
        String query = calls("session.getTalksById").get(calls("session.getTalksById").size() - 1).params().get("pageQuery");
        assertTrue(query, query.contains("\"sessionId\":7") && query.contains("\"id\":501"));
    }

    /** An older follow-up plan without a remark, bound into the row the newer plan showed, shows no remark. */
    @Test
    public void anOlderPlanInAReusedRowShowsNoRemark() throws Exception {
        // The newer plan carries a content detail, 空腹来, which its row renders as the remark.
        String remarked = "{\"planName\":\"术后复查\",\"taskPlanDetails\":[{\"key\":\"content\",\"value\":\"空腹来\"}]}";
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), message(501, 7, OTHER, 18, remarked), "肿瘤讨论组");
        // The older plan 化疗随访 has no taskPlanDetails at all, so a row reused from the newer plan
        // must not keep 空腹来.
        StandInGateway.register("session.getTalksById", "{\"value\":[" + message(499, 7, OTHER, 18, "{\"planName\":\"化疗随访\"}") + "]}");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        View list = chat.findViewById(R.id.listview1);
        App.waitFor("history", () -> row(list, R.id.visit_title, "化疗随访") != null);
        // An empty visit_remark shows the text from the earlier binding was cleared.
        assertEquals("", App.text(row(list, R.id.visit_title, "化疗随访"), R.id.visit_remark));
    }

    /** Typed text goes to the server as a text message, shows as a bubble and clears the input; empty input is refused. */
    @Test
    public void sendingTextPostsItAndShowsIt() throws Exception {
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), message(501, 7, OTHER, 0, "请看一下"), "肿瘤讨论组");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        // Sending with an empty input must post nothing and only toast.
        App.tap(chat, R.id.bar_send_btn);
        App.waitToast("消息框还没有内容");

        // The reply is registered only after the empty send, so index 0 of the recorded doTalk
        // calls is the typed message.
        StandInGateway.register("session.doTalk", message(502, 7, App.DOCTOR_ID, 0, "明天手术"));
        pause();
        App.type(chat, R.id.bar_input_edt, "明天手术");
        App.tap(chat, R.id.bar_send_btn);
        View list = chat.findViewById(R.id.listview1);
        App.waitFor("bubble", () -> row(list, R.id.message, "明天手术") != null);
        Map<String, String> sent = calls("session.doTalk").get(0).params();
        assertEquals("7", sent.get("sessionId"));
        assertEquals("明天手术", sent.get("talkContent"));
        // Text goes as contentType 0, against 1 for the picture and 2 for the voice message in the
        // tests below.
        assertEquals("0", sent.get("contentType"));
        // The input box is emptied once the message is sent.
        assertEquals("", App.text(chat.getWindow().getDecorView(), R.id.bar_input_edt));
    }

    /** A photo from the camera is uploaded under its attachment key and sent as a picture; no storage, no photo. */
    @Test
    public void sendingACameraPhotoUploadsAndPostsIt() throws Exception {
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        // bar_add_btn opens the panel that holds bar_more_picture.
        App.tap(chat, R.id.bar_add_btn);
        // With external storage removed, choosing 拍照 must toast and start no camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        App.tap(chat, R.id.bar_more_picture);
        choose("拍照");
        App.waitToast("内置存储不可用");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        App.tap(chat, R.id.bar_more_picture);
        choose("拍照");
        // The camera is started for a result, and its EXTRA_OUTPUT Uri is the path the photo must
        // be written to.
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a real 40x30 JPEG at that path so the upload has a readable file.
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        StandInGateway.register("session.doTalk", "{\"id\":503,\"sessionId\":7,\"fromUserId\":" + App.DOCTOR_ID + ",\"type\":1,"
                + "\"content\":\"attachment/p.jpg\",\"date\":1500000000503}");
        // Delivering RESULT_OK back to the chat starts the upload and then the doTalk call.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        App.waitFor("picture sent", () -> calls("session.doTalk").size() == 1);
        Map<String, String> sent = calls("session.doTalk").get(0).params();
        assertEquals("1", sent.get("contentType"));
        String key = sent.get("talkContent");
        // The talkContent key must look like attachment/….jpg, and the next line expects the
        // uploaded bytes under filesDir/oss/example-bucket/ plus that key.
        assertTrue(key, key.startsWith("attachment/") && key.endsWith(".jpg"));
        assertTrue(new File(chat.getFilesDir(), "oss/example-bucket/" + key).isFile());
    }

    /** Holding the voice button records a voice message, uploads it and sends key and length; a short one is dropped. */
    @Test
    public void holdingTheVoiceButtonSendsARecording() throws Exception {
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        // bar_text_btn switches the input to the voice button, which must be shown for the touches
        // to reach it.
        App.tap(chat, R.id.bar_text_btn);
        View voice = chat.findViewById(R.id.bar_input_voice_btn);
        assertTrue(voice.isShown());
        // A DOWN straight after an UP is too short: voice_short_ly appears, and after pause the
        // recording popup rcChat_popup is hidden.
        touch(voice, MotionEvent.ACTION_DOWN);
        touch(voice, MotionEvent.ACTION_UP);
        assertTrue(chat.findViewById(R.id.voice_short_ly).isShown());
        pause();
        assertFalse(chat.findViewById(R.id.rcChat_popup).isShown());

        StandInGateway.register("session.doTalk", "{\"id\":504,\"sessionId\":7,\"fromUserId\":" + App.DOCTOR_ID + ",\"type\":2,"
                + "\"content\":\"{}\",\"date\":1500000000504}");
        // This reply is registered after the short attempt, so the single counted call is the long
        // recording.
        touch(voice, MotionEvent.ACTION_DOWN);
        // the microphone fills the file the recorder writes to
        MediaRecorder recorder = ReflectionHelpers.getField(ReflectionHelpers.getField(chat, "recorder"), "recorder");
        Files.write(Paths.get(shadowOf(recorder).getOutputPath()), new byte[] {1, 2, 3});
        // Holding 1600 ms is expected to report recordTime 1, read back as 1.0 because Gson parses
        // JSON numbers into a Map as Double.
        Thread.sleep(1600);
        touch(voice, MotionEvent.ACTION_UP);
        App.waitFor("voice sent", () -> calls("session.doTalk").size() == 1);
        Map<String, String> sent = calls("session.doTalk").get(0).params();
        assertEquals("2", sent.get("contentType"));
        Map<?, ?> content = new Gson().fromJson(sent.get("talkContent"), Map.class);
        assertEquals(1.0, content.get("recordTime"));
        // The key inside talkContent locates the uploaded recording.
        assertTrue(new File(chat.getFilesDir(), "oss/example-bucket/" + content.get("key")).isFile());
    }

    /**
     * Dispatches one touch one pixel inside the view's top-left corner in window coordinates, so
     * the view's own touch handler gets it; App.idle then runs the work the event posted before
     * the next check.
     */
    private static void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        App.idle();
    }

    /** A picked file, a patient card and a doctor card are sent with their message types; a call starts a meeting. */
    @Test
    public void sendingFilesCardsAndStartingACall() throws Exception {
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        // One reply serves all three sends because only their parameters are checked.
        StandInGateway.register("session.doTalk", message(505, 7, App.DOCTOR_ID, 0, "ok"));
        App.tap(chat, R.id.bar_add_btn);
        String file = "{\"fileKey\":\"files/ct.pdf\",\"fileName\":\"ct.pdf\"}";
        // The chat must use request code 1 for the file picker, 3 for the patient picker and 1008
        // for the doctor picker.
        pick(chat, R.id.bar_more_file, MyFileActivity.class, 1, new Intent().putExtra("file", file));
        pick(chat, R.id.bar_more_group, SelectPatientActivity.class, 3, new Intent().putExtra("patientId", 55L));
        // The doctor picker's intent is kept so that screen can be opened with it.
        Intent colleagues = pick(chat, R.id.recommend_doctor_btn, DoctorFriendListActivity.class, 1008, new Intent().putExtra("id", OTHER));
        // Opened with that same intent, the doctor picker shows 搜索 as its right button.
        assertEquals("搜索", App.rightButton(App.open(DoctorFriendListActivity.class, colleagues)));
        // The three sends happen in pick order, so indices 0, 1 and 2 are the file, the patient
        // card and the doctor card.
        App.waitFor("three messages", () -> calls("session.doTalk").size() == 3);
        assertEquals(file, calls("session.doTalk").get(0).params().get("talkContent"));
        assertEquals("4", calls("session.doTalk").get(0).params().get("contentType"));
        // The patient card sends only patient id 55 as talkContent, with contentType 3.
        assertEquals("55", calls("session.doTalk").get(1).params().get("talkContent"));
        assertEquals("3", calls("session.doTalk").get(1).params().get("contentType"));
        assertEquals("19", calls("session.doTalk").get(2).params().get("contentType"));
        // The doctor card, contentType 19, must carry the name of doctor OTHER, 李医生.
        assertTrue(calls("session.doTalk").get(2).params().get("talkContent").contains("\"name\":\"李医生\""));

        // The meeting screen's conference reply is registered before bar_more_meeting starts it.
        StandInGateway.register("conference.getConf", "{}");
        App.tap(chat, R.id.bar_more_meeting);
        assertEquals(7, App.started(MeetingCreateActivity.class).getLongExtra("sessionId", 0));
    }

    /** Taps a tool, checks the picker it opens, hands back what the user picked there, and returns the picker's intent. */
    private static Intent pick(ChatListActivity chat, int tool, Class<?> picker, int request, Intent picked) {
        App.tap(chat, tool);
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        // Only the component class name is compared, so the chat must start each picker with an
        // explicit component.
        assertEquals(picker.getName(), opened.intent.getComponent().getClassName());
        assertEquals(request, opened.requestCode);
        // The picked data comes back with RESULT_OK, and App.idle lets the chat send before the
        // next tool is tapped.
        shadowOf(chat).receiveResult(opened.intent, Activity.RESULT_OK, picked);
        App.idle();
        return opened.intent;
    }

    /** A customer-service chat (type 6): the top bar's 客服 asks before dialing. */
    @Test
    public void customerServiceChatOffersACall() throws Exception {
        // Session type 6 gives the chat a 客服 right button instead of 会话信息.
        ChatListActivity chat = openChat(sessionsTab(session(9, "客服中心", 6, 0), "", "客服中心"), "客服中心");
        assertEquals("客服", App.rightButton(chat));
        App.tap(chat, R.id.topbar_rightbtn);
        // Tapping 客服 opens a dialog before any dial happens.
        assertEquals("直接拨通客服电话", App.text(App.dialog().getWindow().getDecorView(), R.id.mydialog_content));
    }

    /** A held message can be copied, opened as a link, called, picked into a patient's summary and revoked. */
    @Test
    public void actingOnAHeldMessage() throws Exception {
        // The text holds one URL and one phone number, and the long-press menu builds one entry
        // from each.
        String text = "请看 http://cases.example/7 或打13912345678";
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), message(506, 7, App.DOCTOR_ID, 0, text), "肿瘤讨论组");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        View list = chat.findViewById(R.id.listview1);
        App.waitFor("message", () -> row(list, R.id.message, text) != null);
        // The bubble is the message view inside the row, where long presses open the menu.
        View bubble = row(list, R.id.message, text).findViewById(R.id.message);

        bubble.performLongClick();
        choose("复制");
        App.waitToast("内容已复制到剪切板");
        // 复制 puts the whole text, not only the URL or number, on the clipboard.
        assertEquals(text, ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        bubble.performLongClick();
        // The menu entry is 打开： followed by the URL, and it opens WebViewActivity with that URL.
        choose("打开：http://cases.example/7");
        assertEquals("http://cases.example/7", App.started(WebViewActivity.class).getStringExtra("url"));

        StandInGateway.register("conference.getConf", "{}");
        bubble.performLongClick();
        // The phone entry starts MeetingCreateActivity with the number as phonenum.
        choose("呼叫：13912345678");
        assertEquals("13912345678", App.started(MeetingCreateActivity.class).getStringExtra("phonenum"));

        bubble.performLongClick();
        choose("多选");
        // In 多选 mode, fast_add_btn with nothing checked only toasts.
        App.tap(chat, R.id.fast_add_btn);
        App.waitToast("您还没有选择内容！");
        row(list, R.id.message, text).findViewById(R.id.checkbox).performClick();
        App.tap(chat, R.id.fast_add_btn);
        // After a message is checked, fast_add_btn opens a patient picker with request code 6;
        // patient 55 then opens PatientDetailAddAbstract with the checked text as content.
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(6, opened.requestCode);
        shadowOf(chat).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("patientId", 55L));
        Intent summary = App.started(PatientDetailAddAbstract.class);
        assertEquals(55, summary.getLongExtra("patientId", 0));
        assertEquals(text, summary.getStringExtra("content"));

        StandInGateway.register("session.doTalk", "{\"id\":507,\"sessionId\":7,\"fromUserId\":" + App.DOCTOR_ID
                + ",\"type\":13,\"content\":\"506\",\"date\":1500000000507}");
        // The row is looked up again rather than reusing bubble, because the list may have rebound
        // its rows after multi-select.
        row(list, R.id.message, text).findViewById(R.id.message).performLongClick();
        choose("撤销");
        App.waitFor("revoke", () -> calls("session.doTalk").size() == 1);
        // Revoking sends the target's id, 506, as talkContent with contentType 13.
        assertEquals("506", calls("session.doTalk").get(0).params().get("talkContent"));
        assertEquals("13", calls("session.doTalk").get(0).params().get("contentType"));
        // Once revoked, the row is replaced by a notice naming the signed-in doctor.
        App.waitFor("revoked", () -> row(list, R.id.textView1, App.DOCTOR_NAME + "已撤销消息") != null);
    }
}
