/*
 * Exercises the doctor's order screens: the order list with its filter tabs and page-by-page
 * loading, an order's detail, the phone conference and chat a row starts, and accepting, refunding
 * and refusing from the patient's order view. order() and orders() build the JSON replies.
 * ordersList() opens the list with one full page of 20 and keeps the screen in the charge field,
 * and query() reads back the paging and filter values the list last sent. Every status change is
 * checked through the status and remarks it sends to order.processOrder.
 */
package com.alterel.uep.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.MyServiceActivity;
import com.alterel.uep.activity.OrderDetailActivity;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.chargeservice.activity.ChargeServiceActivity;
import com.alterel.uep.chargeservice.activity.RefundingMoneyActivity;
import com.alterel.uep.chargeservice.activity.RefuseDescActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The orders with the list's load-more, an order's detail, the call and the chat it offers. */
public class OrderTest extends Services {

    /**
     * Builds one order as JSON. skuDetail is itself a JSON string nested inside, hence the doubly
     * escaped quotes. userId 501 and username 张三 are the patient that the call, chat and detail
     * checks expect.
     */
    static String order(long id, int skuType, int status) {
        return "{\"id\":" + id + ",\"userId\":501,\"username\":\"张三\",\"name\":\"服务" + id + "\",\"skuType\":" + skuType
                + ",\"status\":" + status + ",\"receiverUserId\":" + App.DOCTOR_ID + ",\"receiverUsername\":\"王医生\"" + ",\"totalPayment\":3000,\"gmtCreate\":1500000000"
                + ",\"skuDetail\":\"{\\\"description\\\":\\\"电话咨询一次\\\"}\"}";
    }

    /**
     * Joins count orders with consecutive ids starting at first. For example, orders(1, 20, 6, 3)
     * gives ids 1 to 20, all of sku type 6 and status 3.
     */
    static String orders(long first, int count, int skuType, int status) {
        StringBuilder list = new StringBuilder("{\"value\":[");
        for (int i = 0; i < count; i++) {
            list.append(i == 0 ? "" : ",").append(order(first + i, skuType, status));
        }
        return list.append("]}").toString();
    }

    /**
     * Set by ordersList() and talksWithThePatientOfAnOrder() so tests can reach the list screen's
     * own views after the helper returns.
     */
    ChargeServiceActivity charge;

    ListView ordersList() {
        // Twenty orders make a full first page, and the wait below checks that all 20 rows
        // arrived.
        register("order.getOrdersByDr", orders(1, 20, 6, 3));
        MyServiceActivity service = fromMy(R.id.service_ly, MyServiceActivity.class);
        App.tap(service, R.id.all_order_textView);
        charge = App.follow(ChargeServiceActivity.class);
        App.waitFor("orders", () -> charge.findViewById(R.id.listView1) != null
                && rows(charge.findViewById(R.id.listView1)) == 20);
        return charge.findViewById(R.id.listView1);
    }

    /**
     * Parses the orderQuery parameter of the most recent order.getOrdersByDr request.
     */
    static JSONObject query() {
        return json(sent("order.getOrdersByDr").get("orderQuery"));
    }

    @Test
    public void listFiltersAndLoadsMoreAtItsEnd() {
        ListView list = ordersList();
        assertEquals(1, query().optInt("currentPage"));
        int first = calls("order.getOrdersByDr").size();
        // Switching filter tab restarts paging: the new request has eventType 2 and page 1.
        App.tap(charge, R.id.sort_view2);
        App.waitFor("sorted", () -> calls("order.getOrdersByDr").size() > first);
        assertEquals(2, query().optInt("eventType"));
        assertEquals(1, query().optInt("currentPage"));
        App.waitFor("page 1", () -> rows(list) == 20);

        // Ids starting at 101 keep the second page's orders distinct from the first page's.
        register("order.getOrdersByDr", orders(101, 20, 6, 3));
        int before = calls("order.getOrdersByDr").size();
        // Scrolling to the second-last position reaches the end of the list. That triggers a
        // request for page 2 with the same filter, and its 20 rows are appended for 40 in all.
        list.setSelection(list.getCount() - 2);
        App.waitFor("load more", () -> calls("order.getOrdersByDr").size() > before);
        assertEquals(2, query().optInt("currentPage"));
        assertEquals(2, query().optInt("eventType"));
        App.waitFor("page 2 appended", () -> rows(list) == 40);

        // With an empty reply, a filter tab shows the no-orders tip instead of rows.
        register("order.getOrdersByDr", "{\"value\":[]}");
        App.tap(charge, R.id.sort_view4);
        waitText(charge, R.id.default_text_tip, "没有新订单");
    }

