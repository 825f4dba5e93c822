/*
 * Robolectric tests that walk single screens through their UI: the pages reached from settings,
 * the doctor's status, card and feedback, reporting and inviting a colleague, plugins, the web
 * view's entries, the start screen's comparison pages, hospital search and a number picker dialog.
 * Most tests reach a screen by clicking from the started app and catch the activity it starts with
 * App.follow. Screens that no in-app click can reach are opened directly with App.open and a built
 * Intent. Server replies are registered on StandInGateway before the clicks that fetch them, and
 * Start.sent reads back the parameters a call carried.
 */
package com.alterel.uep.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alterel.uep.activity.ContrastActivity;
import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.FeedBackActivity;
import com.alterel.uep.activity.HelpActivity;
import com.alterel.uep.activity.InvitationActivity;
import com.alterel.uep.activity.ManualActivity;
import com.alterel.uep.activity.MyCardActivity;
import com.alterel.uep.activity.MyStatusActivity;
import com.alterel.uep.activity.PluginsActivity;
import com.alterel.uep.activity.ReportActivity;
import com.alterel.uep.activity.SearchActivity;
import com.alterel.uep.activity.SelectHospitalActivity;
import com.alterel.uep.activity.SettingActivity;
import com.alterel.uep.activity.TestActivity;
import com.alterel.uep.activity.WebViewActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.SharedDataStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The pages behind the settings, and the app's other single screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        // The gateway is installed before the profile reply is registered on it.
        App.gateway();
        StandInGateway.register("doctor.getDoctorInfo", Start.DOCTOR);
    }

    /**
     * Builds a common.getParams reply: a one-item list whose value field holds the given text as a
     * JSON string, so the screen parses the text a second time. For example params("[\"a\"]")
     * yields {"value":[{"id":1,"value":"[\"a\"]","idx":0}]}.
     */
    private static String params(String value) {
        // JSONObject.quote escapes the inner quotes, so the nested JSON survives as a single
        // string value.
        return "{\"value\":[{\"id\":1,\"value\":" + JSONObject.quote(value) + ",\"idx\":0}]}";
    }

    @Test
    public void theSettingsOpenAboutHelpAndTheManual() throws Exception {
        SettingActivity settings = Start.settings(App.start());
        // Registered before the first click, so every getParams call made from here on gets this
        // one-entry help list.
        StandInGateway.register("common.getParams", params("[{\"name\":\"如何添加患者\",\"linker\":\"http://help.example/1\"}]"));
        Start.click(settings, R.id.about_us);
        // The about click must ask common.getParams for the entry named about, and then open the
        // web view.
        assertEquals("about", Start.sent("common.getParams", "obj", "help").get("name"));
        App.follow(WebViewActivity.class);

        Start.click(settings, R.id.use_help);
        HelpActivity help = App.follow(HelpActivity.class);
        ListView menu = help.findViewById(R.id.listview1);
        // The menu fills from the registered list later, so the test waits for its single entry.
        App.waitFor("the help menu", () -> menu.getAdapter().getCount() == 1);
        // Clicking the entry must open the web view at that entry's linker URL.
        menu.performItemClick(null, 0, 0);
        assertEquals("http://help.example/1", App.started(WebViewActivity.class).getStringExtra("url"));

        Start.click(settings, R.id.manual_page);
        ManualActivity manual = App.follow(ManualActivity.class);
        // The manual must hide its jump button once jump is clicked, and a later click on the
        // learn page must finish the screen.
        Start.click(manual, R.id.learn_page);
        Start.click(manual, R.id.jump_btn);
        assertEquals(View.GONE, manual.findViewById(R.id.jump_btn).getVisibility());
        Start.click(manual, R.id.learn_page);
        assertTrue(manual.isFinishing());
    }

    @Test
    public void theDoctorGoesBusyWithAnAutoReply() throws Exception {
        // An empty autoReply makes the screen show its default reply text, which the wait below
        // checks for.
        StandInGateway.register("doctor.getBusySet", "{\"autoReply\":\"\",\"busyTimeStatus\":0}");
        StandInGateway.register("doctor.isBusy", Start.TRUE);
        Start.click(Start.myTab(App.start()), R.id.my_status_ly);
        MyStatusActivity status = App.follow(MyStatusActivity.class);
        App.waitFor("the reply", () -> "我正在工作中，暂时无法答复您，请谅解。".equals(Start.text(status, R.id.auto_reply_text)));
        // Choosing offline must leave the reply text visible, so it can be edited before
        // submitting.
        Start.click(status, R.id.offline_ly);
        assertEquals(View.VISIBLE, status.findViewById(R.id.auto_reply_text).getVisibility());
        Start.type(status, R.id.auto_reply_text, "手术中");
        Start.click(status, R.id.bt_submit);
        // Waits for the screen to close after submitting, then checks what the change sent.
        App.waitFor("the change", status::isFinishing);
        Map<String, String> sent = Start.sent("doctor.isBusy");
        // Going offline is sent as busy 1, along with the typed reply as content.
        assertEquals("1", sent.get("busy"));
        assertEquals("手术中", sent.get("content"));
    }

    @Test
    public void theCardShowsTheProfileAndRenamesTheDoctor() throws Exception {
        StandInGateway.register("doctor.updateDoctorInfo", Start.TRUE);
        Start.sideMenu(App.start(), R.id.mycard);
        MyCardActivity card = App.follow(MyCardActivity.class);
        // Name and department come from the Start.DOCTOR profile reply.
        App.waitFor("the card", () -> "王医生".equals(Start.text(card, R.id.name)));
        assertEquals("肿瘤科", Start.text(card, R.id.department));
        Start.click(card, R.id.name_v);
        // App.dialog returns the rename dialog just shown; text is typed into its edit field and
        // the right button confirms it.
        Dialog rename = App.dialog();
        ((TextView) rename.findViewById(R.id.mydialog_edit)).setText("王大夫");
        Start.dialogButton(R.id.right_btn);
        // The whole profile is sent as one JSON string in doctorInfoEntity, and the new name must
        // be in it.
        JSONObject info = new JSONObject(Start.sent("doctor.updateDoctorInfo").get("doctorInfoEntity"));
        assertEquals("王大夫", info.getString("name"));
    }

    @Test
    public void feedbackIsSentFromTheSideMenu() throws Exception {
        StandInGateway.register("doctor.feedbackAdvice", Start.TRUE);
        Start.sideMenu(App.start(), R.id.feedback);
        FeedBackActivity feedback = App.follow(FeedBackActivity.class);
        // An empty submit must only raise a toast and send nothing.
        Start.click(feedback, R.id.button1);
        App.waitToast("请输入您的意见");
        Start.type(feedback, R.id.editText1, "希望增加夜间模式");
        Start.click(feedback, R.id.button1);
        // dialogText is null until the thanks dialog shows, hence the null check before
        // startsWith.
        App.waitFor("the thanks", () -> Start.dialogText() != null && Start.dialogText().startsWith("非常感谢"));
        assertEquals("希望增加夜间模式", Start.sent("doctor.feedbackAdvice").get("content"));
        Start.dialogButton(R.id.right_btn);
        // Confirming the thanks dialog closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aColleagueIsReportedWithAChosenReason() throws Exception {
        // One colleague with id 77, whose detail reply below opens DoctorDetailActivity.
        StandInGateway.register("doctor.getFriendByTime", "{\"value\":[{\"id\":77,\"realName\":\"李医生\",\"status\":0,\"dateTime\":1}]}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":77,\"name\":\"李医生\"}}");
        ExpandableListView friends = Start.colleaguesTab(App.start()).findViewById(R.id.listview1);
        // Two report reasons, registered before the detail screen fetches them.
        StandInGateway.register("common.getParams", params("[\"广告\",\"诈骗\"]"));
        StandInGateway.register("doctor.feedbackAdvice", Start.TRUE);
        App.waitFor("the colleague", () -> friends.getExpandableListAdapter().getGroupCount() == 1);
        // Clicks the first child of the first group; getFlatListPosition turns the packed group
        // and child position into the flat index that performItemClick expects.
        friends.performItemClick(null, friends.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        DoctorDetailActivity detail = App.follow(DoctorDetailActivity.class);
        Start.click(detail, R.id.topbar_rightbtn);
        // The first item of the sheet must lead to ReportActivity, as the next line checks.
        Start.pickFromSheet(0);
        ReportActivity report = App.follow(ReportActivity.class);
        ListView reasons = report.findViewById(R.id.listview1);
        App.waitFor("the reasons", () -> reasons.getAdapter().getCount() == 2);
        // Submitting before a reason is picked must only raise a toast.
        Start.click(report, R.id.topbar_rightbtn);
        App.waitToast("请选择举报内容");
        // Picks the second reason, at index 1.
        reasons.performItemClick(null, 1, 1);
        Start.click(report, R.id.topbar_rightbtn);
        App.waitFor("the report", () -> "举报成功我们会尽快处理。".equals(Start.dialogText()));
        // The report goes out through feedbackAdvice, whose content is a JSON object holding the
        // chosen reason and the colleague's id 77.
        JSONObject sent = new JSONObject(Start.sent("doctor.feedbackAdvice").get("content"));
        assertEquals("诈骗", sent.getString("content"));
        assertEquals(77, sent.getLong("doctorId"));
    }

    @Test
    public void aColleagueIsInvitedBySms() throws Exception {
        App.start();
        StandInGateway.register("doctor.doSMSInviteDr", "{\"value\":[{\"phoneNum\":\"13900000000\"}]}");
        // Direct: only AddMobileFriendListActivity.onInvite starts it (a status-3 contact's button) and AddrBookAdapter.setData drops status 3.
        InvitationActivity invite = App.open(InvitationActivity.class,
                new Intent().putExtra("name", "李医生").putExtra("phone", "13900000000"));
        // The name shown comes from the Intent's name extra.
        assertEquals("李医生", Start.text(invite, R.id.textView1));
        Start.click(invite, R.id.button1);
        // An empty message must only raise a toast.
        App.waitToast("发送短信内容不能为空");
        Start.type(invite, R.id.editText1, "一起来用优医");
        Start.click(invite, R.id.button1);
        App.waitFor("the invitation", invite::isFinishing);
        Map<String, String> sent = Start.sent("doctor.doSMSInviteDr");
        assertEquals("一起来用优医", sent.get("content"));
        // The invitee's phone number goes inside inviteInfoEntity.
        assertTrue(sent.get("inviteInfoEntity").contains("13900000000"));
    }

    @Test
    public void aPluginIsAddedToTheHomePage() throws Exception {
        App.start();
        StandInGateway.register("doctor.getPlugs", "{\"value\":[{\"plugId\":5,\"plugName\":\"随访\",\"sortOrder\":1}]}");
        StandInGateway.register("doctor.addPlug", Start.TRUE);
        // Direct: only HomeActivity's plugin grid (PluginItemClickListener2) starts it, and nothing starts HomeActivity.
        PluginsActivity plugins = App.open(PluginsActivity.class, new Intent());
        GridView grid = plugins.findViewById(R.id.gridview);
        App.waitFor("the plugins", () -> grid.getAdapter().getCount() == 1);
        // A long press on item 0 and then a click on it is the sequence that must add plugin 5 to
        // the home page.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        grid.performItemClick(null, 0, 0);
        App.waitToast("插件已经添加到首页");
        // The plugin id is sent as the text "5".
        assertEquals("5", Start.sent("doctor.addPlug").get("plugId"));
    }

    @Test
    public void aSharedLinkOpensInTheWebView() throws Exception {
        App.start();
        // Direct: another app's share starts it (the manifest's SEND filter); the app's own starters pass a url instead.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The shared text has the form title|url: the part before the bar becomes the top bar's
        // title and the part after it is loaded.
        share.setClipData(ClipData.newPlainText("share", "抗癌新药|http://news.example/a.html"));
        WebViewActivity web = App.open(WebViewActivity.class, share);
        assertEquals("抗癌新药", Start.text(web, R.id.topbar_title));
        // startsWith lets the loaded URL carry more after the shared link.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.ID_V_WEB)).getLastLoadedUrl().startsWith("http://news.example/a.html"));
    }

    @Test
    public void aSharedImageOpensTheWebView() throws Exception {
        App.start();
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png");
        share.setClipData(ClipData.newRawUri("share", Uri.parse("file:///sdcard/a.png")));
        WebViewActivity web = App.open(WebViewActivity.class, share);
        // An image share carries no link, so the web view must load the portal page instead.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.ID_V_WEB)).getLastLoadedUrl().startsWith("http://www.health-portal.example/"));
    }

    @Test
    public void theLoginGoesOnlyToTheSiteThatTheAppOpens() throws Exception {
        App.start();
        // Started from the app with a url extra, the page loads with the login token added as _tk.
        WebViewActivity web = App.open(WebViewActivity.class, new Intent().putExtra("url", "http://help.example/1"));
        WebView view = web.findViewById(R.id.ID_V_WEB);
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("_tk="));
        // When the app's own page finishes loading, the javascript:window._init script is loaded
        // into it.
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://help.example/1");
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:window._init"));
        // a link on that page to another site gets no login script
        view.loadUrl("http://other.example/page");
        // The other site's page stays the last URL loaded, so no script followed it.
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://other.example/page");
        assertEquals("http://other.example/page", shadowOf(view).getLastLoadedUrl());

        // another app starting the share entry with a url of its own gets no login parameters
        Intent outside = new Intent().setClassName(web, "com.alterel.uep.activity.ShareWebViewActivity")
                .putExtra("url", "http://other.example/page");
        // Opened under the ShareWebViewActivity name, the given URL loads unchanged, without _tk.
        WebView shared = App.open(WebViewActivity.class, outside).findViewById(R.id.ID_V_WEB);
        assertEquals("http://other.example/page", shadowOf(shared).getLastLoadedUrl());
    }

    @Test
    public void theStartScreensItemButtonOpensTheComparisonPages() throws Exception {
        StandInGateway.register("common.getParams", params("[{\"linker\":\"http://pages.example/1\"},"
                + "{\"linker\":\"http://pages.example/2\"},{\"linker\":\"http://pages.example/3\"}]"));
        // App.launch opens the start screen, whose item button leads to ContrastActivity.
        Start.click(App.launch(), R.id.itembtn);
        ContrastActivity contrast = App.follow(ContrastActivity.class);
        WebView web = contrast.findViewById(R.id.ID_V_WEB);
        // The first linker of the three is loaded first; the second header button switches to the
        // second.
        App.waitFor("the first page", () -> "http://pages.example/1".equals(shadowOf(web).getLastLoadedUrl()));
        Start.click(contrast, R.id.head_menu2);
        assertEquals("http://pages.example/2", shadowOf(web).getLastLoadedUrl());
        // The pages come from the params entry named agreement.
        assertEquals("agreement", Start.sent("common.getParams", "obj", "help").get("name"));
    }

    @Test
    public void aHospitalIsFoundByName() throws Exception {
        Start.registerHospitals();
        StandInGateway.register("common.searchHospitals", "{\"value\":[{\"id\":9,\"name\":\"肿瘤医院\",\"province\":\"上海\","
                + "\"city\":\"上海市\"}]}");
        // Hospital selection is reached from the sign-up screen, with Start.registerHospitals
        // supplying its lists.
        Start.click(Start.signUp(), R.id.hospitalview);
        SelectHospitalActivity select = App.follow(SelectHospitalActivity.class);
        // Clicking the search field opens the separate SearchActivity.
        Start.click(select, R.id.searchEdit);
        SearchActivity search = App.follow(SearchActivity.class);
        Start.type(search, R.id.searchEdit, "肿瘤");
        ListView results = search.findViewById(R.id.listview1);
        App.waitFor("the results", () -> results.getAdapter().getCount() == 1);
        // The typed text is sent as keywords.
        assertEquals("肿瘤", Start.sent("common.searchHospitals").get("keywords"));
        results.performItemClick(null, 0, 0);
        // Picking the result stores hospital 9 under hospitalId and closes the search.
        assertEquals(9, SharedDataStore.getInstance().readLong("hospitalId"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void theTestScreensPickerReportsThePick() throws Exception {
        App.start();
        // Direct: no class of the app starts TestActivity; only the host can (it is declared in the manifest).
        TestActivity test = App.open(TestActivity.class, new Intent());
        Start.click(test, R.id.btn1);
        AlertDialog picker = (AlertDialog) App.dialog();
        NumberPicker first = firstPicker(picker.getWindow().getDecorView());
        // The picker starts at 1.
        assertEquals(1, first.getValue());
        // Setting 4 and confirming toasts 5, so the reported pick is one more than the picker's
        // value.
        first.setValue(4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitToast("5");
    }

    /**
     * Depth-first search from view that returns the first NumberPicker met, checking a view before
     * its children, or null when the tree has none. The loop condition tests for ViewGroup on
     * every pass, so a leaf view skips the loop and returns null.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
