/*
 * Lets a doctor write or edit a timeline note for a patient, made of a free-text remark and a grid
 * of images. When a serialized timeline entity arrives in the "timeLineEntity" extra, the screen
 * edits that entry: its text and images are read from the entry's answers, and a delete button is
 * offered. Otherwise the screen adds a new entry. Images picked from the album or taken with the
 * camera are merged into the static imageList and redrawn by showImages. uploadImages sends local
 * files one at a time and passes the collected server names to a callback, and taskWorking and
 * taskComplete then build, send and report the add, modify or remove request.
 */
package com.alterel.uep.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore.Images;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_Add;
import com.alterel.uep.client.api.request.Timeline_Modify;
import com.alterel.uep.client.api.request.Timeline_Remove;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_AnswerBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_KeyValueEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.UploadManager;
import com.alterel.uep.view.PopupMenus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class PatientDetailAddAbstract extends BaseActivity implements TaskListener {

    public static String TAG = "PatientDetailAddAbstract";

    /**
     * Request code compared in onActivityResult for a gallery pick; multi-select results come back
     * as 10002 and camera results as 12.
     */
    private static int pickRequestCode = 1;

    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_add_abstract);


        try {
            // On a JSONException the error is only logged and timelineEntity stays null, so the
            // screen then behaves as in add mode.
            timelineEntity = Api_TIMELINE_TimelineBodyEntity.deserialize(
                    getIntent().getStringExtra("timeLineEntity"));
        } catch (JSONException e) {
            DebugLogCat.LogDbg(TAG, "Json 数据转换出错");
        }

        orderId = getIntent().getLongExtra("orderId", 0);

        type = (getIntent().getStringExtra("type") == null ? "add" : getIntent().getStringExtra("type"));

        // imageList and uploadImageNames are static, so names left by an earlier instance of this
        // screen would otherwise reappear; they are cleared before initViews fills them again.
        if (imageList != null) {
            imageList.clear();
        }

        if (uploadImageNames != null) {
            uploadImageNames.clear();
        }

        setAsyncListener(this);

        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is removed after its first use, so later resumes of the same intent keep the
        // images picked since then.
        if (getIntent().getBooleanExtra("cleanBuffer", false)) {
            if (imageList != null) {
                imageList.clear();
            }
            getIntent().removeExtra("cleanBuffer");
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        // Text and images may come as plain extras; in edit mode they are replaced by the values
        // read from timelineEntity below.
        String text = getIntent().getStringExtra("content");
        String[] imgArray = getIntent().getStringArrayExtra("images");
        patientId = getIntent().getLongExtra("patientId", 0);

        if (timelineEntity != null) {

            // Scanning starts at index 2 because, in the answer list taskWorking builds, indices 0
            // and 1 hold the type and time answers; only the type-11 image answer and the type-10
            // remark answer are read.
            for (int i = 2; i < timelineEntity.contentBodyList.size(); i++) {
                Api_TIMELINE_AnswerBodyEntity answerEntity = timelineEntity.contentBodyList.get(i);
                if (answerEntity.type == 11) {
                    // imageList is reset so the edited entry's images replace any leftover names,
                    // and imgArray is rebuilt from the same values so the merge below sees the
                    // same list.
                    imageList.clear();
                    if (answerEntity.answer != null) {
                        imgArray = new String[answerEntity.answer.size()];
                        for (int j = 0; j < answerEntity.answer.size(); j++) {
                            imgArray[j] = answerEntity.answer.get(j).value;
                            imageList.add(answerEntity.answer.get(j).value);
                            if (!imageUrlMap.containsKey(answerEntity.answer.get(j).value)) {
                                imageUrlMap.put(answerEntity.answer.get(j).value, answerEntity.answer.get(j).value);
                            }
                        }
                    }
                } else if (answerEntity.type == 10) {
                    // Only the first value of the remark answer becomes the text.
                    if (answerEntity.answer.size() > 0) {
                        text = answerEntity.answer.get(0).value;
                    }
                }
            }

        }

        // The patient is loaded through PatientService, and the result goes to
        // PatientBasicEntityCallback.
        if (patientId != 0) {
            PatientService.getInstance().loadPatient(patientId,
                    new PatientBasicEntityCallback(this));
        }

        if (text != null) {
            ((EditText) findViewById(R.id.et_doctor_comments)).setText(text);
        }


        // The array is copied into a list because mergeImageList changes its argument; in edit
        // mode imageList already holds these names, so merging [x, y] into [x, y] adds nothing.
        if (imgArray != null && imgArray.length > 0) {
            ArrayList<String> temp = new ArrayList<String>();
            for (int i = 0; i < imgArray.length; i++) {
                temp.add(imgArray[i]);
            }
            mergeImageList(temp);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_img);
            showImages(linearLayout, imageList);
        }
        // A present entity means edit mode, the only case that offers delete; the remove branch of
        // taskWorking reads timelineEntity.id.
        if (timelineEntity != null) {
            setTopbarTitle(R.string.edit_abstract_title, null);
            setTopbarRightbtn(0, R.string.delete, new DeleteOpinionClickListener(this));
        } else {
            setTopbarTitle(R.string.abstract_title, null);
        }

        setTopbarLeftbtn(R.drawable.topbtn_back, 0,
                new PatientAddFinishListener(this));

        ((Button) findViewById(R.id.bt_submit)).setOnClickListener(new SubmitClickListener(this));

        ((ImageView) findViewById(R.id.iv_add)).setOnClickListener(new PopWindowOpenListener(this));

        rootView = findViewById(R.id.rl_main);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Takes the first name off imageNames, so each call shrinks that list by one and adds one
     * entry to realImageNames. An existing local file is uploaded under a new
     * "attachment/<uuid>.<ext>" path, and UploadProgressListener receives the remaining lists and
     * the callback. A name that is not an existing file is kept unchanged, and the method recurses
     * at once. When the list is empty or uploadSuccessed is false, the callback gets the collected
     * names, and the handler gets message 200, plus 300 on failure.
     */
    public void uploadImages(boolean uploadSuccessed, List<String> imageNames, List<String> realImageNames, UploadResultCallback callback) {
        if (uploadSuccessed && (imageNames != null && imageNames.size() != 0)) {
            String imageName = imageNames.get(0);
            imageNames.remove(0);
            File file = new File(imageName);
            // The position is computed after the removal: with uploadTotal 3 and three names, the
            // first call leaves 2 names and shows 3 - 2 = 1.
            uploadStatus = "共" + uploadTotal + "正在上传第" + (uploadTotal - imageNames.size()) + "[0%]";
            handler.sendEmptyMessage(100);
            if (file.exists()) {
                String extentionName = UploadManager.getInstance().getFileExtension(imageName);
                // A fresh UUID for each file keeps server names distinct even when two local files
                // share a name.
                String imgServerPath = String.format("attachment/%s.%s", UUID.randomUUID().toString(), extentionName);
                realImageNames.add(imgServerPath);
                UploadManager.getInstance().uploadImage(imageName, imgServerPath, new UploadProgressListener(this, imageNames, realImageNames, callback));

            } else {
                // Names that are not local files, such as those read from an edited entry, pass
                // through without being sent again.
                realImageNames.add(imageName);
                uploadImages(true, imageNames, realImageNames, callback);
            }

        } else {
            callback.onUploadResult(uploadSuccessed, realImageNames);
            uploadStatus = "图片全部上传完成";
            handler.sendEmptyMessage(200);
            if (!uploadSuccessed) {
                handler.sendEmptyMessage(300);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogCat.LogDbg("DEV", "requestCode: " + pickRequestCode);
        if (requestCode == pickRequestCode) {
            if (resultCode == RESULT_OK && null != data) {
                Uri contentURI = data.getData();
                String[] projection = {Images.Media.DATA};
                Cursor cursor = getContentResolver().query(
                        contentURI, projection, null, null, null);
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(projection[0]);
                cursor.getString(column_index);
                cursor.close();
            }
        }

        // Result of startMultiPhotoSelect: the "imgList" extra is merged, so images already shown
        // are not added twice.
        if (requestCode == 10002) {
            if (data != null) {
                DebugLogCat.LogDbg("DEV", "data:" + data.getStringArrayListExtra("imgList").toString());
                mergeImageList(data.getStringArrayListExtra("imgList"));
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_img);
                showImages(linearLayout, imageList);
            }
        }
        // Camera result: the photo is expected at externalDirPath/uep.data/cameraFileName, and
        // cameraFileName is static, so its value is shared by every instance of this activity.
        if (requestCode == 12) {
            if (CommonUtils.isExternalStorageMounted()) {
                if (imageList == null) {
                    imageList = new ArrayList<String>();
                }
                DebugLogCat.LogDbg("DEV", "mImgFileName: " + cameraFileName);
                // The file exists only if a photo was actually saved; unlike album results, the
                // camera file is appended without a duplicate check.
                if (new File(externalDirPath + "/uep.data/"
                        + cameraFileName).exists()) {
                    imageList.add(externalDirPath + "/uep.data/"
                            + cameraFileName);
                    DebugLogCat.LogDbg("DEV", "mImgList:"
                            + imageList.toString());
                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_img);
                    showImages(linearLayout, imageList);
                } else {
                    DebugLogCat.LogDbg(TAG, "用户没有选取照片");
                }
            } else {
                DebugLogCat
                        .LogDbg(TAG, "This is not storage card on your device.");
            }

        }
    }

    /**
     * Appends to imageList only the names in temp that it lacks, and removes the names already
     * present from temp itself. For example, imageList [a, b] and temp [b, c] give tempList [b]
     * after retainAll, temp [c] after removeAll, and imageList [a, b, c]. Duplicates inside temp
     * are both appended, and an empty temp changes nothing.
     */
    private void mergeImageList(ArrayList<String> temp) {
        if (temp.size() > 0) {
            ArrayList<String> tempList = new ArrayList<String>(temp);

            if (imageList != null) {
                tempList.retainAll(imageList);
                temp.removeAll(tempList);
                imageList.addAll(temp);
            } else {
                imageList = new ArrayList<String>(temp);
            }
            DebugLogCat.LogDbg(TAG, "after updating mImgList:" + imageList.toString());
        }
    }

    /**
     * position is the index that createImageShower gave the delete icon; the grid is rebuilt
     * afterwards, so each remaining icon gets its new index.
     */
    void removeImage(int position) {
        if (imageList != null && imageList.size() > 0 && position >= 0) {
            imageList.remove(position);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_img);
            showImages(linearLayout, imageList);
        }
    }

    /**
     * The chosen item is handled by CameraChoiceListener, which receives the same labels.
     */
    public void openPopWindow(View anchor) {
        String[] strItems = {"拍照", "从相册选择"};

        PopupMenus.showStringMenu(this, strItems,
                new CameraChoiceListener(this, strItems));
    }

    final void startMultiPhotoSelect() {
        Intent intent = new Intent(PatientDetailAddAbstract.this,
                MultiPhotoSelectActivity.class);
        startActivityForResult(intent, 10002);
    }

    /**
     * Lays out the images in rows of three.
     */
    public void showImages(LinearLayout ll, ArrayList<String> files) {

        // A null list hides the container, while an empty list only removes the old views and
        // leaves the visibility as it was.
        if (files == null) {
            ll.setVisibility(View.GONE);
        } else {
            int count = files.size();
            ll.removeAllViews();
            if (count > 0) {
                int row = 0;
                int num = 0;
                ll.setVisibility(View.VISIBLE);
                // Full rows plus a remainder: 7 images give row 2 and num 1, so two rows of three
                // and a last row of one; column runs from 0 to 6 and doubles as each image's index
                // in files.
                row = count / 3;
                num = count % 3;
                int column = 0;
                for (int i = 0; i < row; i++) {
                    LinearLayout lineLayout = new LinearLayout(
                            PatientDetailAddAbstract.this);
                    lineLayout.addView(createImageShower(files.get(column), column));
                    column++;
                    lineLayout.addView(createImageShower(files.get(column), column));
                    column++;
                    lineLayout.addView(createImageShower(files.get(column), column));
                    column++;
                    ll.addView(lineLayout);

                }
                if (num > 0) {
                    LinearLayout lineLayout = new LinearLayout(
                            PatientDetailAddAbstract.this);
                    for (int i = 0; i < num; i++) {
                        lineLayout.addView(createImageShower(files.get(column), column));
                        column++;
                    }
                    ll.addView(lineLayout);
                }
            }
        }

    }

    /**
     * Builds one 100dp square cell holding the image, with a delete icon pinned to the top-right
     * corner whose IndexedClickListener carries the image's index.
     */
    private View createImageShower(String path, int position) {

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setPadding(0, 10, 10, 0);
        ImageView deleteImage = new ImageView(this);
        deleteImage.setImageResource(R.drawable.delete_icon);
        deleteImage.setOnClickListener(new IndexedClickListener(this,
                position));
        int mWidth = CacheDateUtils.dpToPx(this, 100.0F);
        int mHeight = CacheDateUtils.dpToPx(this, 100.0F);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        deleteImage.setLayoutParams(params);

        DelayedImageView iv = new DelayedImageView(this);
        iv.setBackgroundResource(R.drawable.placeholderimage);

        // Paths containing "attachment" are loaded by DelayedImageView with the suffix appended;
        // any other path is looked up in BitmapCache.
        if (path.contains("attachment")) {
            iv.setImagePath(path + "@200w_1l_2o");
        } else {
            iv.setImageBitmap(BitmapCache.getInstance().getBitmap(path));
        }
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(new FrameLayout.LayoutParams(mWidth, mHeight));
        frameLayout.addView(iv);
        frameLayout.addView(deleteImage);
        return frameLayout;
    }

    Api_DOCTOR_PatientBasicEntity patientEntity;

    Api_TIMELINE_TimelineBodyEntity timelineEntity;

    ProgressDialog progressDialog;

    private boolean loading = false;

    String type = "add";

    /**
     * Static list of uploaded image names; taskWorking reads it to fill the image answer, and
     * onCreate clears it.
     */
    static List<String> uploadImageNames;

    /**
     * Maps each image name read from an edited entry to itself, and a name is stored only once.
     */
    Map<String, String> imageUrlMap = new HashMap<String, String>();

    static String cameraFileName;
    final static String externalDirPath = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    /**
     * Static, so the list is shared by instances of this activity; onCreate and the "cleanBuffer"
     * extra clear it.
     */
    static ArrayList<String> imageList = new ArrayList<String>();
    private long patientId;
    private long orderId = 0;

    /**
     * Number of images in the current upload run, used in the progress text built by uploadImages.
     */
    int uploadTotal = 0;

    String uploadStatus = "";

    /**
     * Receives the messages sent by uploadImages: 100 before each file, 200 at the end, and 300 on
     * failure. uploadStatus is set before each send.
     */
    Handler handler = new PatientAddHandler(this);

    /**
     * Builds the request for the task named by taskNames[0], which is a request class name; an
     * unknown name yields null.
     */
    @Override
    public BaseRequest taskWorking(String[] taskNames) {

        BaseRequest req = null;

        if (taskNames[0].equals(Timeline_Add.class.getName())) {

            // In add mode a new entity is created; its answer list is replaced entirely below, so
            // the four answers always go out with seqId 1 to 4 in that order.
            if (timelineEntity == null) {
                timelineEntity = new Api_TIMELINE_TimelineBodyEntity();
            }
            timelineEntity.userId = patientId;
            timelineEntity.templateId = 92;

            List<Api_TIMELINE_AnswerBodyEntity> answerList = new ArrayList<Api_TIMELINE_AnswerBodyEntity>(4);
            //add type answer
            Api_TIMELINE_AnswerBodyEntity typeAnswer = new Api_TIMELINE_AnswerBodyEntity();
            typeAnswer.seqId = 1;
            typeAnswer.type = 2;    //item类型
            typeAnswer.choiceInputType = 0;
            typeAnswer.question = "类型";

            Api_TIMELINE_KeyValueEntity typeValueEntity = new Api_TIMELINE_KeyValueEntity();
            typeValueEntity.key = "类型";
            typeValueEntity.value = "医生意见";

            List<Api_TIMELINE_KeyValueEntity> typeValueEntityList = new ArrayList<Api_TIMELINE_KeyValueEntity>(1);
            typeValueEntityList.add(typeValueEntity);

            typeAnswer.answer = typeValueEntityList;
            answerList.add(typeAnswer);

            //add time answer
            Api_TIMELINE_AnswerBodyEntity timeAnswer = new Api_TIMELINE_AnswerBodyEntity();
            timeAnswer.seqId = 2;
            timeAnswer.type = 4;    //item类型
            timeAnswer.choiceInputType = 0;

            timeAnswer.question = "时间";

            Api_TIMELINE_KeyValueEntity timeValueEntity = new Api_TIMELINE_KeyValueEntity();
            timeValueEntity.key = "时间";
            // The current time in milliseconds, stored as a decimal string.
            timeValueEntity.value = System.currentTimeMillis() + "";

            List<Api_TIMELINE_KeyValueEntity> timeValueEntityList = new ArrayList<Api_TIMELINE_KeyValueEntity>(1);
            timeValueEntityList.add(timeValueEntity);

            timeAnswer.answer = timeValueEntityList;
            answerList.add(timeAnswer);

            //add reamrk answer
            Api_TIMELINE_AnswerBodyEntity reamrkAnswer = new Api_TIMELINE_AnswerBodyEntity();
            reamrkAnswer.seqId = 3;
            reamrkAnswer.type = 10;   //item类型
            reamrkAnswer.choiceInputType = 0;

            reamrkAnswer.question = "备注";

            Api_TIMELINE_KeyValueEntity remarkEntity = new Api_TIMELINE_KeyValueEntity();
            remarkEntity.key = "备注";
            remarkEntity.value = ((EditText) findViewById(R.id.et_doctor_comments)).getText().toString();

            List<Api_TIMELINE_KeyValueEntity> remarkAnswerList = new ArrayList<Api_TIMELINE_KeyValueEntity>(1);
            remarkAnswerList.add(remarkEntity);

            reamrkAnswer.answer = remarkAnswerList;
            answerList.add(reamrkAnswer);

            //add photo answer
            Api_TIMELINE_AnswerBodyEntity photoAnswer = new Api_TIMELINE_AnswerBodyEntity();
            photoAnswer.seqId = 4;
            photoAnswer.type = 11;   //item类型
            photoAnswer.choiceInputType = 0;
            photoAnswer.question = "图片";

            // When no names were uploaded, the image answer's list stays unset, but the answer
            // itself is still added.
            if (imageList != null) {
                List<Api_TIMELINE_KeyValueEntity> photoEntityList = new ArrayList<Api_TIMELINE_KeyValueEntity>(imageList.size() + 1);
                if (uploadImageNames != null && uploadImageNames.size() > 0) {
                    for (int i = 0; i < uploadImageNames.size(); i++) {
                        Api_TIMELINE_KeyValueEntity photoEntity = new Api_TIMELINE_KeyValueEntity();
                        photoEntity.key = uploadImageNames.get(i);
                        photoEntity.value = uploadImageNames.get(i);
                        photoEntityList.add(photoEntity);
                    }
                    photoAnswer.answer = photoEntityList;
                }
            }

            answerList.add(photoAnswer);

            timelineEntity.contentBodyList = answerList;

            req = new Timeline_Add(timelineEntity);


        } else if (taskNames[0].equals(Timeline_Modify.class.getName())) {

            // Edit mode: timelineEntity must be non-null here; answers from index 2 on are
            // rewritten in place, and the first two are sent back unchanged.
            for (int i = 2; i < timelineEntity.contentBodyList.size(); i++) {
                Api_TIMELINE_AnswerBodyEntity answerEntity = timelineEntity.contentBodyList.get(i);
                if (answerEntity.type == 11) { //拍照或选照片answer
                    answerEntity.answer = new ArrayList<Api_TIMELINE_KeyValueEntity>();
                    if (uploadImageNames != null && uploadImageNames.size() > 0) {
                        for (String imagename : uploadImageNames) {
                            Api_TIMELINE_KeyValueEntity keyValueEntity = new Api_TIMELINE_KeyValueEntity();
                            keyValueEntity.key = imagename;
                            keyValueEntity.value = imagename;
                            answerEntity.answer.add(keyValueEntity);
                        }
                    }
                } else if (answerEntity.type == 10) {   //输入框answer
                    EditText et_comments = (EditText) findViewById(R.id.et_doctor_comments);
                    Api_TIMELINE_KeyValueEntity keyValueEntity = new Api_TIMELINE_KeyValueEntity();
                    // Key and value both hold the current text, matching the way image names are
                    // stored.
                    keyValueEntity.key = et_comments.getText().toString();
                    keyValueEntity.value = et_comments.getText().toString();

                    answerEntity.answer = new ArrayList<Api_TIMELINE_KeyValueEntity>();
                    answerEntity.answer.add(keyValueEntity);
                }
            }
            req = new Timeline_Modify(timelineEntity);
        } else if (taskNames[0].equals(Timeline_Remove.class.getName())) {

            // Uses the id of the entity being edited.
            Timeline_Remove removeReq = new Timeline_Remove();
            removeReq.setTimelineId(timelineEntity.id);
            req = removeReq;
        }
        return req;
    }


    @Override
    public void taskComplete(BaseRequest req, String[] taskNames) {
        // The progress dialog is dismissed first for every task, whatever the outcome.
        removeProgressDlg();
        if (taskNames[0].equals(Timeline_Add.class.getName())) {
            if (req != null) {
                // A non-null response counts as success, and its id is returned to the caller as
                // "timeLineId" with RESULT_OK; a null response leaves the screen open without a
                // message.
                Api_TIMELINE_TimelineBodyEntity resp = (Api_TIMELINE_TimelineBodyEntity) req.getResponse();
                if (resp != null) {
                    showToast(getResources().getString(R.string.reminder_submit));
                    Intent data = new Intent();
                    data.putExtra("timeLineId", resp.id);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        } else if (taskNames[0].equals(Timeline_Modify.class.getName())) {
            Api_BoolResp resp = (Api_BoolResp) req.getResponse();

            if (resp != null) {
                if (resp.value) {
                    showToast("修改成功");
                    // Sets the static PatientDetailActivity.needsReload flag before finishing; the
                    // add branch instead hands the new id back through setResult.
                    PatientDetailActivity.needsReload = true;
                    finish();
                } else {
                    showToast("修改失败");
                }
            } else {
                // Without a response, the server's return message is shown if it is not empty;
                // otherwise a fixed failure text is shown.
                if (!CommonUtils.isEmpty(req.getReturnMessage())) {
                    showToast(req.getReturnMessage());
                } else {
                    showToast("修改失败");
                }
            }
        } else if (taskNames[0].equals(Timeline_Remove.class.getName())) {
            Api_BoolResp resp = (Api_BoolResp) req.getResponse();
            if (resp != null && resp.value) {
                showToast("删除成功");
                // Deletion sets the same reload flag as a successful modify before closing.
                PatientDetailActivity.needsReload = true;
                finish();
            } else {
                if (!CommonUtils.isEmpty(req.getReturnMessage())) {
                    showToast(req.getReturnMessage());
                } else {
                    showToast("删除失败");
                }
            }
        }
    }

}
