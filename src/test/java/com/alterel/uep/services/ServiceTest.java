/*
 * Walks the paid-service screens against prepared gateway answers, checking the toast each bad
 * input gets and the sku finally sent. Prices are typed in whole units and sent times 100, so
 * typing 30 sends 3000, and a stored 2000 shows as 20.00. The monthly service is set from the
 * fourth tab, a per-patient charge from a patient's detail screen reached through the second tab,
 * and custom services in AddServiceActivity, opened directly with or without a serviceInfo extra.
 * Each validation step clears one field and is fixed again before the next toast is awaited, so
 * the toasts follow the order in which the screen checks its fields.
 */
package com.alterel.uep.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Switch;

import android.widget.ListView;

import com.alterel.uep.activity.ChargeMonthSettingActivity;
import com.alterel.uep.activity.ChargeServiceSettingActivity;
import com.alterel.uep.activity.MyServiceActivity;
import com.alterel.uep.activity.MyServiceSettingActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.activity.ServicePriceAdviceActivity;
import com.alterel.uep.chargeservice.activity.AddServiceActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Paid services and their prices. */
public class ServiceTest extends Services {

    @Test
    public void monthlyServiceIsPricedWithItsFreeDays() {
        // The spu with id 5 must come back as spuId in the saved sku.
        register("product.getSpuInfoList", "{\"value\":[{\"id\":5,\"type\":1,\"name\":\"包月随访\",\"day\":30,\"description\":\"每月随访\"}]}");
        register("product.getSkuInfoByUserId", "{\"value\":[]}");
        // The param's value is a JSON array held as a string, here the three free-day choices 0, 3
        // and 7, which is why the list waits for three rows.
        register("common.getParams", "{\"value\":[{\"idx\":0,\"value\":\"[\\\"0\\\",\\\"3\\\",\\\"7\\\"]\"}]}");
        register("doctor.personChargeSet", "{\"value\":true}");
        register("product.addOrUpdateSku", "{\"value\":true}");
        MyServiceActivity service = fromMy(R.id.service_ly, MyServiceActivity.class);
        App.tap(service, R.id.month_service_ly);
        MyServiceSettingActivity setting = App.follow(MyServiceSettingActivity.class);
        ListView freeDays = setting.findViewById(R.id.listview1);
        App.waitFor("free days", () -> freeDays.getCount() == 3);
        // Saving needs the loaded spuEntity, and the field is read by reflection because nothing
        // on screen shows that it has arrived.
        App.waitFor("spu", () -> ReflectionHelpers.getField(setting, "spuEntity") != null);

        // A price of 0 is refused with the toast that asks for a price.
        App.type(setting, R.id.editText1, "0");
        App.tap(setting, R.id.topbar_rightbtn);
        waitToast("您开启了收费模式，请设置服务价格");

        // Row 2 is the third choice, 7 days, which the sku then carries as freeDay.
        tapRow(freeDays, 2);
        App.type(setting, R.id.editText1, "30");
        App.tap(setting, R.id.topbar_rightbtn);
        JSONObject sku = json(sent("product.addOrUpdateSku").get("skuEntity"));
        // 30 typed becomes 3000 sent.
        assertEquals(3000, sku.optInt("price"));
        assertEquals(7, sku.optInt("freeDay"));
        assertEquals(5, sku.optLong("spuId"));
        assertEquals("0", sent("product.addOrUpdateSku").get("type"));
        waitToast("服务设置成功");
    }

