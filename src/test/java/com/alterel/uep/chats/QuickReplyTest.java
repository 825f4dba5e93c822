/*
 * Walks the patient chat's quick replies from start to end. The list is opened from the chat's add
 * panel, a reply is added through the shared edit screen and another is deleted by swipe. Tapping
 * a reply puts its text into the chat input. Every screen opened for a result is started by hand
 * from the shadow's next intent, and its result is passed back with receiveResult. That hand-off
 * is what triggers the add call and the insertion into the chat. The session has type 2, which
 * makes it a patient chat.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.CommonEditActivity;
import com.alterel.uep.activity.FastReplyActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyTest extends Chats {

    /** The patient chat's quick replies are listed, added (not empty), deleted, and one is put into the input. */
    @Test
    public void quickRepliesAreListedAddedDeletedAndInserted() throws Exception {
        // One stored reply, id 61, of type 4; the list shows its description.
        StandInGateway.register("file.getFileList", "{\"value\":[{\"id\":61,\"type\":4,\"description\":\"请按时服药\"}]}");
        ChatListActivity chat = openChat(sessionsTab(session(9, "张三", 2, 0), "", "张三"), "张三");
        // The add button comes first, and the quick reply button is tapped after it.
        App.tap(chat, R.id.bar_add_btn);
        App.tap(chat, R.id.fast_reply_btn);
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        FastReplyActivity replies = App.open(FastReplyActivity.class, opened.intent);
        View list = replies.findViewById(R.id.listView1);
        App.waitFor("replies", () -> row(list, android.R.id.text1, "请按时服药") != null);
        // The list request asks for type 3, while the stored reply and the added one carry type 4.
        assertEquals("3", calls("file.getFileList").get(0).params().get("type"));

        App.tap(replies, R.id.topbar_rightbtn);
        CommonEditActivity edit = App.open(CommonEditActivity.class, shadowOf(replies).getNextStartedActivityForResult().intent);
        // Saving with an empty field gives a toast.
        App.tap(edit, R.id.topbar_rightbtn);
        App.waitToast("请添加内容");
        App.type(edit, R.id.editText1, "多喝水");
        App.tap(edit, R.id.topbar_rightbtn);
        // Registered before the result is delivered, because delivering the result is what sends
        // addFile.
        StandInGateway.register("file.addFile", "{\"value\":true}");
        // The edit screen's result is handed to the reply list here, and the list then adds the
        // new text.
        shadowOf(replies).receiveResult(edit.getIntent(),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        App.waitToast("添加成功");
        String entity = calls("file.addFile").get(0).params().get("userFileEntity");
        // userFileEntity is one JSON string, holding the typed description and type 4.
        assertTrue(entity, entity.contains("\"description\":\"多喝水\"") && entity.contains("\"type\":4"));

        StandInGateway.register("file.deleteFile", "{\"value\":true}");
        // Swiping shows the row's delete button, which is found by its text within the row.
        swipe(list, row(list, android.R.id.text1, "请按时服药"));
        App.find(row(list, android.R.id.text1, "请按时服药"), "删除").performClick();
        App.waitToast("删除成功");
        // fileId is the stored reply's id, sent as text.
        assertEquals("61", calls("file.deleteFile").get(0).params().get("fileId"));

        // The row is still shown after the delete, so a tap on it picks the reply and the list
        // finishes with that reply as its result.
        tapRow(list, row(list, android.R.id.text1, "请按时服药"));
        assertTrue(replies.isFinishing());
        shadowOf(chat).receiveResult(opened.intent, shadowOf(replies).getResultCode(), shadowOf(replies).getResultIntent());
        // The chosen text is placed in the chat's input field rather than sent.
        assertEquals("请按时服药", App.text(chat.getWindow().getDecorView(), R.id.bar_input_edt));
    }
}
