/*
 * Covers the doctor's files, previews and photo uploads, through helpers from Services. files
 * opens MyFileActivity with four entries and a console link; tests then copy the link, add a
 * folder, move, delete, upload a local file and preview each kind. The stored object for a key is
 * written before a preview so the download finds it. visits opens plan 9 from the follow-up plans.
 * One test saves the first visit's picture; another adds photos picked several at a time to the
 * second visit's subtotal and checks what is uploaded.
 */
package com.alterel.uep.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alterel.uep.activity.EditSubTotalActivity;
import com.alterel.uep.activity.FilePreviewActivity;
import com.alterel.uep.activity.FileUploadActivity;
import com.alterel.uep.activity.ImagePreviewActivity;
import com.alterel.uep.activity.MultiPhotoSelectActivity;
import com.alterel.uep.activity.MyFileActivity;
import com.alterel.uep.activity.VisitPlanActivity;
import com.alterel.uep.activity.VisitPlanDetailActivity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.testing.App;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The doctor's files, their previews, and photos picked several at a time and uploaded. */
public class FileTest extends Services {
    /**
     * Row 0 is a folder, type 1, id 1. Rows 1 to 3 are type 2 files with ids 2 to 4, a pdf, an mp4
     * and a jpeg, each stored under an attachment/ key. Tests address them by these row positions.
     */
    static final String FILES = "{\"value\":[{\"id\":1,\"type\":1,\"fileName\":\"病历\",\"dateTime\":1500000000},"
            + "{\"id\":2,\"type\":2,\"fileName\":\"报告.pdf\",\"fileKey\":\"attachment/report.pdf\",\"fileType\":\"application/pdf\",\"fileSize\":3,\"dateTime\":1500000000},"
            + "{\"id\":3,\"type\":2,\"fileName\":\"讲解.mp4\",\"fileKey\":\"attachment/talk.mp4\",\"fileType\":\"video/mp4\",\"fileSize\":3,\"dateTime\":1500000000},"
            + "{\"id\":4,\"type\":2,\"fileName\":\"片子.jpg\",\"fileKey\":\"attachment/scan.jpg\",\"fileType\":\"image/jpeg\",\"fileSize\":3,\"dateTime\":1500000000}]}";

    MyFileActivity files() {
        register("file.getFileList", FILES);
        // Param idx 0 supplies the console link that the screen shows and copies.
        register("common.getParams", "{\"value\":[{\"idx\":0,\"value\":\"http://console.example/files\"}]}");
        MyFileActivity files = fromMy(R.id.file_ly, MyFileActivity.class);
        // All four rows must be laid out before tests read rows by position; the idle then drains
        // remaining work.
        App.waitFor("files", () -> ((ListView) files.findViewById(R.id.listView1)).getCount() == 4);
        App.idle();
        return files;
    }

    @Test
    public void listsAddsAFolderMovesDeletesAndCopiesTheConsoleLink() throws Exception {
        register("file.addFile", "{\"value\":true}");
        register("file.moveFile", "{\"value\":true}");
        register("file.deleteFile", "{\"value\":true}");
        MyFileActivity files = files();
        assertEquals("添加", App.rightButton(files));
        ListView list = files.findViewById(R.id.listView1);
        assertEquals("病历", App.text(list.getChildAt(0), R.id.filename));
        // The link is awaited, since it arrives from the params call, before the copy button is
        // tapped.
        waitText(files, R.id.copylink, "http://console.example/files");
        App.tap(files, R.id.copybtn);
        ClipboardManager clipboard = (ClipboardManager) files.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://console.example/files", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitToast("已经复制到粘贴板");

        App.tap(files, R.id.topbar_rightbtn);
        // Entry 0 of the add menu opens the new-folder dialog, whose input becomes the folder
        // name.
        choose(0);
        AlertDialog create = (AlertDialog) App.dialog();
        ((TextView) create.findViewById(R.id.input)).setText("影像");
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Api_FILE_UserFileEntity folder = Api_FILE_UserFileEntity.deserialize(sent("file.addFile").get("userFileEntity"));
        assertEquals("影像", folder.fileName);
        // A created folder is sent with type 1, the same type as the folder row in FILES.
        assertEquals(1, folder.type);

        // Row 1 is the pdf, id 2; its move button opens a picker started in browse mode.
        App.find(list.getChildAt(1), "移动").performClick();
        Intent picker = shadowOf(files).getNextStartedActivity();
        assertTrue(picker.getBooleanExtra("isBrowser", false));
        // Returning dirId 1 from the picker moves file 2 into folder 1, the only folder listed.
        shadowOf(files).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("dirId", 1L));
        Map<String, String> moved = sent("file.moveFile");
        assertEquals("2", moved.get("fileId"));
        assertEquals("1", moved.get("targetId"));