    @Test
    public void priceAdviceFillsThePrice() {
        register("product.getSpuInfoList", "{\"value\":[]}");
        // Here getParams returns a single free day, so the list has one row.
        register("common.getParams", "{\"value\":[{\"idx\":0,\"value\":\"[\\\"3\\\"]\"}]}");
        MyServiceActivity service = fromMy(R.id.service_ly, MyServiceActivity.class);
        App.tap(service, R.id.month_service_ly);
        MyServiceSettingActivity setting = App.follow(MyServiceSettingActivity.class);
        ListView freeDays = setting.findViewById(R.id.listview1);
        App.waitFor("free days", () -> freeDays.getCount() == 1);
        // The next getParams answer is a list of advised prices, which the advice screen reads.
        register("common.getParams", "{\"value\":[{\"idx\":0,\"value\":\"[{\\\"title\\\":\\\"三甲医院\\\",\\\"price\\\":50}]\"}]}");
        App.tap(setting, R.id.price_advice);
        Intent adviceIntent = App.started(ServicePriceAdviceActivity.class);
        ServicePriceAdviceActivity advice = App.open(ServicePriceAdviceActivity.class, adviceIntent);
        // The setting screen's earlier getParams calls are recorded too, so the wait looks for the
        // one named advisePrice.
        App.waitFor("advice params", () -> calls("common.getParams").stream().anyMatch(c -> "advisePrice".equals(c.params().get("name"))));
        ListView prices = advice.findViewById(R.id.listview1);
        App.waitFor("advice", () -> prices.getCount() == 1);
        App.idle();
        assertEquals("50", App.text(prices.getChildAt(0), R.id.price));
        prices.getChildAt(0).findViewById(R.id.use_btn).performClick();
        // The advice screen's result is handed back to the setting screen by hand. The use button
        // set that result, and receiving it puts 50 into the price field.
        shadowOf(setting).receiveResult(adviceIntent, shadowOf(advice).getResultCode(), shadowOf(advice).getResultIntent());
        assertEquals("50", App.text(setting.getWindow().getDecorView(), R.id.editText1));
    }

    @Test
    public void chargesOnePatientAtTheMonthlyPrice() {
        register("doctor.getPatientsByTime", "{\"value\":[{\"userId\":501,\"name\":\"张三\",\"cancer\":\"肺癌\",\"status\":0,\"type\":1}]}");
        register("doctor.getChargeStatusByUserId", "{\"status\":0}");
        register("product.getSkuInfoByUserId", "{\"value\":[]}");
        register("doctor.getPatientDetails", "{\"userId\":501,\"name\":\"张三\",\"type\":1}");
        tabs = App.start();
        App.tap(tabs, R.id.tab_button2);
        // The tab host's LocalActivityManager creates the second tab's activity, so the test reads
        // it from there once it is PatientActivityV2.
        App.waitFor("the second tab", () -> tabs.getLocalActivityManager().getCurrentActivity() instanceof PatientActivityV2);
        Activity patients = tabs.getLocalActivityManager().getCurrentActivity();
        App.waitFor("patients", () -> !calls("doctor.getPatientsByTime").isEmpty());
        App.settle();
        App.tap(patients, R.id.mypatient_sort_cancer);
        // A one-element array lets the waiting lambda store the view it found, since a lambda
        // cannot assign a local.
        View[] row = new View[1];
        App.waitFor("张三 listed", () -> (row[0] = App.find(patients.getWindow().getDecorView(), "张三")) != null);
        // find returns the view holding the name text; climbing parents up to patient_cell_view
        // reaches the row that handles the click.
        while (row[0].getId() != R.id.patient_cell_view) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();
        PatientDetailActivity patient = App.follow(PatientDetailActivity.class);
        App.waitFor("charge entry", () -> patient.findViewById(R.id.patient_question_view).isShown());
        App.tap(patient, R.id.patient_question_view);
        ChargeServiceSettingActivity charge = App.follow(ChargeServiceSettingActivity.class);
        App.waitFor("sku", () -> !calls("product.getSkuInfoByUserId").isEmpty());
        App.settle();
        // With no sku yet, saving asks for the monthly price first.
        App.tap(charge, R.id.topbar_rightbtn);
        waitToast("请先设置包月咨询的价格");

        register("product.getSpuInfo", "{\"id\":5,\"name\":\"包月随访\",\"price\":3000,\"day\":30}");
        register("product.addOrUpdateSku", "{\"value\":true}");
        App.tap(charge, R.id.service_month_price_ly);
        ChargeMonthSettingActivity month = App.follow(ChargeMonthSettingActivity.class);
        // getSpuInfo's price 3000 shows as 30, the reverse of the times-100 rule.
        waitText(month, R.id.service_price, "30");
        // Empty, then 0, then 50: each bad value has its own toast before 50 is saved.
        App.type(month, R.id.service_price, "");
        App.tap(month, R.id.topbar_rightbtn);
        waitToast("请填写价格");
        App.type(month, R.id.service_price, "0");
        App.tap(month, R.id.topbar_rightbtn);
        waitToast("价格必须大于0");
        App.type(month, R.id.service_price, "50");
        App.tap(month, R.id.topbar_rightbtn);
        JSONObject sku = json(sent("product.addOrUpdateSku").get("skuEntity"));
        // 50 typed becomes 5000 sent.
        assertEquals(5000, sku.optInt("price"));
        assertEquals(5, sku.optLong("spuId"));
        // A successful save closes the month screen.
        App.waitFor("month setting closes", month::isFinishing);

        register("product.getSkuInfoByUserId", "{\"value\":[{\"id\":9,\"spuId\":5,\"price\":5000}]}");
        register("doctor.serviceChargeSetting", "{\"value\":true}");
        // Opening the screen again with its own intent makes it fetch the sku answer registered
        // above, price 5000, which shows as 50元/月.
        charge = App.open(ChargeServiceSettingActivity.class, charge.getIntent());
        waitText(charge, R.id.service_month_price, "50元/月");
        App.settle();
        ((Switch) charge.findViewById(R.id.switch_btn)).setChecked(true);
        App.tap(charge, R.id.topbar_rightbtn);
        Map<String, String> set = sent("doctor.serviceChargeSetting");
        // patientId is the patient opened from the list, 501.
        assertEquals("501", set.get("patientId"));
        assertEquals("1", set.get("status"));
        waitToast("收费设置已开启");
    }

