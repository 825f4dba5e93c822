/*
 * Tests of patient records. They check the create form's rules on name and phone, attach a photo
 * through the result of the photo picker, and inspect the JSON sent for a new or updated record.
 * The last test checks that a refused update leaves the edit form open. setUp registers one
 * patient of the doctor's own, which the edit tests open through his detail.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alterel.uep.activity.CreatePatientActivity;
import com.alterel.uep.activity.EditPatientActivity;
import com.alterel.uep.activity.MultiPhotoSelectActivity;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** A patient record created with a photo, and edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientRecordTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"));
    }

    @Test
    public void createsARecordWithAPhoto() throws Exception {
        StandInGateway.register("doctor.addPatientRecord", "{\"value\":true}");
        // The tab's top right button opens a menu, and its "创建患者档案" item opens the create form.
        App.tap(Patients.patientsTab(), R.id.topbar_rightbtn);
        Patients.choose("创建患者档案");
        CreatePatientActivity create = App.follow(CreatePatientActivity.class);
        // Saving the empty form is refused first for the missing name.
        App.tap(create, R.id.topbar_rightbtn);
        Patients.toast("请输入患者姓名");
        App.type(create, R.id.name, "赵六");
        // Seven digits are refused as a phone number, even with a name given.
        App.type(create, R.id.phone, "1391234");
        App.tap(create, R.id.topbar_rightbtn);
        Patients.toast("请输入正确的手机号码");
        App.type(create, R.id.phone, "13912345678");
        App.type(create, R.id.doctor_advice, "建议复查");
        App.tap(create, R.id.iv_add);
        Patients.choose("从相册选择");
        // Only the file's path reaches the form. Its three bytes just make it a readable,
        // non-empty file.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // Hands the form the result of the multi-photo screen it started, with the photo paths
        // under "imgList".
        Patients.result(create, MultiPhotoSelectActivity.class, new Intent().putStringArrayListExtra("imgList", photos));
        App.tap(create, R.id.topbar_rightbtn);
        Map<String, String> sent = Patients.sent("doctor.addPatientRecord");
        assertTrue(sent.get("patientEntity"), sent.get("patientEntity").contains("\"name\":\"赵六\""));
        assertTrue(sent.get("patientEntity").contains("13912345678"));
        // The Java source's four backslashes make a regex that matches one literal backslash. That
        // matches the escaped slash in "attachment\/" inside the JSON. The photo is sent under a
        // name of hex digits and dashes, not the temp file's name, and it comes before the advice
        // text.
        assertTrue(sent.get("advices"), sent.get("advices").matches(".*attachment\\\\/[-0-9a-f]+\\.jpg.*建议复查.*"));
        Patients.toast("患者档案添加成功");
        // After a successful save the form finishes. The test waits because this happens after the
        // answer arrives.
        App.waitFor("closed", create::isFinishing);
    }

    @Test
    public void editsAnArchivedRecord() throws Exception {
        // The details carry type 3, unlike the type 1 used by the detail tests.
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 3));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        StandInGateway.register("doctor.updatePatientRecord", "{\"value\":true}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.patient_edit);
        EditPatientActivity edit = App.follow(EditPatientActivity.class);
        // The test waits until the loaded details have filled the phone field before typing over
        // it.
        App.waitFor("details", () -> "13912345678".equals(App.text(edit.getWindow().getDecorView(), R.id.phone)));
        App.type(edit, R.id.phone, "1391234");
        App.tap(edit, R.id.topbar_rightbtn);
        // A seven-digit phone is refused on save, just as in the create form.
        Patients.toast("请输入正确的手机号码");
        App.type(edit, R.id.name, "张三丰");
        App.type(edit, R.id.phone, "13800001111");
        App.tap(edit, R.id.topbar_rightbtn);
        Map<String, String> sent = Patients.sent("doctor.updatePatientRecord");
        // The update names the patient by patientUserId, taken from the details' userId 501.
        assertEquals("501", sent.get("patientUserId"));
        assertTrue(sent.get("patientEntity").contains("\"name\":\"张三丰\""));
        Patients.toast("患者档案更新成功");
    }

    @Test
    public void keepsTheFormOpenWhenTheUpdateIsRefused() throws Exception {
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 3));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        // An answer of value false is a refusal, not a failed request.
        StandInGateway.register("doctor.updatePatientRecord", "{\"value\":false}");
        App.tap(Patients.detail(Patients.patientsTab(), "张三"), R.id.patient_edit);
        EditPatientActivity edit = App.follow(EditPatientActivity.class);
        App.waitFor("details", () -> "13912345678".equals(App.text(edit.getWindow().getDecorView(), R.id.phone)));
        App.type(edit, R.id.name, "张三丰");
        App.tap(edit, R.id.topbar_rightbtn);
        Patients.toast("患者档案更新失败");
        // The form stays open after the refusal, so the typed changes are kept.
        assertFalse(edit.isFinishing());
    }
}