    @Test
    public void keepsTheOrdersWhenLoadMoreFindsNoMore() {
        ListView list = ordersList();
        // An empty load-more reply must leave the list visible with its 20 rows, rather than
        // switching to the empty tip.
        register("order.getOrdersByDr", "{\"value\":[]}");
        int before = calls("order.getOrdersByDr").size();
        list.setSelection(list.getCount() - 2);
        App.waitFor("load more", () -> calls("order.getOrdersByDr").size() > before);
        App.settle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(20, rows(list));
    }

    @Test
    public void aReboundStatusLabelConfirmsNoOtherOrder() {
        ListView list = ordersList();
        // Status 12 rows carry the waiting-for-patient label on button1. Position 1 is the first
        // order, after the list's leading view.
        register("order.getOrdersByDr", orders(101, 20, 6, 12));
        App.tap(charge, R.id.sort_view2);
        App.waitFor("waiting orders", () -> "等待患者确认".equals(App.text(list.getChildAt(1 - list.getFirstVisiblePosition()), R.id.button1)));
        // performClick is true only when a listener ran: the confirm of an order the row showed before.
        assertFalse(list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.button1).performClick());
    }

    @Test
    public void detailConfirmsAndCallsThePatient() {
        ListView list = ordersList();
        // The top bar's left button is a visible back button labelled 返回.
        View back = charge.findViewById(R.id.topbar_leftbtn);
        assertEquals("返回", App.text(back, R.id.topbar_leftbtn));
        assertTrue(back.isShown());
        register("doctor.getPatientDetails", "{\"userId\":501,\"name\":\"张三\",\"phoneNumber\":\"13900000501\"}");
        register("conference.createConference", "{\"value\":true}");
        // getChildAt returns only attached rows, so pending UI work is flushed before reading row
        // 1.
        App.idle();
        View row = list.getChildAt(1 - list.getFirstVisiblePosition());
        // button2 starts a conference for order 1. Its member list holds both the patient's number
        // from getPatientDetails and App.PHONE. Its name joins username and receiverUsername,
        // giving 电话咨询张三-王医生.
        row.findViewById(R.id.button2).performClick();
        Map<String, String> conference = sent("conference.createConference");
        assertEquals("1", conference.get("orderId"));
        assertTrue(conference.get("list").contains("13900000501"));
        assertTrue(conference.get("list").contains(App.PHONE));
        assertEquals("电话咨询张三-王医生", conference.get("conferenceName"));

        register("doctor.getOrderEvaluation", "{\"score\":5,\"content\":\"很好\"}");
        // The detail screen reloads its order by id, so a one-order reply is registered and the
        // query is checked for orderId 1.
        register("order.getOrdersByDr", "{\"value\":[" + order(1, 6, 3) + "]}");
        register("order.processOrder", "{\"response\":{\"resultCode\":0}}");
        row.findViewById(R.id.cell_root_view).performClick();
        // The started intent is captured, checked for orderId 1, and then opened by hand.
        Intent detailIntent = App.started(OrderDetailActivity.class);
        assertEquals(1, detailIntent.getLongExtra("orderId", 0));
        OrderDetailActivity detail = App.open(OrderDetailActivity.class, detailIntent);
        waitText(detail, R.id.service_desc2, "电话咨询一次");
        waitText(detail, R.id.evaluation_content, "很好");
        assertEquals("1", json(sent("order.getOrdersByDr").get("orderQuery")).optString("orderId"));
        // Once the dialog's right button is pressed, confirming moves order 1 from status 3 to 12.
        App.tap(detail, R.id.order_confirm_btn);
        App.dialog().findViewById(R.id.right_btn).performClick();
        Map<String, String> processed = sent("order.processOrder");
        assertEquals("12", processed.get("status"));
        assertEquals("1", processed.get("orderId"));
    }

    @Test
    public void talksWithThePatientOfAnOrder() {
        // One order of sku type 1, whose row offers 对话 on button1.
        register("order.getOrdersByDr", orders(1, 1, 1, 3));
        MyServiceActivity service = fromMy(R.id.service_ly, MyServiceActivity.class);
        App.tap(service, R.id.all_order_textView);
        charge = App.follow(ChargeServiceActivity.class);
        register("session.createSession", "{\"id\":77,\"type\":2}");
        App.waitFor("orders", () -> charge.findViewById(R.id.listView1) != null
                && rows(charge.findViewById(R.id.listView1)) == 1);
        ListView list = charge.findViewById(R.id.listView1);
        App.idle();
        View row = list.getChildAt(1 - list.getFirstVisiblePosition());
        assertEquals("对话", App.text(row, R.id.button1));
        // Tapping the chat button creates a session for the order's userId 501 and opens the chat
        // list with the returned session id 77.
        row.findViewById(R.id.button1).performClick();
        assertEquals("501", sent("session.createSession").get("patientId"));
        Intent chat = App.started(ChatListActivity.class);
        assertEquals(77, chat.getLongExtra("sessionId", 0));
    }

    @Test
    public void acceptsRefusesAndRefundsFromThePatientsOrderView() throws Exception {
        App.start();
        // Direct start: no screen starts PatientDetailActivity with type PATIENTORDER and an orderEntity (no caller puts either).
        Intent view = new Intent(RuntimeEnvironment.getApplication(), PatientDetailActivity.class)
                .putExtra("id", 501L).putExtra("type", "PATIENTORDER").putExtra("orderEntity", order(1, 6, 3));
        PatientDetailActivity patient = App.open(PatientDetailActivity.class, view);
        // The reply also carries the order back in status 5, the same status the accept sends.
        register("order.processOrder", "{\"response\":{\"resultCode\":0},\"orderEntity\":" + order(1, 6, 5) + "}");
        App.tap(patient, R.id.order_accept_btn);
        assertEquals("5", sent("order.processOrder").get("status"));
        waitToast("操作成功");

        // Cancelling the accepted order opens the refund screen, which refuses to submit without a
        // description.
        App.tap(patient, R.id.order_cancel_btn);
        RefundingMoneyActivity refund = App.follow(RefundingMoneyActivity.class);
        App.tap(refund, R.id.topbar_rightbtn);
        waitToast("请填写退款说明");
        // External storage is marked mounted before the upload. Option 0 starts a capture whose
        // EXTRA_OUTPUT names the file the test then fills.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        App.tap(refund, R.id.upload_btn_view);
        choose(0);
        Intent camera = shadowOf(refund).getNextStartedActivity();
        File photo = new File(Uri.parse(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString()).getPath());
        Files.write(photo.toPath(), "退款照片".getBytes("UTF-8"));
        // The photo lives in the EXTRA_OUTPUT file, so the result carries no data intent.
        shadowOf(refund).receiveResult(camera, Activity.RESULT_OK, null);
        App.type(refund, R.id.editText1, "患者要求退款");
        int before = calls("order.processOrder").size();
        App.tap(refund, R.id.topbar_rightbtn);
        App.waitFor("refund", () -> calls("order.processOrder").size() > before);
        Map<String, String> refunded = sent("order.processOrder");
        // A refund sends status 7 and puts the description both in remarks and in descp of
        // customParams. images[0] of customParams is the key of an object holding the photo's
        // bytes.
        assertEquals("7", refunded.get("status"));
        assertEquals("患者要求退款", refunded.get("remarks"));
        JSONObject custom = json(refunded.get("customParams"));
        assertEquals("患者要求退款", custom.getString("descp"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(ossObject(custom.getJSONArray("images").getString(0)).toPath()));
        waitToast("操作完成");

        // A copy of the first intent, carrying order 2 in status 3, tests the refusal on an order
        // that has not been accepted.
        Intent refuseView = new Intent(view).putExtra("orderEntity", order(2, 6, 3));
        patient = App.open(PatientDetailActivity.class, refuseView);
        App.tap(patient, R.id.order_refuse_btn);
        RefuseDescActivity refuse = App.follow(RefuseDescActivity.class);
        App.tap(refuse, R.id.topbar_rightbtn);
        waitToast("请填写一个原因");
        // The ticked reason's text goes before the typed one: 不在专业范围内 followed by 已转诊 gives the
        // remarks checked below, sent with status 6 for order 2.
        refuse.findViewById(R.id.checkBox2).performClick();
        App.type(refuse, R.id.editText1, "已转诊");
        int refunds = calls("order.processOrder").size();
        App.tap(refuse, R.id.topbar_rightbtn);
        App.waitFor("refusal", () -> calls("order.processOrder").size() > refunds);
        Map<String, String> refused = sent("order.processOrder");
        assertEquals("6", refused.get("status"));
        assertEquals("2", refused.get("orderId"));
        assertEquals("不在专业范围内已转诊", refused.get("remarks"));
        waitToast("操作完成");
    }
}