    @Test
    public void customServiceWithItsPicture() throws Exception {
        // choose(0) ends up on the spu with id 8: its price 2000 shows as 20.00, and spuId 8 is
        // sent. So the type 0 entry is not the first menu item.
        register("product.getSpuInfoList", "{\"value\":[{\"id\":5,\"type\":0,\"name\":\"包月随访\"},"
                + "{\"id\":8,\"type\":4,\"name\":\"专家咨询\",\"price\":2000,\"description\":\"一次咨询\",\"isTeam\":0}]}");
        register("product.addOrUpdateSku", "{\"value\":true}");
        App.start();
        // Direct start: nothing in the app starts AddServiceActivity (no AddServiceActivity.class outside its own screen), the host does.
        AddServiceActivity add = App.open(AddServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddServiceActivity.class));
        // The type picker has nothing to show until the service types have loaded.
        App.waitFor("spus", () -> ReflectionHelpers.getField(add, "spuList") != null);
        // Saving with no type picked is refused first.
        App.tap(add, R.id.topbar_rightbtn);
        waitToast("您需要选择一个服务类型");
        App.tap(add, R.id.service_type_filter_ly);
        choose(0);
        assertEquals("20.00", App.text(add.getWindow().getDecorView(), R.id.service_price));
        App.type(add, R.id.service_name, "术后随访");
        // The remaining toasts come in this order: description, price, name, then count.
        App.type(add, R.id.service_desc, "");
        App.tap(add, R.id.topbar_rightbtn);
        waitToast("好的服务需要一个好的描述，完善一下您的服务描述");
        App.type(add, R.id.service_desc, "一次咨询");
        App.type(add, R.id.service_price, "");
        App.tap(add, R.id.topbar_rightbtn);
        waitToast("请完善一下服务价格");
        App.type(add, R.id.service_price, "20.00");
        App.type(add, R.id.service_name, "");
        App.tap(add, R.id.topbar_rightbtn);
        waitToast("您的服务还没有名称，完善一下吧");
        App.type(add, R.id.service_name, "术后随访");
        App.tap(add, R.id.topbar_rightbtn);
        waitToast("您还有多少库存？完善一下吧");
        App.type(add, R.id.service_count, "10");

