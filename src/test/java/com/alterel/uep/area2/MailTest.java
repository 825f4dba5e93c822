package com.alterel.uep.area2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.MailBoxActivity;
import com.alterel.uep.activity.SendLetterActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MailTest extends Area2 {

    /** J13: the mailbox lists the letters, shows one when tapped, and deletes a swiped one (a refusal is reported). */
    @Test
    public void mailboxShowsAndDeletesLetters() throws Exception {
        StandInGateway.register("msg.getMessage", "{\"value\":[{\"id\":81,\"msgContent\":\"欢迎使用\",\"createTime\":1500000000000}]}");
        App.start();
        // The side menu's mail entry starts it; nothing opens that menu yet, so the host starts the mailbox.
        MailBoxActivity box = App.open(MailBoxActivity.class, new Intent());
        View list = box.findViewById(R.id.listview1);
        App.waitFor("letter", () -> row(list, R.id.content, "欢迎使用") != null);
        tapRow(list, row(list, R.id.content, "欢迎使用"));
        assertEquals("欢迎使用", App.text(App.dialog().getWindow().getDecorView(), R.id.mydialog_content));
        App.dialog().dismiss();

        StandInGateway.register("msg.deleteMessage", "{\"value\":false}");
        swipe(list, row(list, R.id.content, "欢迎使用"));
        find(row(list, R.id.content, "欢迎使用"), "删除").performClick();
        App.waitFor("refusal", () -> "删除站内信失败".equals(App.toast()));
        assertEquals("[81]", calls("msg.deleteMessage").get(0).params().get("msgId"));

        StandInGateway.register("msg.deleteMessage", "{\"value\":true}");
        StandInGateway.register("msg.getMessage", "{\"value\":[]}");
        find(row(list, R.id.content, "欢迎使用"), "删除").performClick();
        App.waitFor("deleted", () -> row(list, R.id.content, "欢迎使用") == null);
    }

    /** J13: a letter to a colleague is sent from his page; an empty letter is refused. */
    @Test
    public void aLetterGoesToTheColleague() throws Exception {
        App.start();
        DoctorDetailActivity doctor = App.open(DoctorDetailActivity.class, new Intent().putExtra("id", OTHER).putExtra("name", "李医生"));
        App.tap(doctor, R.id.mailbtn);
        SendLetterActivity letter = App.follow(SendLetterActivity.class);
        App.type(letter, R.id.editText1, "");
        App.tap(letter, R.id.button1);
        assertEquals("发送内容不能为空", App.toast());

        StandInGateway.register("doctor.sendLetter", "{\"value\":true}");
        App.type(letter, R.id.editText1, "周五会诊请参加");
        App.tap(letter, R.id.button1);
        App.waitFor("sent", () -> calls("doctor.sendLetter").size() == 1);
        Map<String, String> sent = calls("doctor.sendLetter").get(0).params();
        assertEquals(String.valueOf(OTHER), sent.get("toUserId"));
        assertEquals("周五会诊请参加", sent.get("content"));
        assertTrue(letter.isFinishing());
    }
}
