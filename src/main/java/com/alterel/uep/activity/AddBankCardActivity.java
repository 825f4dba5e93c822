/*
 * Screen where a doctor enters the bank card used for withdrawals and attaches an identity-card
 * photo. On creation it requests the saved bank card and the doctor's info. taskComplete fills the
 * fields from the replies and uses the card record and idCardStatus to show or hide the photo
 * section, the status button and the add button. Picking a photo stores its local path in
 * imagePath and a fresh remote name in idCardPath, and uploadImage sends that file. A successful
 * Doctor_UpdateDoctorInfo reply clears idCardPath, refetches the doctor info and submits the bank
 * card. taskWorking builds each request from the tag that getContent was given.
 */
package com.alterel.uep.activity;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.client.api.request.Integral_AddBankCard;
import com.alterel.uep.client.api.request.Integral_GetBankCard;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_BankCardEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_BankCardInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.UploadManager;
import com.alterel.uep.view.ListScrollListener;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity implements TaskListener,ListScrollListener {

    EditText bankAccountEdit;
    EditText cardOwnerEdit;
    EditText depositBankEdit;
    Button  addButton;
    DelayedImageView licenseImage;
    /**
     * Request codes checked in onActivityResult: 0 marks a return from the image picker and 2 asks
     * for the preview to be refreshed.
     */
    private final int pickImageRequest = 0;
    private final int refreshRequest = 2;
    /**
     * Local path of the picked photo. It starts empty and keeps its last value when a later pick
     * yields no readable path.
     */
    String imagePath = "";
    
    /**
     * One listener instance serves both the photo view and the upload button.
     */
    View.OnClickListener imageClickListener = new AddBankCardImageClickListener(this);
    private Api_DOCTOR_DoctorEntity doctorEntity;
    private View idCardView;
    private Button applyStatusButton;
   /**
    * Remote name for the identity-card photo. It is set when a photo is picked, read when the
    * update request is built and cleared after that update succeeds. Because it is static, every
    * instance of this screen shares it.
    */
   public static String idCardPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addbankcard);
        setTopbarTitle(R.string.withdraw_setting, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseActivityListener(this));
        bankAccountEdit = (EditText)findViewById(R.id.bankcardnumber);
        cardOwnerEdit = (EditText)findViewById(R.id.card_owner);
        depositBankEdit = (EditText)findViewById(R.id.deposit_bank);
        addButton= (Button) findViewById(R.id.addcard_btn);
        addButton.setOnClickListener(new AddBankCardClickListener2(this));
        initViews();

        setAsyncListener(this);
        // Both lookups are queued at start, and taskComplete tells their replies apart by tag.
        getContent(Integral_GetBankCard.class.getName());
        getContent(Doctor_GetDoctorInfo.class.getName());
    }

    public void initViews() {
        licenseImage = (DelayedImageView)findViewById(R.id.license_image);
        licenseImage.setOnClickListener(imageClickListener);
        Button uploadButton = (Button)findViewById(R.id.upload_btn);
        uploadButton.setOnClickListener(imageClickListener);
        applyStatusButton=(Button)findViewById(R.id.apply_status);
        idCardView=findViewById(R.id.idcard_view);
        // Both views stay hidden until doctor info arrives, and they remain hidden for any
        // idCardStatus other than 0, 1 or 3.
        applyStatusButton.setVisibility(View.GONE);
        idCardView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK ) {
            if(requestCode == pickImageRequest){ //选择图片返回
                // Projection that asks only for the file-system path column of the media row.
                String[] pojo = {MediaStore.Images.Media.DATA};
                Uri originalUri = data.getData();

                // A content URI is resolved through a query and a file URI already carries its
                // path. Any other scheme leaves imagePath unchanged.
                if ("content".equalsIgnoreCase(originalUri.getScheme())) {
                    CursorLoader loader = new CursorLoader(this, originalUri, pojo, null, null, null);
                    Cursor cursor = loader.loadInBackground();
                    if (cursor != null) {
                        int column = cursor.getColumnIndex(pojo[0]);
                        // The path is read only when the cursor has a row and the column exists,
                        // so a URI without that column leaves imagePath as it was.
                        if (cursor.moveToFirst() && column >= 0)
                            imagePath = cursor.getString(column);
                        cursor.close();
                    }
                } else if ("file".equalsIgnoreCase(originalUri.getScheme())) {
                    imagePath = originalUri.getPath();
                }

                // With no usable path, only the dialog is dismissed: no preview is shown and
                // idCardPath is not renewed.
                if(CommonUtils.isEmpty(imagePath)) { //如果本地照片不存在
                    removeProgressDlg();
                }else{

                    // Each pick gets a new random name made of "credential/", a UUID and ".jpg",
                    // so picking again replaces the name that will be uploaded and later sent in
                    // the update.
                    idCardPath = "credential/" + UUID.randomUUID().toString() + ".jpg";
                    licenseImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The photo is decoded with a 400 by 400 target so the preview bitmap stays
                    // small.
                    licenseImage.setImageBitmap(BitmapCache.getInstance().decodeSampledBitmap(imagePath, 400, 400));
                    licenseImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                }


            }else if(requestCode == refreshRequest){//刷新预览图
                runOnUiThread(new AddBankCardShowPhotoRunnable(this));
            }
        }


    }

    public void uploadImage(final String path) {
        // If the local file does not exist, the user gets a toast, no progress dialog appears and
        // nothing is uploaded.
        if(!new File(path).exists() ) {
            showToast("请先选择照片");
            return;
        }
        showProgressDlg(R.string.uploading);

        // The upload target is idCardPath, which is set only after a successful pick; the callback
        // receives the result.
        UploadManager.getInstance().uploadImage(path, idCardPath, new AddBankCardCallback(this));
    }

    void showConfirmDialog(final String title,final boolean finish){
        showAlertDlg2(title, R.string.dialogtitle, R.string.ok, new AddBankCardDialogListener(this, finish), 0, null, false);
    }
    
    @Override
    public BaseRequest taskWorking(String[] strings) {
        BaseRequest request = null;
        // strings[0] is the request tag. For the add-card tag, strings[1] to strings[3] are the
        // card owner, account number and deposit bank, in the order used by the submit call in
        // taskComplete. An unknown tag returns null.
        if(strings[0].equals(Integral_AddBankCard.class.getName())){
            request = new Integral_AddBankCard(strings[1], strings[2], strings[3]);
        } else if(strings[0].equals(Integral_GetBankCard.class.getName())){
            request = new Integral_GetBankCard();
        }else if(strings[0].equals(Doctor_UpdateDoctorInfo.class.getName())){
            Api_DOCTOR_DoctorInfoEntity doctorInfo = new Api_DOCTOR_DoctorInfoEntity();
            // Only the identity-card image field is filled; every other field of the entity keeps
            // its default.
            doctorInfo.idCardImgUrl=idCardPath;
            request = new Doctor_UpdateDoctorInfo(doctorInfo);
        }else if(strings[0].equals(Doctor_GetDoctorInfo.class.getName())) {
            request = new Doctor_GetDoctorInfo();
        }

        return request;
    }

    @Override
    public void taskComplete(BaseRequest variables, String[] strings) {
        // The progress dialog is dismissed for every reply, before the null check.
        removeProgressDlg();
        if(variables != null) {
            if(strings[0].equals(Integral_AddBankCard.class.getName())){
                Api_BoolResp response = (Api_BoolResp)variables.getResponse();
                // A null response is treated as failure, the same as a false value.
                if(response != null && response.value) {
                    showToast("银行卡添加成功");
                    finish();
                } else {
                    showToast("银行卡添加失败");
                }
            }else if(strings[0].equals(Integral_GetBankCard.class.getName())){
                Api_INTEGRAL_BankCardEntity response = (Api_INTEGRAL_BankCardEntity)variables.getResponse();
                if(response != null) {
                    List<Api_INTEGRAL_BankCardInfoEntity> bankCardInfoArr = response.bankCardInfo;
                    if(bankCardInfoArr != null && bankCardInfoArr.size()>0){
                        // Only the first card in the list is shown. A saved card hides the add
                        // button and puts an update button in the top bar instead.
                        final Api_INTEGRAL_BankCardInfoEntity bankCardInfo =  bankCardInfoArr.get(0);
                        if(bankCardInfo!=null){
                            bankAccountEdit.setText(bankCardInfo.bankAccount);
                            cardOwnerEdit .setText(bankCardInfo.cardHolder);
                            depositBankEdit .setText(bankCardInfo.depositBank);
                            addButton.setVisibility(View.GONE);
                            setTopbarRightbtn(0, R.string.title_update, new AddBankCardShowListener(this));
                        }

                    }
                }
            }else if(strings[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {
                Api_BoolResp response = (Api_BoolResp) variables.getResponse();
                // A null response shows the server's return message when one exists and a generic
                // retry message otherwise.
                if (response == null) {
                    if(!CommonUtils.isEmpty(variables.getReturnMessage())) {
                        showToast(variables.getReturnMessage());
                    }else {
                        showToast("证件上传失败，请重试");
                    }
                } else {
                    if(response.value) {
                        //更新后清空证件路径，并重新获取医生信息
                        idCardPath="";
                        getContent(Doctor_GetDoctorInfo.class.getName());
                        final String cardOwner = cardOwnerEdit.getText().toString().trim();
                        final String bankAccount = bankAccountEdit.getText().toString().trim();
                        final String depositBank = depositBankEdit.getText().toString().trim();
                        getContent(Integral_AddBankCard.class.getName(),cardOwner,bankAccount, depositBank);
                    }else{
                        showToast("证件上传失败，请重试");
                    }
                }

            }else if(strings[0].equals(Doctor_GetDoctorInfo.class.getName())){
               // The reply is stored on this screen and also on the application instance, even
               // when it is null.
               doctorEntity = (Api_DOCTOR_DoctorEntity) variables.getResponse();
                MainApplication.getInstance().doctorEntity=doctorEntity;
                if (doctorEntity!=null){
                    // Status 0 shows only the photo section. Status 1 shows the review message and
                    // hides the add button. Status 3 shows both the photo section and the status
                    // button and leaves the button's text unchanged.
                    if(doctorEntity.idCardStatus==0){
                        idCardView.setVisibility(View.VISIBLE);
                        applyStatusButton.setVisibility(View.GONE);
                    }else if(doctorEntity.idCardStatus==1){
                        idCardView.setVisibility(View.GONE);
                        applyStatusButton.setVisibility(View.VISIBLE);
                        applyStatusButton.setText("证件正在审核中请耐心等待");
                        addButton.setVisibility(View.GONE);
                    }else if(doctorEntity.idCardStatus==3){
                        idCardView.setVisibility(View.VISIBLE);
                        applyStatusButton.setVisibility(View.VISIBLE);
                    }



                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {

    }

    /**
     * Reports that no scroll-end handling took place.
     */
    @Override
    public boolean onScrollEnd(AbsListView listView, boolean isBottom) {
        return false;
    }

    /**
     * Reports that no further data can be loaded.
     */
    @Override
    public boolean canLoadMore() {
        return false;
    }
}
