/*
 * Walks the sign-up path screen by screen: the SMS code and registration on RegisterActivity, then
 * the profile on RegisterDetailActivity. After that come the hospital choice on
 * SelectHospitalActivity and the licence upload on RegisterPhotoActivity. The Start helpers chain
 * these steps, so each test can begin at its own screen. Every step's request is read back from
 * StandInGateway, and its stored outcome from SharedDataStore.
 */
package com.alterel.uep.start;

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
    /**
     * Every test reaches the profile screen, which loads the doctor and saves changes, so both
     * replies are set up front.
     */
    @Before
    public void setUp() throws Exception {
        App.gateway();
        StandInGateway.register("doctor.getDoctorInfo", Start.DOCTOR);
        StandInGateway.register("doctor.updateDoctorInfo", Start.TRUE);
    }

    @Test
    public void aDoctorSignsUpWithAnSmsCode() throws Exception {
        StandInGateway.register("common.sendSmsCaptcha", Start.TRUE);
        RegisterActivity register = Start.signUpScreen();
        // A seven-digit phone is refused with a toast before any code is asked for.
        Start.type(register, R.id.phone, "1380000");
        Start.click(register, R.id.codebtn);
        App.waitToast(register.getString(R.string.please_right_phone));

        Start.type(register, R.id.phone, App.PHONE);
        Start.click(register, R.id.codebtn);
        App.waitToast(register.getString(R.string.getcodeOK));
        assertEquals(App.PHONE, Start.sent("common.sendSmsCaptcha").get("phoneNumber"));

        // Start.signUp fills in the name, code 2468 and password secret1 on this same screen, and
        // types the phone once more.
        Start.signUp(register);
        Map<String, String> sent = Start.sent("doctor.doRegister");
        assertEquals("王医生", sent.get("name"));
        assertEquals("2468", sent.get("captcha"));
        assertEquals(Start.md5("secret1"), sent.get("password"));
        assertEquals(Start.md5("secret1"), SharedDataStore.getInstance().getPassword());
        assertEquals("new-token", SharedDataStore.getInstance().getUserToken());
    }

    @Test
    public void theProfileIsCompletedOnceAHospitalIsChosen() throws Exception {
        Start.registerHospitals();
        RegisterDetailActivity detail = Start.signUp();
        // Once loaded, the profile shows the post title from Start.DOCTOR. Without a hospital,
        // next is refused with a toast.
        App.waitFor("the profile", () -> "主任医师".equals(Start.text(detail, R.id.title)));
        Start.click(detail, R.id.nextbtn);
        App.waitToast("请选择您所在的医院");

        Start.chooseHospital(detail);
        assertEquals("华山医院", Start.text(detail, R.id.hospital));
        Start.click(detail, R.id.nextbtn);
        App.follow(RegisterPhotoActivity.class);
        // The saved profile carries hospital id 7 and the province from registerHospitals, plus
        // the department from Start.DOCTOR.
        JSONObject info = new JSONObject(Start.sent("doctor.updateDoctorInfo").get("doctorInfoEntity"));
        assertEquals(7, info.getLong("hospitalId"));
        assertEquals("肿瘤科", info.getString("room"));
        assertEquals("上海", info.getString("province"));
    }

    @Test
    public void aHospitalIsChosenByProvinceAndCity() throws Exception {
        Start.registerHospitals();
        RegisterDetailActivity detail = Start.signUp();
        Start.click(detail, R.id.hospitalview);
        SelectHospitalActivity select = App.follow(SelectHospitalActivity.class);
        ListView provinces = select.findViewById(R.id.province_listview);
        ListView cities = select.findViewById(R.id.city_listview);
        ListView hospitals = select.findViewById(R.id.hospital_listview);
        // Waiting for one hospital row means the first load has finished; settle lets the lists'
        // remaining work run before the taps.
        App.waitFor("the lists", () -> hospitals.getAdapter().getCount() == 1);
        App.settle();

        // Row 1 is the second registered province, and tapping it asks for that province's cities.
        provinces.performItemClick(null, 1, 1);
        Start.sent("common.getCities", "province", "上海");
        App.settle();
        cities.performItemClick(null, 0, 0);
        // The hospital request carries both the province and the city picked.
        assertEquals("上海市", Start.sent("common.getHospitals", "province", "上海").get("city"));
        hospitals.performItemClick(null, 0, 0);
        // Picking a hospital writes its id and name to SharedDataStore and closes the screen with
        // RESULT_OK.
        assertEquals(7, SharedDataStore.getInstance().readLong("hospitalId"));
        assertEquals("华山医院", SharedDataStore.getInstance().readString("hospital"));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    @Test
    public void theLicencePhotoPickedFromTheSheetIsUploaded() throws Exception {
        RegisterPhotoActivity photo = Start.profileDone();
        Start.click(photo, R.id.nextbtn);
        // Next with no photo is refused with a dialog, not a toast.
        assertEquals("请上传您的证件图片", Start.dialogText());

        Start.click(photo, R.id.photo_v);
        // Row 1 of the sheet opens the gallery through ACTION_PICK, and the test hands back
        // Start.picture as its result.
        Start.pickFromSheet(1);
        Intent gallery = Start.startedAction(Intent.ACTION_PICK);
        shadowOf(photo).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Start.picture()));
        Start.click(photo, R.id.nextbtn);
        App.follow(RegisterOKActivity.class);
        String key = new JSONObject(Start.sent("doctor.updateDoctorInfo").get("doctorInfoEntity")).getString("credentialsUrl");
        // The uploaded photo's key sits under attachment/, and the file exists under the app's oss
        // folder at that key.
        assertTrue(key.startsWith("attachment/"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/example-bucket/" + key).exists());
    }
}
