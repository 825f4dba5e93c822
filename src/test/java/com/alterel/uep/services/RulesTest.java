/*
 * Checks rules the order and purchase code must keep. After a confirm, the order list reloads from
 * page 1 without losing rows. A team order shows only this doctor's share. A refund the server
 * refuses keeps its photo for a single retry. The purchase cache asks only for records newer than
 * the newest it holds. Replies are registered per method, and the refund test first registers an
 * error reply.
 */
package com.alterel.uep.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alterel.uep.activity.MyServiceActivity;
import com.alterel.uep.cache.PurchaseServiceCache;
import com.alterel.uep.chargeservice.activity.ChargeServiceActivity;
import com.alterel.uep.chargeservice.activity.RefundingMoneyActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The rules the jobs rest on: paging after a change, retrying a refund, the purchases kept for the service dates. */
public class RulesTest extends Services {

    @Test
    public void confirmingAnOrderReloadsTheFirstPageAndTeamOrdersShowTheDoctorsShare() {
        // A team order (sku type 7) lists per-doctor shares in its skuDetail. The row must show
        // this doctor's integral 1234 as ￥12.34, that is, divided by 100.
        String team = "{\"id\":99,\"userId\":502,\"username\":\"李四\",\"name\":\"会诊\",\"skuType\":7,\"status\":14,\"receiverUserId\":7,"
                + "\"skuDetail\":\"{\\\"list\\\":[{\\\"userId\\\":" + App.DOCTOR_ID + ",\\\"integral\\\":1234}]}\"}";
        String page = OrderTest.orders(1, 19, 6, 3);
        // Cutting the closing "]}" from 19 ordinary orders and appending the team order gives a
        // 20-order page with the team order last.
        register("order.getOrdersByDr", page.substring(0, page.length() - 2) + "," + team + "]}");
        register("order.processOrder", "{\"response\":{\"resultCode\":0}}");
        MyServiceActivity service = fromMy(R.id.service_ly, MyServiceActivity.class);
        App.tap(service, R.id.all_order_textView);
        ChargeServiceActivity charge = App.follow(ChargeServiceActivity.class);
        App.waitFor("orders", () -> charge.findViewById(R.id.listView1) != null && rows(charge.findViewById(R.id.listView1)) == 20);
        ListView list = charge.findViewById(R.id.listView1);
        // Row 20 is attached only once the list is scrolled near its end.
        list.setSelection(list.getCount() - 2);
        App.idle();
        View teamRow = list.getChildAt(20 - list.getFirstVisiblePosition());
        assertEquals("￥12.34", App.text(teamRow, R.id.order_price));

        list.setSelection(0);
        App.idle();
        int before = calls("order.getOrdersByDr").size();
        // Confirming the status 3 order in row 1 sends status 12. The list must then ask for page
        // 1 again and show the same 20 rows, not an appended or shorter page.
        list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.button1).performClick();
        App.dialog().findViewById(R.id.right_btn).performClick();
        assertEquals("12", sent("order.processOrder").get("status"));
        App.waitFor("reload", () -> calls("order.getOrdersByDr").size() > before);
        assertEquals(1, json(sent("order.getOrdersByDr").get("orderQuery")).optInt("currentPage"));
        App.waitFor("same page", () -> rows(list) == 20);
    }

    @Test
    public void aRefundRefusedByTheServerKeepsItsPhotosForTheRetry() throws Exception {
        // The first refund request fails with status 500, and its message must surface as a toast.
        StandInGateway.registerError("order.processOrder", 500, "系统繁忙");
        App.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Rule test, direct start: RefundingMoneyActivity's one starter is the patient's order view, which nothing starts (OrderTest).
        RefundingMoneyActivity refund = App.open(RefundingMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundingMoneyActivity.class).putExtra("orderId", 3L).putExtra("price", 3000));
        App.tap(refund, R.id.upload_btn_view);
        choose(0);
        Intent camera = shadowOf(refund).getNextStartedActivity();
        // A one-byte photo is written to the capture output, so the refund has exactly one image.
        Files.write(new File(Uri.parse(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString()).getPath()).toPath(), new byte[]{7});
        shadowOf(refund).receiveResult(camera, Activity.RESULT_OK, null);
        App.type(refund, R.id.editText1, "重复付款");
        App.tap(refund, R.id.topbar_rightbtn);
        waitToast("系统繁忙");

        register("order.processOrder", "{\"response\":{\"resultCode\":0}}");
        App.tap(refund, R.id.topbar_rightbtn);
        // Exactly two requests are expected: the failure and the retry. The retry must send the
        // one photo once, and the screen must still show a single thumbnail.
        App.waitFor("retry", () -> calls("order.processOrder").size() == 2);
        assertEquals(1, json(sent("order.processOrder").get("customParams")).getJSONArray("images").length());
        assertEquals(1, ((ViewGroup) refund.findViewById(R.id.image_view)).getChildCount());
    }

    @Test
    public void purchasesAreKeptAndTheNextSyncAsksOnlyForNewerOnes() throws Exception {
        register("order.getPurchaseServices4Dr", "{\"value\":[{\"userId\":501,\"spuType\":1,\"serviceEndDate\":1700000000000,\"gmtModified\":1600000000000}]}");
        // The first refresh sends gmtModified 0 and caches the record under userId 501 and spuType
        // 1.
        PurchaseServiceCache.getInstance().refreshPurchaseServices();
        assertEquals(1700000000000L, PurchaseServiceCache.getInstance().getPurchaseService(501, 1).serviceEndDate);
        assertEquals(0, json(sent("order.getPurchaseServices4Dr").get("purchaseServiceReq")).getLong("gmtModified"));
        // The second refresh sends the newest gmtModified it holds, 1600000000000, so it asks only
        // for newer purchases.
        PurchaseServiceCache.getInstance().refreshPurchaseServices();
        assertEquals(1600000000000L, json(sent("order.getPurchaseServices4Dr").get("purchaseServiceReq")).getLong("gmtModified"));
    }
}
