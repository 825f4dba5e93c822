/*
 * Covers the doctor's mail: the mailbox list, reading and deleting a letter, and sending a letter
 * from a colleague's page. Each test registers its answers first, starts the app itself rather
 * than through sessionsTab, and walks the screens by tapping, taking each started activity with
 * App.follow. Registering a method again mid-test changes the answer for the calls that follow.
 * That is how a refusal and then a success are both tried on the same row.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.MailBoxActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.SendLetterActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MailTest extends Chats {

    /** The mailbox lists the letters, shows one when tapped, and deletes a swiped one (a refusal is reported). */
    @Test
    public void mailboxShowsAndDeletesLetters() throws Exception {
        // One letter, id 81, whose id comes back later as the msgId of the delete call.
        StandInGateway.register("msg.getMessage", "{\"value\":[{\"id\":81,\"msgContent\":\"欢迎使用\",\"createTime\":1500000000000}]}");
        MainTabActivity tabs = App.start();
        App.tap(tabs, R.id.tab_button4);
        // Two seconds of main looper time run any tasks the fourth tab posted with a delay, before
        // its top-bar button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        App.tap(tabs.getLocalActivityManager().getActivity("4"), R.id.topbar_leftbtn);
        App.later();
        App.tap(tabs, R.id.emailbox);
        MailBoxActivity box = App.follow(MailBoxActivity.class);
        View list = box.findViewById(R.id.listview1);
        App.waitFor("letter", () -> row(list, R.id.content, "欢迎使用") != null);
        tapRow(list, row(list, R.id.content, "欢迎使用"));
        // Tapping a letter shows its full text in a dialog rather than in a new activity; the
        // dialog is dismissed so the list takes touches again.
        assertEquals("欢迎使用", App.text(App.dialog().getWindow().getDecorView(), R.id.mydialog_content));
        App.dialog().dismiss();

        // A false value is a refusal, so the row must stay and the failure toast must show.
        StandInGateway.register("msg.deleteMessage", "{\"value\":false}");
        // The swipe reveals the row's delete button, which App.find then locates by its text
        // within the row.
        swipe(list, row(list, R.id.content, "欢迎使用"));
        App.find(row(list, R.id.content, "欢迎使用"), "删除").performClick();
        App.waitToast("删除站内信失败");
        // msgId is sent as a JSON list, here holding the single id 81.
        assertEquals("[81]", calls("msg.deleteMessage").get(0).params().get("msgId"));

        StandInGateway.register("msg.deleteMessage", "{\"value\":true}");
        // With the delete accepted and the letter list now empty, the row disappears once the list
        // is fetched again.
        StandInGateway.register("msg.getMessage", "{\"value\":[]}");
        // No second swipe is needed, because the delete button is still shown from the refused
        // attempt.
        App.find(row(list, R.id.content, "欢迎使用"), "删除").performClick();
        App.waitFor("deleted", () -> row(list, R.id.content, "欢迎使用") == null);
    }

    /** A letter to a colleague is sent from his page (address book, then his row); an empty letter is refused. */
    @Test
    public void aLetterGoesToTheColleague() throws Exception {
        StandInGateway.register("doctor.getFriendByTime", "{\"value\":[{\"id\":" + OTHER + ",\"realName\":\"李医生\",\"status\":0}]}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":" + OTHER + ",\"name\":\"李医生\"}}");
        MainTabActivity tabs = App.start();
        App.tap(tabs, R.id.tab_button3);
        View book = tabs.getLocalActivityManager().getActivity("3").findViewById(R.id.listview1);
        App.waitFor("colleague", () -> row(book, R.id.name, "李医生") != null);
        tapRow(book, row(book, R.id.name, "李医生"));
        DoctorDetailActivity doctor = App.follow(DoctorDetailActivity.class);
        // The mail button is waited for until it is shown, since the page does not show it at
        // once.
        App.waitFor("mail button", () -> doctor.findViewById(R.id.mailbtn).isShown());
        App.tap(doctor, R.id.mailbtn);
        SendLetterActivity letter = App.follow(SendLetterActivity.class);
        // Sending an empty text must give the empty-content toast, before any sendLetter answer is
        // registered.
        App.type(letter, R.id.editText1, "");
        App.tap(letter, R.id.button1);
        App.waitToast("发送内容不能为空");

        StandInGateway.register("doctor.sendLetter", "{\"value\":true}");
        App.type(letter, R.id.editText1, "周五会诊请参加");
        App.tap(letter, R.id.button1);
        // Exactly one call is expected, because the empty attempt sent none.
        App.waitFor("sent", () -> calls("doctor.sendLetter").size() == 1);
        Map<String, String> sent = calls("doctor.sendLetter").get(0).params();
        // toUserId comes from the colleague tapped in the address book, not from anything typed on
        // the letter screen.
        assertEquals(String.valueOf(OTHER), sent.get("toUserId"));
        assertEquals("周五会诊请参加", sent.get("content"));
        // After a successful send, the letter screen finishes itself.
        assertTrue(letter.isFinishing());
    }
}
