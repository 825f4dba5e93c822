/*
 * Checks the phone-consultation setting reached from tab 4's service entry. It loads the product
 * price and the stored on/off state, and hides the price field while the switch is off. It refuses
 * a paid setting with no price, then saves the SKU and the switch in two gateway calls.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alterel.uep.activity.CallServiceSettingActivity;
import com.alterel.uep.activity.MyServiceActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone-consultation service setting. */
@RunWith(RobolectricTestRunner.class)
public class CallServiceTest extends Colleagues {
    @Test
    public void opensThePaidPhoneConsultationAtTheTypedPrice() throws Exception {
        StandInGateway.register("doctor.getDoctorInfo", "{\"status\":2,\"telephoneConsultingSet\":1,\"dbEntity\":{\"id\":" + App.DOCTOR_ID
                + ",\"name\":\"" + App.DOCTOR_NAME + "\"}}");
        StandInGateway.register("product.getSpuInfo", "{\"id\":5,\"price\":3000,\"name\":\"电话咨询\"}");
        StandInGateway.register("product.addOrUpdateSku", "{\"value\":true}");
        StandInGateway.register("doctor.telephoneConsultingSet", "{\"value\":true}");
        MyServiceActivity services = myTab(MyServiceActivity.class, R.id.service_ly, false);
        CallServiceSettingActivity setting = follow(CallServiceSettingActivity.class, services, R.id.call_service_view);
        // The stored price is in hundredths: 3000 shows as 30, and a typed 50 goes out as 5000.
        App.waitFor("product price", () -> "30".equals(App.text(setting.getWindow().getDecorView(), R.id.editText1)));

        // telephoneConsultingSet 1 in the doctor info starts the switch checked.
        App.waitFor("the setting as stored", () -> ((android.widget.Switch) setting.findViewById(R.id.switch_btn)).isChecked());
        setting.findViewById(R.id.switch_btn).performClick();
        assertTrue(!setting.findViewById(R.id.price_view).isShown());
        setting.findViewById(R.id.switch_btn).performClick();
        assertTrue(setting.findViewById(R.id.price_view).isShown());
        // With the switch on and the price emptied, saving is refused with a toast and no SKU
        // call.
        App.type(setting, R.id.editText1, "");
        click(setting, R.id.topbar_rightbtn);
        waitToast("您开启了收费模式，请设置服务价格");
        App.type(setting, R.id.editText1, "50");
        click(setting, R.id.topbar_rightbtn);
        String sku = sent("product.addOrUpdateSku").get("skuEntity");
        assertTrue(sku, sku.contains("\"price\":5000") && sku.contains("\"spuId\":5"));
        // The SKU is sent with type 0 and spuId 5, taken from the loaded product. The switch goes
        // out separately as status 1.
        assertEquals("0", sent("product.addOrUpdateSku").get("type"));
        assertEquals("1", sent("doctor.telephoneConsultingSet").get("status"));
        waitToast("服务设置成功");
    }
}
