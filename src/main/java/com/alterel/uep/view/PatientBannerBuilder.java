/*
 * Builds the patient banner views: each build method inflates its own layout, tags the root with a
 * number from 1 to 6 and returns it. The basic banner is filled at once from the patient entity.
 * The other five set only a header label, then pass PatientService.loadTimeline the patient's
 * userId, a fixed number and a callback that holds this builder, the content container and the
 * banner, and leave the content to that callback. The activity is used for every inflation,
 * resource lookup and launch. bloodTestUnits is set by buildBloodReportBanner and read by
 * fillBloodReport.
 */
package com.alterel.uep.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.activity.BaseActivity;
import com.alterel.uep.activity.ImagePreviewActivity;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_AnswerBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_KeyValueEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class PatientBannerBuilder {

    private Handler handler = new Handler();

    /**
     * Supplies the layout inflater, string resources, the context for created views and the
     * context for the preview launch; every method here uses it.
     */
    BaseActivity activity;

    // 血生化指标单位
    JSONObject bloodTestUnits;

    public PatientBannerBuilder(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * patientInfo may be null here: the inflated layout is then returned with none of its text or
     * image fields set.
     */
    public View buildBasicBanner(Api_DOCTOR_PatientBasicEntity patientInfo) {
        View bannerbasic = activity.getLayoutInflater().inflate(
                R.layout.chat_patient_banner1, null);
        bannerbasic.setTag(1);
        RoundImageView patHeadImg = (RoundImageView) bannerbasic
                .findViewById(R.id.chat_banner_patient_head);
        TextView patName = (TextView) bannerbasic
                .findViewById(R.id.chat_banner_patient_name);
        TextView patAge = (TextView) bannerbasic
                .findViewById(R.id.chat_banner_patient_age);
        TextView patWeight = (TextView) bannerbasic
                .findViewById(R.id.chat_banner_patient_weight);
        TextView patHeight = (TextView) bannerbasic
                .findViewById(R.id.chat_banner_patient_height);
        TextView patTel = (TextView) bannerbasic
                .findViewById(R.id.chat_banner_patient_tel);
        TextView patAddress = (TextView) bannerbasic
                .findViewById(R.id.chat_banner_patient_city);
        TextView patCancer = (TextView) bannerbasic
                .findViewById(R.id.chat_banner_patient_cancer);

        if (patientInfo != null) {
            // With a head image URL, the type-dependent icon is only the fallback given to
            // loadImage; without one, that icon itself is shown. Type 3 picks patient_da_icon, and
            // any other type picks usericon.
            if (patientInfo.headImg != null) {
                if (patientInfo.type == 3) {
                    patHeadImg.setDefaultResourceId(R.drawable.patient_da_icon);
                } else {
                    patHeadImg.setDefaultResourceId(R.drawable.usericon);
                }
                patHeadImg.loadImage(patientInfo.headImg);
            } else {
                if (patientInfo.type == 3) {
                    patHeadImg.setImageResource(R.drawable.patient_da_icon);
                } else {
                    patHeadImg.setImageResource(R.drawable.usericon);
                }
            }
            // A zero or negative age, weight or height falls back to the unknown string; a
            // positive value is shown with its suffix, so a weight of 0 shows unknown while a
            // positive weight shows that number followed by kg.
            int age = CacheDateUtils.getAge(patientInfo.birthday);
            patAge.setText(age > 0 ? (age + "岁") : activity.getResources()
                    .getString(R.string.unknown));
            patWeight.setText(patientInfo.weight > 0 ? patientInfo.weight + "kg" : activity
                    .getResources().getString(R.string.unknown));
            patHeight.setText(patientInfo.height > 0 ? patientInfo.height + "cm" : activity
                    .getResources().getString(R.string.unknown));

            // city and cancer are set as given, so a null value leaves the TextView empty.
            patAddress.setText(patientInfo.city);
            patCancer.setText(patientInfo.cancer);
        }

        // 判断有无联系方式权限
        if (patientInfo != null && PatientService.getInstance().isActivePatient(patientInfo.userId)) {
            // Only active patients show the real phone number; others see a masked number.
            // patientInfo.userId is read here only when patientInfo is not null.
            patName.setText(patientInfo.name);
            patTel.setText(patientInfo.phoneNumber);
        } else {
            // When the patient is not active and name is null, both name and phone keep the
            // layout's defaults.
            if (patientInfo != null && patientInfo.name != null) {

                patName.setText(patientInfo.name);
                patTel.setText("***********");
            }
        }
        return bannerbasic;
    }

    /**
     * patientInfo.userId is read with no null check, so patientInfo must not be null here or in
     * the other timeline-backed builders. The intro TextView keeps the layout's text until the
     * callback fills it.
     */
    public View buildCancerBanner(Api_DOCTOR_PatientBasicEntity patientInfo) {
        View bannercancer = activity.getLayoutInflater().inflate(
                R.layout.chat_patient_banner2, null);
        bannercancer.setTag(2);
        TextView cancerType = (TextView) bannercancer.findViewById(R.id.type);
        cancerType.setText(R.string.cancerintroduce);

        final TextView cancerintro = (TextView) bannercancer
                .findViewById(R.id.content);
        PatientService.getInstance().loadTimeline(
                patientInfo.userId,
                39L,
                new CancerIntroCallback(this, cancerintro, bannercancer));

        return bannercancer;
    }

    @SuppressLint("ResourceAsColor")
    public View buildQaBanner(final Api_DOCTOR_PatientBasicEntity patientInfo) {
        View bannerqa = activity.getLayoutInflater().inflate(
                R.layout.chat_patient_banner3, null);
        bannerqa.setTag(3);
        final LinearLayout qacontent = (LinearLayout) bannerqa
                .findViewById(R.id.qa_v);
        // Only the header label is set here; the qa_v container is passed to QaListCallback
        // together with the banner.
        TextView qaType = (TextView) bannerqa.findViewById(R.id.type);
        qaType.setText(R.string.dealhistory);
        PatientService.getInstance().loadTimeline(
                patientInfo.userId,
                80L,
                new QaListCallback(this, qacontent, bannerqa));

        return bannerqa;
    }

    public View buildPhotoBanner(Api_DOCTOR_PatientBasicEntity patientInfo) {
        View bannerphoto = activity.getLayoutInflater().inflate(
                R.layout.chat_patient_banner4, null);
        bannerphoto.setTag(4);
        final LinearLayout photocontent = (LinearLayout) bannerphoto
                .findViewById(R.id.photo_v);

        // The photo_v container is passed to PhotoListCallback; no images are added by this
        // method.
        TextView photoType = (TextView) bannerphoto.findViewById(R.id.type);
        photoType.setText(R.string.patientsend);
        PatientService.getInstance().loadTimeline(
                patientInfo.userId,
                106L,
                new PhotoListCallback(this, photocontent, bannerphoto));

        return bannerphoto;
    }

    public View buildOpinionBanner(Api_DOCTOR_PatientBasicEntity patientInfo) {
        View banneropinion = activity.getLayoutInflater().inflate(
                R.layout.chat_patient_banner5, null);
        banneropinion.setTag(5);
        final LinearLayout opinioncontent = (LinearLayout) banneropinion
                .findViewById(R.id.rootview);
        TextView opinionType = (TextView) banneropinion
                .findViewById(R.id.type);
        // The null check only guards against findViewById finding no type label in the inflated
        // layout.
        if (opinionType != null) {
            opinionType.setText("医生意见");
        }
        // 92 is also the value fillPhotoGrid compares its retioType against when it decides to
        // enlarge a lone image.
        PatientService.getInstance().loadTimeline(
                patientInfo.userId,
                92L,
                new DoctorOpinionCallback(this, opinioncontent,
                        banneropinion));

        return banneropinion;
    }

    // 血生化
    public View buildBloodReportBanner(Api_DOCTOR_PatientBasicEntity patientInfo) {


        // The unit table is rebuilt on every call and replaces the previous one; it maps a test
        // name to its unit text and is looked up by each entry key in fillBloodReport. If parsing
        // throws, the trace is printed and the field keeps its earlier value, which is null on a
        // first call.
        try {
            bloodTestUnits = new JSONObject(
                    "{\"白细胞\":\"(1×10⁹/L)\",\n" +
                            "        \"中性粒细胞%\":\"%\",\n" +
                            "        \"血红蛋白\":\"(g/L)\",\n" +
                            "        \"血小板计数\":\"(1×10⁹/L)\",\n" +
                            "        \"总胆红素\":\"(umol/L)\",\n" +
                            "        \"直接胆红素\":\"(umol/L)\",\n" +
                            "        \"尿素氮\":\"(umol/L)\",\n" +
                            "        \"肌酐\":\"(umol/L)\",\n" +
                            "        \"葡萄糖\":\"(umol/L)\",\n" +
                            "        \"淀粉酶\":\"(IU/L)\",\n" +
                            "        \"Na+\":\"(mmol/L)\",\n" +
                            "        \"K+\":\"(umol/L)\",\n" +
                            "        \"AFP\":\"（ng/mL）\",\n" +
                            "        \"CEA\":\"（U/mL）\",\n" +
                            "        \"CA19-9\":\"（U/mL）\",\n" +
                            "        \"CA153\":\"（U/mL）\",\n" +
                            "        \"CA125\":\"（U/mL））\",\n" +
                            "        \"CA724\":\"（U/mL）\",\n" +
                            "        \"CA242\":\"（U/mL）\",\n" +
                            "        \"ALT\":\"(IU/L)\",\n" +
                            "        \"AST\":\"(IU/L)\",\n" +
                            "        \"白蛋白\":\"(g/L)\"\n" +
                            "        }");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Inflates the same layout as buildOpinionBanner; the two banners differ only in tag 6,
        // the header text and the callback.
        View banneropinion = activity.getLayoutInflater().inflate(
                R.layout.chat_patient_banner5, null);
        banneropinion.setTag(6);
        final LinearLayout opinioncontent = (LinearLayout) banneropinion
                .findViewById(R.id.rootview);
        TextView opinionType = (TextView) banneropinion
                .findViewById(R.id.type);
        if (opinionType != null) {
            opinionType.setText("血生化报告");
        }
        PatientService.getInstance().loadTimeline(
                patientInfo.userId,
                107L,
                new BloodReportCallback(this, opinioncontent,
                        banneropinion));

        return banneropinion;
    }

    /**
     * Skips the first two entries of bodylist, so a list of two or fewer adds nothing. Each
     * remaining entry is one section: its question header is added only when the first non-empty
     * value appears, each non-empty value adds a row with key, value and unit, and a separator
     * follows any section that has rows. Example: values "", "5.2", "" give a header, one row and
     * a separator, and all-empty values add nothing. Views are appended without clearing
     * bloodcontent, so a second call adds them again.
     */
    public void fillBloodReport(LinearLayout bloodcontent,List<Api_TIMELINE_AnswerBodyEntity> bodylist) {
        for (int i = 2; i < bodylist.size(); i++) {

            Api_TIMELINE_AnswerBodyEntity entity = bodylist.get(i);
            int rows = 0;
            View head = activity.getLayoutInflater().inflate(
                    R.layout.head_bloodreport, null);
            TextView columnname = (TextView) head.findViewById(R.id.name);
            columnname.setText(entity.question);

            List<Api_TIMELINE_KeyValueEntity> checklist = entity.answer;
            for (int j = 0; j < checklist.size(); j++) {
                Api_TIMELINE_KeyValueEntity checkentity = checklist
                        .get(j);
                // Only an exact empty string is skipped; a null value is not equal to "" and still
                // gets a row.
                if (!"".equals(checkentity.value)) {
                    rows++;
                    // rows counts the values shown in this section, so the header goes in just
                    // before the first row and never for an empty section.
                    if (rows == 1)
                        bloodcontent.addView(head);
                    View cell = activity.getLayoutInflater().inflate(
                            R.layout.cell_bloodreport, null);
                    TextView checkitem = (TextView) cell
                            .findViewById(R.id.checkitem);
                    checkitem.setText(checkentity.key);
                    TextView checkdata = (TextView) cell
                            .findViewById(R.id.checkdata);
                    checkdata.setText(checkentity.value);
                    TextView checkunit=(TextView)cell.findViewById(R.id.checkunit);
                    // JSONObject.getString throws JSONException for a key absent from the table,
                    // and the empty catch then leaves the unit text as inflated; the else branch
                    // is reached only when the table is null.
                    try {
                        if (bloodTestUnits != null && bloodTestUnits.getString(checkentity.key) != null) {
                            checkunit.setText(bloodTestUnits.getString(checkentity.key));
                        } else {
                            checkunit.setText("");
                        }
                    } catch (JSONException je) {

                    }
                    bloodcontent.addView(cell);

                }
            }
            if (rows > 0) {
                View segment = activity.getLayoutInflater().inflate(
                        R.layout.cell_bloodreport2, null);
                bloodcontent.addView(segment);
            }

        }
    }

    /**
     * Wraps one image in a FrameLayout padded 10 px at the top and right. retioType 1 gives
     * 200x160 dp and any other value gives 100x100 dp, converted to pixels by
     * CacheDateUtils.dpToPx.
     */
    private View createPhotoCell(final String url, final List<String> allUrls,
                                 int retioType) {
        FrameLayout fm = new FrameLayout(activity);
        fm.setPadding(0, 10, 10, 0);
        int width = 100;
        int height = 100;
        if (1 == retioType) {
            width = 200;
            height = 160;
        }
        int widthPx = CacheDateUtils.dpToPx(activity, width);
        int heightPx = CacheDateUtils.dpToPx(activity, height);

        DelayedImageView photoPat = new DelayedImageView(activity);
        photoPat.setBackgroundResource(R.drawable.placeholderimage);
        // A URL containing "attachment" gets the suffix appended and is handed to setImagePath;
        // any other URL is looked up in BitmapCache and its bitmap is set directly.
        if (url.contains("attachment")) {
            photoPat.setImagePath(url + "@200w_1l_2o");
        } else {
            photoPat.setImageBitmap(((BitmapCache.getInstance().getBitmap(url))));
        }
        photoPat.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // allUrls is the same list that fillPhotoGrid goes on appending to after this call,
        // including this cell's own URL, in display order.
        photoPat.setOnClickListener(new ImageClickListener(this, allUrls,
                url));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPx, heightPx);
        // 设置图片控件的属性
        photoPat.setLayoutParams(params);
        fm.addView(photoPat);

        return fm;

    }

    /**
     * Lays out images three per row in horizontal LinearLayouts, plus a last partial row for the
     * remainder. A null list hides the container; an empty list removes the old children but
     * leaves visibility as it was; a non-empty list clears the container and makes it visible.
     */
    void fillPhotoGrid(LinearLayout photocontent,
                               List<Api_TIMELINE_KeyValueEntity> imagevalList, int retioType) {

        if (imagevalList == null) {
            photocontent.setVisibility(View.GONE);
        } else {
            List<String> allUrls = new ArrayList<String>();
            int allSize = imagevalList.size();
            photocontent.removeAllViews();
            if (allSize > 0) {
                photocontent.setVisibility(View.VISIBLE);
                // Example: 7 images give rows = 2 and more = 1, so two full rows of three and then
                // one row holding one image.
                int rows = allSize / 3;
                int more = allSize % 3;
                int inCount = 0;
                for (int i = 0; i < rows; i++) {
                    LinearLayout horizontal = new LinearLayout(activity);
                    String url1 = imagevalList.get(inCount).value;
                    // Full rows always pass 3, which createPhotoCell treats like any value other
                    // than 1, giving the small size.
                    horizontal.addView(createPhotoCell(url1, allUrls, 3));
                    allUrls.add(url1);
                    inCount++;

                    String url2 = imagevalList.get(inCount).value;
                    horizontal.addView(createPhotoCell(url2, allUrls, 3));
                    allUrls.add(url2);
                    inCount++;
                    String url3 = imagevalList.get(inCount).value;
                    horizontal.addView(createPhotoCell(url3, allUrls, 3));
                    allUrls.add(url3);
                    inCount++;

                    photocontent.addView(horizontal);
                }
                if (more > 0) {
                    LinearLayout horizontal = new LinearLayout(activity);
                    for (int i = 0; i < more; i++) {
                        String url = imagevalList.get(inCount).value;
                        // a single doctor-opinion image is shown large
                        if (92 == retioType
                                && imagevalList.size() == 1) {
                            horizontal.addView(createPhotoCell(url, allUrls, 1));
                        } else {
                            horizontal.addView(createPhotoCell(url, allUrls, 3));
                        }
                        allUrls.add(url);
                        inCount++;
                    }
                    photocontent.addView(horizontal);
                }
            }
        }
    }

    /**
     * Starts ImagePreviewActivity with every path and the tapped one, under the extras "paths" and
     * "currentPath".
     */
    public void openImagePreview(String[] paths, String nowPath) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("paths", paths);
        intent.putExtra("currentPath", nowPath);
        activity.startActivity(intent);
    }

    /**
     * Builds a prose summary from the first six contentBodyList entries in a fixed order; entries
     * 1 to 5 are read as symptom, atHospital, checkup, checkupResult and oldTreatment. A null list
     * or one with fewer than six entries gives an empty string, and firstLine itself must not be
     * null.
     */
    public String buildDiagnosisSummary(Api_TIMELINE_TimelineBodyEntity firstLine) {
        String cancerText = "";
        if (firstLine.contentBodyList != null
                && firstLine.contentBodyList.size() >= 6) {
            // Entries 0, 2 and 4 read answer.get(0) with no size check, so each must hold at least
            // one answer; entries 1, 3 and 5 may be empty, and then their whole phrase is left
            // out.
            cancerText += firstLine.contentBodyList.get(0).answer.get(0).value;
            cancerText += "开始,";
            Api_TIMELINE_AnswerBodyEntity symptom = firstLine.contentBodyList
                    .get(1);
            if (symptom.answer.size() > 0) {
                cancerText += "出现";
                // Values are joined with a comma between them and none after the last; for
                // example, values A and B give "出现A,B等不适症状。" followed by two newlines.
                for (int i = 0; i < symptom.answer.size(); i++) {
                    cancerText += symptom.answer.get(i).value;
                    if (i < symptom.answer.size() - 1) {
                        cancerText += ",";
                    }
                }
                cancerText += "等不适症状。\n\n";
            }
            Api_TIMELINE_AnswerBodyEntity atHospital = firstLine.contentBodyList
                    .get(2);
            cancerText += "在";
            cancerText += atHospital.answer.get(0).value;
            Api_TIMELINE_AnswerBodyEntity checkup = firstLine.contentBodyList
                    .get(3);
            if (checkup.answer.size() > 0) {
                cancerText += "进行";
                for (int i = 0; i < checkup.answer.size(); i++) {
                    cancerText += checkup.answer.get(i).value;
                    if (i < checkup.answer.size() - 1) {
                        cancerText += ",";
                    }
                }
                cancerText += "检查,";
            }
            Api_TIMELINE_AnswerBodyEntity checkupResult = firstLine.contentBodyList
                    .get(4);
            cancerText += "诊断为";
            cancerText += checkupResult.answer.get(0).value;
            cancerText += "。\n\n";
            Api_TIMELINE_AnswerBodyEntity oldTreatment = firstLine.contentBodyList
                    .get(5);
            if (oldTreatment.answer.size() > 0) {
                cancerText += "曾接受过";
                for (int i = 0; i < oldTreatment.answer.size(); i++) {
                    cancerText += oldTreatment.answer.get(i).value;
                    if (i < oldTreatment.answer.size() - 1) {
                        cancerText += ",";
                    }
                }
                cancerText += "等治疗。";
            }
        }

        return cancerText;
    }
}
