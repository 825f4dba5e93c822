package com.alterel.uep.area1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alterel.uep.activity.RegisterActivity;
import com.alterel.uep.activity.RegisterDetailActivity;
import com.alterel.uep.activity.RegisterOKActivity;
import com.alterel.uep.activity.RegisterPhotoActivity;
import com.alterel.uep.activity.SelectHospitalActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.SharedDataStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

/** Sign up with an SMS code, complete the profile, choose the hospital, upload the licence photo. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        StandInGateway.register("doctor.getDoctorInfo", Area1.DOCTOR);
        StandInGateway.register("doctor.updateDoctorInfo", Area1.TRUE);
    }

    @Test
    public void aDoctorSignsUpWithAnSmsCode() throws Exception {
        StandInGateway.register("common.sendSmsCaptcha", Area1.TRUE);
        RegisterActivity register = Area1.signUpScreen();
        Area1.type(register, R.id.phone, "1380000");
        Area1.click(register, R.id.codebtn);
        App.waitToast(register.getString(R.string.please_right_phone));

        Area1.type(register, R.id.phone, App.PHONE);
        Area1.click(register, R.id.codebtn);
        App.waitToast(register.getString(R.string.getcodeOK));
        assertEquals(App.PHONE, Area1.sent("common.sendSmsCaptcha").get("phoneNumber"));

        Area1.signUp(register);
        Map<String, String> sent = Area1.sent("doctor.doRegister");
        assertEquals("王医生", sent.get("name"));
        assertEquals("2468", sent.get("captcha"));
        assertEquals(Area1.md5("secret1"), sent.get("password"));
        assertEquals(Area1.md5("secret1"), SharedDataStore.getInstance().getPassword());
        assertEquals("new-token", SharedDataStore.getInstance().getUserToken());
    }

    @Test
    public void theProfileIsCompletedOnceAHospitalIsChosen() throws Exception {
        Area1.registerHospitals();
        RegisterDetailActivity detail = Area1.signUp();
        App.waitFor("the profile", () -> "主任医师".equals(Area1.text(detail, R.id.title)));
        Area1.click(detail, R.id.nextbtn);
        App.waitToast("请选择您所在的医院");

        Area1.chooseHospital(detail);
        assertEquals("华山医院", Area1.text(detail, R.id.hospital));
        Area1.click(detail, R.id.nextbtn);
        App.follow(RegisterPhotoActivity.class);
        JSONObject info = new JSONObject(Area1.sent("doctor.updateDoctorInfo").get("doctorInfoEntity"));
        assertEquals(7, info.getLong("hospitalId"));
        assertEquals("肿瘤科", info.getString("room"));
        assertEquals("上海", info.getString("province"));
    }

    @Test
    public void aHospitalIsChosenByProvinceAndCity() throws Exception {
        Area1.registerHospitals();
        RegisterDetailActivity detail = Area1.signUp();
        Area1.click(detail, R.id.hospitalview);
        SelectHospitalActivity select = App.follow(SelectHospitalActivity.class);
        ListView provinces = select.findViewById(R.id.province_listview);
        ListView cities = select.findViewById(R.id.city_listview);
        ListView hospitals = select.findViewById(R.id.hospital_listview);
        App.waitFor("the lists", () -> hospitals.getAdapter().getCount() == 1);
        App.settle();

        provinces.performItemClick(null, 1, 1);
        Area1.sent("common.getCities", "province", "上海");
        App.settle();
        cities.performItemClick(null, 0, 0);
        assertEquals("上海市", Area1.sent("common.getHospitals", "province", "上海").get("city"));
        hospitals.performItemClick(null, 0, 0);
        assertEquals(7, SharedDataStore.getInstance().readLong("hospitalId"));
        assertEquals("华山医院", SharedDataStore.getInstance().readString("hospital"));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    @Test
    public void theLicencePhotoPickedFromTheSheetIsUploaded() throws Exception {
        RegisterPhotoActivity photo = Area1.profileDone();
        Area1.click(photo, R.id.nextbtn);
        assertEquals("请上传您的证件图片", Area1.dialogText());

        Area1.click(photo, R.id.photo_v);
        Area1.pickFromSheet(1);
        Intent gallery = Area1.startedAction(Intent.ACTION_PICK);
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Area1.picture()));
        Area1.click(photo, R.id.nextbtn);
        App.follow(RegisterOKActivity.class);
        String key = new JSONObject(Area1.sent("doctor.updateDoctorInfo").get("doctorInfoEntity")).getString("credentialsUrl");
        assertTrue(key.startsWith("attachment/"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/example-bucket/" + key).exists());
    }
}
