/*
 * Exercises public accounts, which are sessions of type 10. It covers the followed account's chat
 * with its bottom menu, sharing and unfollowing from the account page, and the search that finds
 * and follows an account. Screens opened for a result are taken from the shadow activity's next
 * started intent and opened by hand with App.open. Their results are handed back with
 * receiveResult. openAccount holds that pattern for the account page and waits until the page's
 * intro and top-bar menu are ready.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.PublicSearchActivity;
import com.alterel.uep.activity.PublicSessionDetailActivity;
import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PublicAccountTest extends Chats {
    /**
     * Account 20, of type 10, as the search answer lists it; its intro 每周科普 is the text
     * openAccount waits for.
     */
    static final String ACCOUNT = "{\"id\":20,\"name\":\"肿瘤科普号\",\"type\":10,\"intro\":\"每周科普\",\"status\":0}";

    /** A followed account's chat shows its menu; its page shares it with colleagues or unfollows it, closing the chat. */
    @Test
    public void followedAccountIsSharedAndUnfollowed() throws Exception {
        StandInGateway.register("session.getPublicSessionMenu", "{\"menus\":[{\"id\":1,\"name\":\"最新文章\"}]}");
        StandInGateway.register("session.searchSession", "{\"value\":[" + ACCOUNT + "]}");
        // true marks the account as already followed for the page that asks.
        StandInGateway.register("session.isJoinedSession", "{\"value\":true}");
        // The messages string is empty, so the chat opens with no history.
        ChatListActivity chat = openChat(sessionsTab(session(20, "肿瘤科普号", 10, 0), "", "肿瘤科普号"), "肿瘤科普号");
        App.waitFor("menu", () -> "最新文章".equals(App.text(chat.getWindow().getDecorView(), R.id.menuName1)));
        assertTrue(chat.findViewById(R.id.chat_bottom_menu).isShown());

        PublicSessionDetailActivity page = openAccount(chat);
        App.tap(page, R.id.topbar_rightbtn);
        choose("分享给好友");
        Intent share = App.started(SessionActivity.class);
        // Sharing opens the session picker in SHARE_PUBLIC mode with the account id as shareId;
        // because getLongExtra defaults to 0, a missing extra fails the check.
        assertEquals("SHARE_PUBLIC", share.getStringExtra("type"));
        assertEquals(20, share.getLongExtra("shareId", 0));

        StandInGateway.register("session.quitPublicSession", "{\"resultCode\":\"0\",\"resultInfo\":\"已取消关注\"}");
        // A fresh account page is opened from the chat for the second action.
        page = openAccount(chat);
        App.tap(page, R.id.topbar_rightbtn);
        choose("取消关注");
        // Unfollowing finishes the page, shows the server's resultInfo as a toast and removes
        // session 20 from the local store.
        App.waitFor("unfollowed", page::isFinishing);
        App.waitToast("已取消关注");
        // The account id is sent as text, "20".
        assertEquals("20", calls("session.quitPublicSession").get(0).params().get("sessionId"));
        assertNull(LocalDataStore.getInstance().getSession(20));
        // The page's result is handed to the chat by hand, and the chat must finish on it.
        shadowOf(chat).receiveResult(page.getIntent(),
                shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(chat.isFinishing());
    }

    /** The account search sends the keyword (an empty one is ignored), and a found account can be followed. */
    @Test
    public void accountSearchFindsAndFollows() throws Exception {
        App.start();
        // The PUBLIC list (whose 添加 starts the search) is opened only by AddrBookActivity, and nothing starts that.
        SessionActivity accounts = App.open(SessionActivity.class, new Intent().putExtra("type", "PUBLIC"));
        // On the PUBLIC list the right top-bar button reads 添加, whereas in the discussion picker's
        // session list it is empty.
        assertEquals("添加", App.rightButton(accounts));
        App.tap(accounts, R.id.topbar_rightbtn);
        PublicSearchActivity search = App.follow(PublicSearchActivity.class);
        App.tap(search, R.id.searchBtn);
        // A search with an empty field sends nothing to the server.
        assertEquals(0, calls("session.searchSession").size());

        StandInGateway.register("session.searchSession", "{\"value\":[" + ACCOUNT + "]}");
        App.type(search, R.id.searchEdit, "肿瘤");
        App.tap(search, R.id.searchBtn);
        View list = search.findViewById(R.id.listview1);
        App.waitFor("result", () -> row(list, R.id.public_name, "肿瘤科普号") != null);
        String query = calls("session.searchSession").get(0).params().get("sessionPagingQuery");
        // sessionPagingQuery is a single JSON string that holds both the keyword and the type 10
        // filter.
        assertTrue(query, query.contains("\"keyWord\":\"肿瘤\"") && query.contains("\"type\":10"));

        StandInGateway.register("session.isJoinedSession", "{\"value\":false}");
        StandInGateway.register("session.applyJoinPublic", "{\"resultCode\":\"0\",\"resultInfo\":\"关注成功\"}");
        // isJoinedSession now answers false, so the found account's page offers the follow button.
        tapRow(list, row(list, R.id.public_name, "肿瘤科普号"));
        PublicSessionDetailActivity page = App.follow(PublicSessionDetailActivity.class);
        App.waitFor("follow button", () -> page.findViewById(R.id.applybtn).isShown());
        App.tap(page, R.id.applybtn);
        App.waitToast("关注成功");
        // applyJoinPublic gets the account id as text.
        assertEquals("20", calls("session.applyJoinPublic").get(0).params().get("sessionId"));
    }

    private static PublicSessionDetailActivity openAccount(ChatListActivity chat) {
        App.tap(chat, R.id.topbar_rightbtn);
        // The chat starts the account page for a result under request code 2000, and the page is
        // then opened by hand from that intent.
        ShadowActivity.IntentForResult opened = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(2000, opened.requestCode);
        PublicSessionDetailActivity page = App.open(PublicSessionDetailActivity.class, opened.intent);
        App.waitFor("account", () -> "每周科普".equals(App.text(page.getWindow().getDecorView(), R.id.public_intrc)));
        // The test waits for a click listener rather than for the view itself, since the button is
        // present before it responds.
        App.waitFor("more menu", () -> page.findViewById(R.id.topbar_rightbtn).hasOnClickListeners());
        return page;
    }
}
