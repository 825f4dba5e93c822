/*
 * Checks that the price of a paid question is saved only once the service behind it is known.
 * setUp registers an empty SKU list, a service with id 81 and type 8, one recent order and a
 * successful save. Each test reaches the question screen from the sessions tab, waits for the
 * service lookup to be made and settled, then taps the top-bar save. The first test expects the
 * price sent in hundredths; the second expects no save at all when the service lookup fails.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alterel.uep.activity.PatientQuestionActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** The price of a paid question. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuestionPriceTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        StandInGateway.register("product.getSkuInfoByUserId", "{\"value\":[]}");
        StandInGateway.register("product.getSpuInfo", "{\"id\":81,\"type\":8,\"name\":\"图文咨询\",\"description\":\"一问一答\"}");
        // The order's creation time is the current clock, so it always counts as recent.
        StandInGateway.register("order.getOrdersExt2", "{\"value\":[{\"id\":91,\"username\":\"张三\",\"status\":5,\"gmtCreate\":"
                + System.currentTimeMillis() + "}]}");
        StandInGateway.register("product.addOrUpdateSku", "{\"value\":true}");
    }

    @Test
    public void setsThePrice() throws Exception {
        // Tab "1" of the started main screen holds the sessions view; its button only exists once
        // that view has loaded, hence the wait on the next line.
        android.app.Activity sessions = App.start().getLocalActivityManager().getActivity("1");
        App.waitFor("sessions", () -> sessions.findViewById(R.id.patient_question_btn) != null);
        App.tap(sessions, R.id.patient_question_btn);
        PatientQuestionActivity question = App.follow(PatientQuestionActivity.class);
        // The SKU lookup must ask for type 8, matching the registered service type.
        assertEquals("8", Patients.sent("product.getSkuInfoByUserId").get("type"));
        Patients.assertShown(question, "张三");
        // Waiting for the getSpuInfo call and then settling lets its response be handled before
        // the first save tap.
        App.waitFor("spu", () -> !Patients.calls("product.getSpuInfo").isEmpty());
        App.settle();
        App.tap(question, R.id.topbar_rightbtn);
        // With no price typed, the save is refused with the must-be-above-zero toast.
        Patients.toast("价格必须大于0");
        App.type(question, R.id.editText1, "15");
        Patients.tapAgain(question, R.id.topbar_rightbtn);
        Map<String, String> sent = Patients.sent("product.addOrUpdateSku");
        assertEquals("0", sent.get("type"));
        // The typed 15 is sent as price 1500, a hundredfold scale, and the SKU is tied to spuId 81
        // from the service lookup.
        assertTrue(sent.get("skuEntity"), sent.get("skuEntity").contains("\"price\":1500") && sent.get("skuEntity").contains("\"spuId\":81"));
        Patients.toast("设置成功");
    }

    @Test
    public void sendsNoPriceWhileTheServiceIsUnknown() throws Exception {
        // With getSpuInfo answering 500 the service id is never learned, so even a valid price
        // must not lead to addOrUpdateSku.
        StandInGateway.registerError("product.getSpuInfo", 500, "系统繁忙");
        android.app.Activity sessions = App.start().getLocalActivityManager().getActivity("1");
        App.waitFor("sessions", () -> sessions.findViewById(R.id.patient_question_btn) != null);
        App.tap(sessions, R.id.patient_question_btn);
        PatientQuestionActivity question = App.follow(PatientQuestionActivity.class);
        App.waitFor("spu", () -> !Patients.calls("product.getSpuInfo").isEmpty());
        App.settle();
        App.type(question, R.id.editText1, "15");
        Patients.tapAgain(question, R.id.topbar_rightbtn);
        App.settle();
        assertTrue(Patients.calls("product.addOrUpdateSku").isEmpty());
    }
}