        // The picture goes into a file, and the gallery URI's cursor points at that path, so the
        // screen can turn the picked URI into a file.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), "服务图片".getBytes("UTF-8"));
        Uri uri = Uri.parse("content://gallery.example/images/1");
        gallery(uri, picked);
        App.tap(add, R.id.service_image);
        // Menu entry 1 starts the gallery pick. That intent is answered with the URI, and the crop
        // intent that follows gets an empty OK result.
        choose(1);
        Intent pick = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = shadowOf(add).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload finishes asynchronously and leaves the resulting URL on the image view's tag.
        App.waitFor("uploaded", () -> add.findViewById(R.id.service_image).getTag() != null);
        String icon = (String) add.findViewById(R.id.service_image).getTag();
        // The key is the tail of the URL from product/ on and lies under the doctor's id; its
        // stored object must hold the picked bytes.
        String key = icon.substring(icon.indexOf("product/"));
        assertTrue(key.startsWith("product/" + App.DOCTOR_ID + "/"));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(ossObject(key).toPath()));

        App.tap(add, R.id.topbar_rightbtn);
        JSONObject sku = json(sent("product.addOrUpdateSku").get("skuEntity"));
        assertEquals("术后随访", sku.getString("name"));
        assertEquals(2000, sku.getInt("price"));
        assertEquals(10, sku.getInt("total"));
        assertEquals(8, sku.getLong("spuId"));
        // The icon sent is the tag's value as it stands.
        assertEquals(icon, sku.getString("icon"));
        assertEquals("0", sent("product.addOrUpdateSku").get("type"));
        waitToast("服务更新成功");
    }

    /** An existing custom service, started directly as in customServiceWithItsPicture (nothing in the app starts AddServiceActivity). */
    AddServiceActivity service(int status) {
        // serviceInfo is the existing sku as JSON, and its status decides which actions the screen
        // allows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddServiceActivity.class).putExtra("serviceInfo",
                "{\"id\":31,\"spuId\":8,\"name\":\"术后随访\",\"price\":2000,\"total\":10,\"status\":" + status + "}");
        AddServiceActivity add = App.open(AddServiceActivity.class, intent);
        // The apply button gets its listener once the screen has loaded, which the test takes as
        // the sign that the spus have arrived.
        App.waitFor("spus", () -> add.findViewById(R.id.service_apply_btn).hasOnClickListeners());
        return add;
    }

    @Test
    public void customServiceIsSubmittedWithdrawnAndDeleted() {
        register("product.getSpuInfoList", "{\"value\":[{\"id\":8,\"type\":4,\"name\":\"专家咨询\"}]}");
        register("product.submitSkuAudit", "{\"value\":true}");
        register("product.updateSkuStatus", "{\"value\":true}");
        register("product.deleteSku", "{\"value\":true}");
        App.start();
        // Status 1 refuses edits, 0 can be submitted for audit, 4 can be taken down by sending
        // status 1, and 3 can be deleted after confirming.
        AddServiceActivity add = service(1);
        App.tap(add, R.id.topbar_rightbtn);
        waitToast("当前服务状态不允许修改");

        add = service(0);
        App.tap(add, R.id.service_apply_btn);
        assertEquals("31", sent("product.submitSkuAudit").get("skuId"));
        waitToast("申请审核成功，等待后台审核");

        add = service(4);
        App.tap(add, R.id.service_cancel_btn);
        assertEquals("1", sent("product.updateSkuStatus").get("status"));
        waitToast("服务下架成功");

        add = service(3);
        App.tap(add, R.id.service_delete_btn);
        // The dialog's left button confirms the delete.
        App.dialog().findViewById(R.id.left_btn).performClick();
        assertEquals("31", sent("product.deleteSku").get("skuId"));
        waitToast("服务删除成功");
    }
}
