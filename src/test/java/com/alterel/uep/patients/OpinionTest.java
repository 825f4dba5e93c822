/*
 * Drives the patient detail screen under Robolectric to check how a doctor's opinion is written,
 * edited and removed in the opinion editor. setUp registers one patient, 501 named 张三, in both the
 * patient list and the detail response. Each test then registers its own timeline responses and
 * opens the detail from the patients tab by that name. The shared submitWithPhoto helper works the
 * album chooser, types a comment and submits, so the tests differ mainly in the photo path they
 * pass and in what they expect to be sent.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alterel.uep.activity.MultiPhotoSelectActivity;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.activity.PatientDetailAddAbstract;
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

/** A doctor's opinion written with a photo, edited and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OpinionTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"));
        // The name and id here must match the list entry above, because each test finds the detail
        // by tapping 张三 and the assertions expect userId 501.
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 1));
    }

    @Test
    public void writesAnOpinionWithAPhoto() throws Exception {
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        StandInGateway.register("timeline.add", "{\"id\":55,\"templateId\":92}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.addbtn);
        PatientDetailAddAbstract opinion = App.follow(PatientDetailAddAbstract.class);
        // Submitting with neither text nor photo must be refused with the prompt toast before any
        // request goes out.
        App.tap(opinion, R.id.bt_submit);
        Patients.toast("请填写意见，或上传图片");
        // A three-byte temp file is enough to act as the picked photo; nothing in the test checks
        // its contents.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        submitWithPhoto(opinion, photo.getPath());
        String sent = Patients.sent("timeline.add").get("timelineObj");
        // The sent timeline object must name template 92, the patient 501 and the comment typed by
        // submitWithPhoto.
        assertTrue(sent, sent.contains("\"templateId\":92") && sent.contains("\"userId\":501") && sent.contains("建议化疗"));
        // In the Java literal the pattern reads attachment\\?/, so it matches the path whether or
        // not the JSON writer escaped the slash as \/, followed by a lowercase hex-and-dash name
        // with a .png suffix.
        assertTrue(sent, sent.matches(".*attachment\\\\?/[-0-9a-f]+\\.png.*"));
        App.waitFor("closed", opinion::isFinishing);
        // The id 55 comes from the registered timeline.add response and must be returned to the
        // caller as the timeLineId result extra; 0 is only the fallback when the extra is absent.
        assertEquals(55, shadowOf(opinion).getResultIntent().getLongExtra("timeLineId", 0));
    }

    @Test
    public void editsAndRemovesAnOpinion() throws Exception {
        // The later checks expect this existing opinion to have id 9 and the text 术后恢复良好.
        StandInGateway.register("timeline.getTimeline", PatientDetailTest.OPINION);
        StandInGateway.register("timeline.modify", "{\"value\":true}");
        StandInGateway.register("timeline.remove", "{\"value\":true}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        Patients.assertShown(detail, "术后恢复良好");
        Patients.shows(detail, "编辑").performClick();
        PatientDetailAddAbstract opinion = App.follow(PatientDetailAddAbstract.class);
        assertEquals("术后恢复良好", App.text(opinion.getWindow().getDecorView(), R.id.et_doctor_comments));
        // Clearing the text leaves an empty edit, which must hit the same validation toast as a
        // blank new opinion.
        App.type(opinion, R.id.et_doctor_comments, "");
        App.tap(opinion, R.id.bt_submit);
        Patients.toast("请填写意见，或上传图片");
        App.type(opinion, R.id.et_doctor_comments, "恢复很好");
        App.tap(opinion, R.id.bt_submit);
        String sent = Patients.sent("timeline.modify").get("timelineObj");
        assertTrue(sent, sent.contains("\"id\":9") && sent.contains("恢复很好"));
        Patients.toast("修改成功");
        Patients.shows(detail, "编辑").performClick();
        opinion = App.follow(PatientDetailAddAbstract.class);
        // Removal goes through the top-bar button and then the left button of the confirm dialog;
        // the request names the opinion by id as the string "9".
        App.tap(opinion, R.id.topbar_rightbtn);
        App.dialog().findViewById(R.id.left_btn).performClick();
        assertEquals("9", Patients.sent("timeline.remove").get("timelineId"));
        Patients.toast("删除成功");
    }

    @Test
    public void aPhotoThatFailsToUploadSendsNoOpinion() throws Exception {
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.addbtn);
        PatientDetailAddAbstract opinion = App.follow(PatientDetailAddAbstract.class);
        // A directory path is passed as the photo, and the test then expects the upload-failure
        // toast and no timeline.add call at all.
        submitWithPhoto(opinion, Files.createTempDirectory("photo").toString());
        Patients.toast("图片上传失败，请重新上传");
        assertTrue(StandInGateway.calls("timeline.add").isEmpty());
    }

    /** Picks the photo at path from the album, writes 建议化疗 and submits. */
    private static void submitWithPhoto(PatientDetailAddAbstract opinion, String path) {
        App.tap(opinion, R.id.iv_add);
        Patients.choose("从相册选择");
        ArrayList<String> photos = new ArrayList<>();
        photos.add(path);
        // The chosen path is fed back to the opinion screen under imgList, as if
        // MultiPhotoSelectActivity had returned it.
        Patients.result(opinion, MultiPhotoSelectActivity.class, new Intent().putStringArrayListExtra("imgList", photos));
        App.type(opinion, R.id.et_doctor_comments, "建议化疗");
        App.tap(opinion, R.id.bt_submit);
    }
}