        App.idle();
        // Row 2 is the video, so the delete goes out for id 3.
        App.find(list.getChildAt(2), "删除").performClick();
        assertEquals("3", sent("file.deleteFile").get("fileId"));
    }

    @Test
    public void addsAFilePickedFromTheDeviceIntoAFolder() throws Exception {
        register("file.addFile", "{\"value\":true}");
        MyFileActivity files = files();
        App.tap(files, R.id.topbar_rightbtn);
        // Entry 1 of the add menu launches a file chooser, answered below with a file in the cache
        // dir.
        choose(1);
        Intent chooser = shadowOf(files).getNextStartedActivity();
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "化验单.pdf");
        // Real bytes are written so the uploaded size and content can be compared with the local
        // file.
        Files.write(local.toPath(), "%PDF 化验".getBytes("UTF-8"));
        shadowOf(files).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(local)));
        FileUploadActivity upload = App.follow(FileUploadActivity.class);

        ListView options = upload.findViewById(R.id.listview1);
        // Option row 1 opens the folder browser with browseType 1; choosing folder 1 sets the
        // upload's parent.
        tapRow(options, 1);
        Intent folders = shadowOf(upload).getNextStartedActivity();
        assertEquals(1, folders.getIntExtra("browseType", 0));
        shadowOf(upload).receiveResult(folders, Activity.RESULT_OK, new Intent().putExtra("dirId", 1L).putExtra("dirName", "病历"));
        App.tap(upload, R.id.topbar_rightbtn);

        Api_FILE_UserFileEntity added = Api_FILE_UserFileEntity.deserialize(sent("file.addFile").get("userFileEntity"));
        assertEquals("化验单.pdf", added.fileName);
        assertEquals(2, added.type);
        // The name comes from the local file, the parent from the browser's dirId, the size from
        // the file length and the MIME type from the pdf extension.
        assertEquals(1, added.parentId);
        assertEquals(local.length(), added.fileSize);
        assertEquals("application/pdf", added.fileType);
        assertTrue(added.fileKey.startsWith("attachment/"));
        // The object stored under the new attachment/ key must hold exactly the local bytes.
        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(ossObject(added.fileKey).toPath()));
        App.waitFor("closed", upload::isFinishing);
    }

    FilePreviewActivity preview(MyFileActivity files, int row, String key, byte[] bytes) throws Exception {
        // The object is written under its key before the row is tapped, so the preview's download
        // finds it.
        ossObject(key).getParentFile().mkdirs();
        Files.write(ossObject(key).toPath(), bytes);
        ListView list = files.findViewById(R.id.listView1);
        tapRow(list, row);
        return App.follow(FilePreviewActivity.class);
    }

    @Test
    public void previewsADocumentAVideoAndAnImage() throws Exception {
        MyFileActivity files = files();
        byte[] pdf = "%PDF-1.4".getBytes("UTF-8");
        FilePreviewActivity document = preview(files, 1, "attachment/report.pdf", pdf);
        App.waitFor("document", () -> document.findViewById(R.id.openBtn).isShown());
        // The preview copies the downloaded bytes into the cache path for the key before offering
        // the open button.
        assertArrayEquals(pdf, Files.readAllBytes(new File(CacheDateUtils.getCachedFilePath("attachment/report.pdf")).toPath()));
        App.tap(document, R.id.openBtn);
        Intent open = shadowOf(document).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Opening hands the cached pdf to another app as a view of type application/pdf.
        assertEquals("application/pdf", open.getType());

        FilePreviewActivity video = preview(files, 2, "attachment/talk.mp4", new byte[]{0, 0, 0, 24});
        ViewGroup content = video.findViewById(R.id.contentView);
        // Video and image each show a single child in contentView, of the matching view type.
        App.waitFor("video", () -> content.getChildCount() == 1 && content.getChildAt(0) instanceof VideoView);

        FilePreviewActivity image = preview(files, 3, "attachment/scan.jpg", new byte[]{1, 2, 3});
        ViewGroup imageContent = image.findViewById(R.id.contentView);
        App.waitFor("image", () -> imageContent.getChildCount() == 1 && imageContent.getChildAt(0) instanceof DelayedImageView);
    }

    /** A follow-up plan of the doctor's: the first visit has its result with a picture, the second none yet. */
    static final String PLAN = "{\"id\":9,\"planName\":\"术后随访\",\"createUserId\":" + App.DOCTOR_ID + ",\"taskContentEntities\":["
            + "{\"id\":1,\"taskPlanId\":9,\"taskTime\":1,\"type\":0,\"taskStatus\":2,\"taskContentEntities\":[{\"key\":\"subtotal\","
            + "\"value\":\"{\\\"content\\\":\\\"复查正常\\\",\\\"images\\\":[\\\"attachment/scan.jpg\\\"]}\"}]},"
            + "{\"id\":2,\"taskPlanId\":9,\"taskTime\":2,\"type\":0,\"taskStatus\":1,\"taskContentEntities\":[]}]}";

    /** Opens the plan from the follow-up plans of the fourth tab; returns its visits' cells once shown. */
    ViewGroup visits() {
        // One listed plan, id 9, timed now; opening it returns PLAN from the detail call.
        register("timeline.getSubTaskPlans4Page", "{\"value\":[{\"id\":1,\"taskPlanId\":9,\"planName\":\"术后随访\",\"type\":0,"
                + "\"taskExecTime\":" + System.currentTimeMillis() + "}]}");
        register("timeline.getSubTaskPlansById", PLAN);
        App.tap(my(), R.id.visit_plan_ly);
        VisitPlanActivity plans = App.follow(VisitPlanActivity.class);
        View[] row = new View[1];
        App.waitFor("the plan listed", () -> (row[0] = App.find(plans.getWindow().getDecorView(), "术后随访")) != null);
        // The label is climbed up to the row that sits directly in the ListView, so the click
        // reaches the list's row handler.
        while (!(row[0].getParent() instanceof ListView)) {
            row[0] = (View) row[0].getParent();
        }
        App.later();
        row[0].performClick();
        VisitPlanDetailActivity plan = App.follow(VisitPlanDetailActivity.class);
        ViewGroup cells = plan.findViewById(R.id.content_view);
        // Two cells, one per task in PLAN, in the same order.
        App.waitFor("the visits", () -> cells.getChildCount() == 2);
        return cells;
    }

    @Test
    public void savesAPreviewedImage() throws Exception {
        byte[] picture = "图片字节".getBytes("UTF-8");
        ViewGroup visit = (ViewGroup) visits().getChildAt(0);
        // The cached file name comes from the image key with the suffix shown, through
        // FileNameUtil.toFileName. Writing it first gives the preview a picture to load and save.
        File cached = new File(CacheDateUtils.getImageDir(), FileNameUtil.toFileName("attachment/scan.jpg@2048w_1l_2o"));
        Files.write(cached.toPath(), picture);
        ViewGroup images = visit.findViewById(R.id.result_images);
        ((ViewGroup) ((ViewGroup) images.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        ImagePreviewActivity preview = App.follow(ImagePreviewActivity.class);
        App.tap(preview, R.id.saveBtn);
        App.waitFor("saved", () -> App.toast() != null && App.toast().startsWith("图片已保存在："));
        // The toast ends with the saved file's path after a fixed prefix, and that file must hold
        // the cached bytes.
        assertArrayEquals(picture, Files.readAllBytes(new File(App.toast().substring("图片已保存在：".length())).toPath()));
    }

    @Test
    public void picksSeveralPhotosAndUploadsThemWithTheSubtotal() throws Exception {
        register("timeline.updateTaskPlan", "{\"id\":9}");
        // Cell 1 is the second visit, which has no result yet, so it offers the add button.
        ViewGroup visit = (ViewGroup) visits().getChildAt(1);
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        File[] photos = new File[3];
        for (int i = 0; i < 3; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            // DATE_TAKEN falls from 1000 to 998, so each photo has a distinct, known date.
            row.put(MediaStore.Images.Media.DATE_TAKEN, 1000L - i);
            Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            try (Cursor c = media.query(uri, null, null, null, null)) {
                c.moveToFirst();
                // The store assigns each photo a DATA path, and real bytes are written there so
                // uploads can be compared.
                photos[i] = new File(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)));
            }
            photos[i].getParentFile().mkdirs();
            Files.write(photos[i].toPath(), ("照片" + i).getBytes("UTF-8"));
        }
        visit.findViewById(R.id.btn_add).performClick();
        EditSubTotalActivity subtotal = App.follow(EditSubTotalActivity.class);
        App.tap(subtotal, R.id.iv_add);
        // Entry 1 of the image menu starts MultiPhotoSelectActivity; the test opens it with that
        // intent.
        choose(1);
        Intent pick = App.started(MultiPhotoSelectActivity.class);
        MultiPhotoSelectActivity select = App.open(MultiPhotoSelectActivity.class, pick);
        GridView grid = select.findViewById(R.id.gridview);
        App.waitFor("photos", () -> grid.getChildCount() == 3);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.checkBox1)).setChecked(true);
        ((CheckBox) grid.getChildAt(2).findViewById(R.id.checkBox1)).setChecked(true);
        App.find(select.getWindow().getDecorView(), "确定").performClick();
        // The picker's result is handed to the subtotal screen as if it had returned normally.
        shadowOf(subtotal).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ViewGroup tiles = subtotal.findViewById(R.id.ll_img);
        assertEquals(1, tiles.getChildCount());
        // The two picked photos appear as two tiles in one row.
        assertEquals(2, ((ViewGroup) tiles.getChildAt(0)).getChildCount());

        App.type(subtotal, R.id.et_doctor_comments, "恢复良好");
        App.tap(subtotal, R.id.bt_submit);
        Api_TIMELINE_TaskPlanEntity sentPlan = Api_TIMELINE_TaskPlanEntity.deserialize(sent("timeline.updateTaskPlan").get("taskPlanEntity"));
        // Task index 1 is the second visit; its first content entry's value is a JSON string
        // holding the comment and the image keys.
        JSONObject value = json(sentPlan.taskContentEntities.get(1).taskContentEntities.get(0).value);
        assertEquals("恢复良好", value.getString("content"));
        assertEquals(2, value.getJSONArray("images").length());
        // The uploaded images keep the pick order: the first key holds photo 0's bytes, the second
        // photo 2's.
        assertArrayEquals(Files.readAllBytes(photos[0].toPath()), Files.readAllBytes(ossObject(value.getJSONArray("images").getString(0)).toPath()));
        assertArrayEquals(Files.readAllBytes(photos[2].toPath()), Files.readAllBytes(ossObject(value.getJSONArray("images").getString(1)).toPath()));
        waitToast("操作成功");
    }
}
