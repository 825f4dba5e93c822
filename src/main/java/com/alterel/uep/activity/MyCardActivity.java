/*
 * Screen where a doctor views and edits their own profile. Each resume requests the profile, and
 * taskComplete fills the name, hospital, department, title, cancer list, head image and service
 * tags from the response, then stores the profile on MainApplication. Picker screens and the photo
 * menu return to onActivityResult. It either submits an update request, or copies the chosen image
 * into the image cache under a random key, crops it when it is a head photo, and uploads it.
 * imageKey and photoType carry state between these steps; taskWorking moves the key into the
 * update entity according to photoType.
 */
package com.alterel.uep.activity;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_ApplyStarDoctor;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.UploadManager;

import java.io.File;
import java.util.UUID;

public class MyCardActivity extends BaseActivity implements TaskListener {
  /**
   * Upload key of the latest chosen image, in the form header/<random UUID>.jpg; its safe-name
   * form also names the local cached copy. taskWorking clears it once it has put the key into an
   * update entity.
   */
  String imageKey;
  /**
   * 1 marks a head photo, which is cropped and then sent as imageUrl; 2 marks a credential image,
   * which is uploaded uncropped and sent as credentialsUrl. An update result resets it to 0.
   */
  int photoType;
  Handler handler;

  /**
   * Latest profile from the server. It stays null until the first profile request completes, and
   * refreshServiceTags and the save-to-album task read it.
   */
  Api_DOCTOR_DoctorEntity doctorEntity;
  private final String pageName = "personal_page";
  private String logTag = MyCardActivity.class.getName();

  private LinearLayout serviceContainer;

  // request codes: pick from gallery, take photo, crop
  private final int pickPhotoRequest = 0;
  /**
   * onActivityResult and startCrop use the literal values 0, 2 and 3 rather than these fields, so
   * a change here must also be made there.
   */
  private final int takePhotoRequest = 2;
  private final int cropPhotoRequest = 3;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mycard);
    setTopbarTitle(R.string.edit_doctor_info, null);
    setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseCardClickListener(this));
    handler = new Handler();
    serviceContainer = (LinearLayout) findViewById(R.id.service);
    findViewById(R.id.head_v).setOnClickListener(new PhotoMenuClickListener(this));
    findViewById(R.id.cancer_v).setOnClickListener(new CancerSelectClickListener2(this));
    findViewById(R.id.service_v).setOnClickListener(new ServiceSelectClickListener(this));
    findViewById(R.id.name_v).setOnClickListener(new NameEditClickListener(this));
    findViewById(R.id.hospital_v).setOnClickListener(new HospitalSelectClickListener(this));
    findViewById(R.id.department_v).setOnClickListener(new DepartmentSelectClickListener(this));
    findViewById(R.id.title_v).setOnClickListener(new TitleSelectClickListener(this));
    // Routes the getContent tasks of this screen to taskWorking and taskComplete below.
    setAsyncListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsManager.getInstance().pageStart(pageName);
    // The profile is reloaded on every resume, so the screen also refreshes when it returns from a
    // picker or the crop step.
    getContent(Doctor_GetDoctorInfo.class.getName());
  }

  @Override
  protected void onPause() {
    super.onPause();
    AnalyticsManager.getInstance().pageEnd(pageName);
  }

  final void showPhotoMenu(View btn, int type) {
    PopupMenu popup = new PopupMenu(this, btn);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.photo_menu, popup.getMenu());
    // The menu type is handed to the item listener.
    popup.setOnMenuItemClickListener(new PhotoMenuItemClickListener(this, type));
    popup.show();
  }

  /**
   * Only RESULT_OK results are handled. Request codes equal to string resource ids come from
   * picker screens and each triggers an update request. Codes 0, 2 and 3 come from the gallery,
   * camera and crop steps, and photoType decides which branch handles them.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      if (requestCode == R.string.choosecancer) {
        getContent(Doctor_UpdateDoctorInfo.class.getName());
      } else if (requestCode == R.string.chooseservice) {
        getContent(Doctor_UpdateDoctorInfo.class.getName());
      } else if (requestCode == R.string.chooseservicemode) {
        String sm = "";
        for (int i = 0; (doctorEntity.serviceMode != null && i < doctorEntity.serviceMode.size());
            i++) {
          sm += doctorEntity.serviceMode.get(i);
          if (i < doctorEntity.serviceMode.size() - 1) sm += ",";
        }
      } else if (requestCode == 0 && photoType == 1) { // select from sdcard
        // The picked image is turned into a file path. A content URI is queried for the MediaStore
        // DATA column, and a file URI gives its path directly. Any other scheme leaves the path
        // empty.
        String imagePath = "", proj[] = {MediaStore.Images.Media.DATA};
        Uri uri = data.getData();
        if ("content".equalsIgnoreCase(uri.getScheme()) == true) {
          CursorLoader loader = new CursorLoader(this, uri, proj, null, null, null);
          Cursor actualimagecursor = loader.loadInBackground();
          if (actualimagecursor != null) {
            int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);

            // An empty cursor or a provider without the DATA column leaves imagePath empty.
            if (actualimagecursor.moveToFirst() && actual_image_column_index >= 0) {
              imagePath = actualimagecursor.getString(actual_image_column_index);
            }
            actualimagecursor.close();
          }
        } else if ("file".equalsIgnoreCase(uri.getScheme()) == true) {
          imagePath = uri.getPath();
        }
        // Without a path nothing is copied or cropped; only the progress dialog is closed.
        if (CommonUtils.isEmpty(imagePath) == true) {
          removeProgressDlg();
        } else {
          // For example, key header/<uuid>.jpg gives the cache file <image dir>/<toSafeName(key)>.
          // startCrop and the upload step rebuild this same path from imageKey.
          imageKey = "header/" + UUID.randomUUID().toString() + ".jpg";
          String destFileName =
              CacheDateUtils.getImageDir() + "/" + FileNameUtil.toSafeName(imageKey);
          // The crop step works on this copy, using the same path as both input and output.
          CommonUtils.copyFile(new File(imagePath), new File(destFileName), true);

          startCrop();
        }
      } else if (requestCode == 2 && photoType == 1) // take photo and crop it
      {
        // startCrop rebuilds the file path from imageKey, so the key must already be set when the
        // camera result arrives.
        startCrop();
      } else if ((requestCode == 3 || (photoType == 2 && (requestCode == 0 || requestCode == 2)))) {
        if (photoType == 2 && requestCode == 0) // upload cert
        {
          // This branch always queries the URI for the MediaStore DATA column. A null cursor, an
          // empty result or a missing column shows a toast and returns before any copy or upload.
          String imagePath = "", proj[] = {MediaStore.Images.Media.DATA};
          Uri uri = data.getData();
          CursorLoader loader = new CursorLoader(this, uri, proj, null, null, null);
          Cursor cursor = loader.loadInBackground();

          if (cursor == null) {
            showToast("获取文件失败");
            return;
          }

          int inx = cursor.getColumnIndex(proj[0]);
          if (!cursor.moveToFirst() || inx < 0) {
            cursor.close();
            showToast("获取文件失败");
            return;
          }
          imagePath = cursor.getString(inx);
          cursor.close();

          imageKey = "header/" + UUID.randomUUID().toString() + ".jpg";
          String destFileName =
              CacheDateUtils.getImageDir() + "/" + FileNameUtil.toSafeName(imageKey);
          CommonUtils.copyFile(new File(imagePath), new File(destFileName), true);
        }

        // Rebuilt from imageKey, so it names the same cached file that was cropped or copied
        // above.
        String imageFile = CacheDateUtils.getImageDir() + "/" + FileNameUtil.toSafeName(imageKey);
        showProgressDlg(R.string.submiting);
        // The upload runs with the progress dialog showing, and CardUploadListener receives the
        // result.
        UploadManager.getInstance().uploadImage(imageFile, imageKey, new CardUploadListener(this));
      } else if (requestCode == R.string.chooseprovince) {
        getContent(Doctor_UpdateDoctorInfo.class.getName());
      } else if (requestCode == R.string.choosedepartment) {
        getContent(Doctor_UpdateDoctorInfo.class.getName());
      } else if (requestCode == R.string.choosetitle) {
        getContent(Doctor_UpdateDoctorInfo.class.getName());
      } else if (requestCode == R.string.select_hospital) {
        getContent(Doctor_UpdateDoctorInfo.class.getName());
      }
    }
  }

  /**
   * Asks an activity that handles the camera crop action to crop the cached image to a square,
   * scaled to 340 by 340 pixels, writing back to the same file. It returns with request code 3. If
   * starting the activity throws, the exception is only logged, so no crop result arrives and
   * nothing is uploaded.
   */
  private void startCrop() {
    try {
      Intent intent = new Intent("com.android.camera.action.CROP");
      String smallFileName =
          CacheDateUtils.getImageDir() + "/" + FileNameUtil.toSafeName(imageKey);
      Uri smallImageUri = Uri.fromFile(new File(smallFileName));
      intent.setDataAndType(smallImageUri, "image/*");
      intent.putExtra("scale", true);
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("outputX", 340);
      intent.putExtra("outputY", 340);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, smallImageUri);
      startActivityForResult(intent, 3);
    } catch (Exception e) {
      DebugLogCat.LogDbg(logTag, e.getMessage());
    }
  }

  /**
   * Receives the task name in params[0] and returns the request to send, or null for the
   * save-to-album task. An update entity starts from MainApplication's current data. A pending
   * imageKey goes into imageUrl for photoType 1 or credentialsUrl for photoType 2, and is then
   * cleared so a later update does not send it again.
   */
  @Override
  public BaseRequest taskWorking(String[] params) {
    BaseRequest req = null;
    if (params[0].equals(Doctor_GetDoctorInfo.class.getName())) {
      req = new Doctor_GetDoctorInfo();
    } else if (params[0].equals(Doctor_ApplyStarDoctor.class.getName())) {
      req = new Doctor_ApplyStarDoctor();
    } else if (params[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {
      Api_DOCTOR_DoctorInfoEntity entity =
          MainApplication.getInstance().buildDoctorInfoEntity();
      if (imageKey != null && photoType == 1) {
        entity.imageUrl = imageKey;
        imageKey = null;
      } else if (imageKey != null && photoType == 2) {
        entity.credentialsUrl = imageKey;
        imageKey = null;
      }
      // When a second parameter is passed, it becomes the entity's name.
      if (params.length > 1) {
        entity.name = params[1];
      } else if (params.length > 2) {
      } else if (params.length > 3) {
        entity.room = params[3];
      } else if (params.length > 4) {
        entity.postTitle = params[4];
      }
      req = new Doctor_UpdateDoctorInfo(entity);
    } else if (params[0].equals("save to album")) {
      // Needs doctorEntity to be loaded, since the QR image key comes from it.
      DelayedImageView qrV = (DelayedImageView) findViewById(R.id.qrcode);
      qrV.cacheImageFile(doctorEntity.qrCode);
    }
    return req;
  }

  /**
   * The progress dialog is always closed first. When req is null, nothing else happens.
   */
  @Override
  public void taskComplete(BaseRequest req, String[] params) {
    removeProgressDlg();
    if (req != null) {
      if (params[0].equals(Doctor_GetDoctorInfo.class.getName())) {
        doctorEntity = (Api_DOCTOR_DoctorEntity) req.getResponse();
        if (doctorEntity != null) {
          // Also kept on MainApplication, where MyCorpActivity's header reads the avatar and name.
          MainApplication.getInstance().doctorEntity = doctorEntity;
          ((RoundImageView) findViewById(R.id.head))
              .setImageKey(doctorEntity.dbEntity.headerImageUrl + "@200w_1l_2o");
          ((TextView) findViewById(R.id.name)).setText(doctorEntity.dbEntity.name);
          ((TextView) findViewById(R.id.hospital)).setText(doctorEntity.dbEntity.hospital);
          ((TextView) findViewById(R.id.department)).setText(doctorEntity.dbEntity.room);
          ((TextView) findViewById(R.id.title)).setText(doctorEntity.dbEntity.postTitle);
          // Joins the cancer names with commas: [A, B, C] gives "A,B,C". A null entity or list
          // gives an empty string.
          String cancer = "";
          for (int i = 0; (doctorEntity.dbEntity != null && doctorEntity.dbEntity.cancer != null
              && i < doctorEntity.dbEntity.cancer.size()); i++) {
            cancer += doctorEntity.dbEntity.cancer.get(i);
            if (i < doctorEntity.dbEntity.cancer.size() - 1) cancer += ",";
          }
          ((TextView) findViewById(R.id.cancer)).setText(cancer);

          refreshServiceTags();

          // The edit arrows on the name, hospital, department and title rows are shown only for
          // levels below 4.
          if (doctorEntity.level < 4) {
            ((ImageView) findViewById(R.id.name_arrow)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.hospital_arrow)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.department_arrow)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.title_arrow)).setVisibility(View.VISIBLE);
          }
        }
      } else if (params[0].equals(Doctor_ApplyStarDoctor.class.getName())) {
        if (req != null) {
          Api_BoolResp resp = (Api_BoolResp) req.getResponse();
          if (resp != null && resp.value) {
            showToast(R.string.applyOK);
            // After a successful application, the profile is reloaded through getCache.
            getCache(Doctor_GetDoctorInfo.class.getName());
          } else {
            showToast(R.string.applyFail);
          }
        }
      } else if (params[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {
        // photoType is reset whatever the result. On success, the profile is reloaded with
        // getCacheRefresh so the screen shows the saved values.
        photoType = 0;
        Api_BoolResp resp = (Api_BoolResp) req.getResponse();
        if (resp != null && resp.value) {
          getCacheRefresh(Doctor_GetDoctorInfo.class.getName());
        }
      } else if (params[0].equals("save to album")) {
        showToast(R.string.saveOK);
      }
    }
  }

  /**
   * Rebuilds the service tags two per horizontal row, and adds a leftover tag on its own. With 5
   * services, row_count is 2 and another is 1: the rows hold indices 0–1 and 2–3, and index 4 is
   * added alone. Needs doctorEntity to be non-null.
   */
  public void refreshServiceTags() {
    serviceContainer.removeAllViews();
    if (doctorEntity.myService != null) {
      int row_count = doctorEntity.myService.size() / 2;
      int another = doctorEntity.myService.size() % 2;
      int mod = 0;
      String text = "";
      for (int i = 0; i < row_count; i++) {
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // Only the first row (mod still 0) gets the 20-pixel top margin.
        if (mod == 0)
          flp.setMargins(0, 20, 0, 0);
        ll.setLayoutParams(flp);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Both tags in a row share this lp.
        lp.setMargins(0, 10, 10, 10);

        text = doctorEntity.myService.get(mod);

        TextView tv = new TextView(this);

        tv.setBackgroundResource(R.drawable.bg_blue_border_v3);
        tv.setTextSize(14);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setText(text);
        tv.setPadding(20, 10, 20, 10);
        tv.setLayoutParams(lp);
        ll.addView(tv);
        mod++;

        text = doctorEntity.myService.get(mod);
        TextView tv2 = new TextView(this);
        tv2.setBackgroundResource(R.drawable.bg_blue_border_v3);
        tv2.setTextSize(14);
        tv2.setTextColor(getResources().getColor(R.color.white));
        tv2.setText(text);
        tv2.setPadding(20, 10, 20, 10);
        tv2.setLayoutParams(lp);
        ll.addView(tv2);

        mod++;
        serviceContainer.addView(ll);
      }

      if (another == 1) {
        text = doctorEntity.myService.get(mod);

        TextView tv = new TextView(this);

        tv.setBackgroundResource(R.drawable.bg_blue_border_v3);
        tv.setTextSize(14);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setText(text);
        tv.setPadding(20, 10, 20, 10);
        LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        alp.setMargins(0, 10, 10, 10);
        // Only a lone single service, at index 0, gets the 20-pixel top margin in place of the
        // usual tag margins.
        if (mod == 0)
          alp.setMargins(0, 20, 0, 0);
        tv.setLayoutParams(alp);
        serviceContainer.addView(tv);
      }
    }
  }
}
