/*
 * Screen for creating a charged service, or viewing and editing an existing one, under a chosen
 * service type (SPU). When the intent's "serviceInfo" JSON parses, `sku` holds the existing
 * service and the screen runs in edit mode; otherwise it adds a new one. Startup binds the views
 * and loads the SPU list, and picking an SPU fills the type, icon, description, price, team
 * section and rule text. A photo from either source is copied into the local image directory under
 * a generated remote key, optionally cropped, then uploaded. Requests run through the TaskListener
 * pair: `taskWorking` builds a request from the task name, and `taskComplete` reads the reply,
 * shows a toast and closes the screen on success.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.activity.BaseActivity;
import com.alterel.uep.activity.TaskListener;
import com.alterel.uep.bean.TypedPayload;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.client.api.request.Product_DeleteSku;
import com.alterel.uep.client.api.request.Product_GetSpuInfoList;
import com.alterel.uep.client.api.request.Product_SubmitSkuAudit;
import com.alterel.uep.client.api.request.Product_UpdateSkuStatus;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.UploadManager;
import com.alterel.uep.view.PopupMenus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

/**
 * 添加服务
 */
public class AddServiceActivity extends BaseActivity implements TaskListener {
    /** 服务类型选择 */
    View typeFilterView;
    /** 服务类型文本 */
    TextView serviceTypeView;
    /** 上传服务图片 */
    DelayedImageView imageView;
    /** 请医生加入服务团队 */
    View doctorView;
    /** 团队医生容器 */
    LinearLayout userGroup;
    /** 服务名称输入框 */
    EditText nameInput;
    /** 服务价格输入框 */
    EditText priceInput;
    /** 服务描述输入框 */
    EditText descInput;
    /** 总服务次数输入框 */
    EditText countInput;

    /**
     * Set only in `taskComplete` when a Product_GetSpuInfoList task finishes; until then
     * `findSpuById` returns null and `showSpuPicker` shows nothing.
     */
    Api_PRODUCT_SpuInfoEntity_ArrayResp spuList;
    /**
     * Set by `fillSpuInfo` and always sent as the spuId in `taskWorking`, overriding the existing
     * sku's spuId; it stays 0 if no SPU was ever filled.
     */
    long selectedSpuId;

    /**
     * Review status codes; `getStatusText` uses the same values 0 to 3 as literals and also
     * handles 4 and 5, which have no constant here.
     */
    final private int statusPending = 0;
    final private int statusApproved = 2;
    final private int statusRejected = 3;
    public final int statusReviewing = 1;

    /**
     * Keyed by doctor id, so a doctor picked twice is stored once; insertion order is kept, so
     * chips and the id array sent to the server follow the order the doctors were added.
     */
    LinkedHashMap<Long, Api_DOCTOR_User> selectedUsers = new LinkedHashMap<Long, Api_DOCTOR_User>();

    /**
     * While true, `taskWorking` sends a validity of 0 days and ignores whatever is typed in
     * `validityInput`.
     */
    boolean unlimitedValidity = true;

    /**
     * 控件点击监听
     */
    View.OnClickListener clickListener = new ServiceButtonListener(this);

    Button validityButton;
    EditText validityInput;

    View teamListView;
    TextView roleDescView;

    View spareView;
    Button offShelfButton;
    Button cancelButton;
    Button deleteButton;

    TextView hintView;

    /**
     * Null means add mode. It drives the title, whether `fillSpuInfo` overwrites text the user
     * already typed, and the add/update type flag. The submit-audit, delete and status-update
     * requests read `sku.id`, so they need edit mode.
     */
    Api_PRODUCT_SkuInfoEntity sku;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doctor_service);
        // Registers this activity with the base class as the receiver of `taskWorking` and
        // `taskComplete` before `init` starts any work.
        setAsyncListener(this);
        init();
    }

    /**
     * 初始化数据
     */
    public void init() {
        String serviceInfo = getIntent().getStringExtra("serviceInfo");
        // A JSON parse failure is swallowed and leaves `sku` null, so malformed input falls back
        // to add mode.
        if(!CommonUtils.isEmpty(serviceInfo)){
            try {
                sku = Api_PRODUCT_SkuInfoEntity.deserialize(serviceInfo);
            } catch (JSONException e) {
            }
        }

        if(sku != null){
            setTopbarTitle(R.string.doctor_service_detail, null);//标题
        }else{
            setTopbarTitle(R.string.add_doctor_service, null);//标题
        }

        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new AddServiceFinishListener(this));//左上角按钮

        setTopbarRightbtn(0, R.string.complete, new AddServiceSubmitListener(this));//右上角按钮

        // Views must be bound before the SPU load starts, because `fillSpuInfo` and
        // `refreshUserViews` write to these fields, which are null until `bindViews` runs.
        bindViews();

        loadSpuList();
    }

    /**
     * 绑定控件
     */
    public void bindViews(){
        typeFilterView = findViewById(R.id.service_type_filter_ly);
        // The type filter, image, doctor button, validity input and validity button all share the
        // single `clickListener` instance.
        typeFilterView.setOnClickListener(clickListener);

        serviceTypeView = (TextView) findViewById(R.id.service_type);

        imageView = (DelayedImageView) findViewById(R.id.service_image);
        imageView.setOnClickListener(clickListener);

        doctorView = findViewById(R.id.add_doctor_view);
        doctorView.setOnClickListener(clickListener);

        userGroup = (LinearLayout) findViewById(R.id.group_user);

        nameInput = (EditText) findViewById(R.id.service_name);

        priceInput = (EditText) findViewById(R.id.service_price);

        descInput = (EditText) findViewById(R.id.service_desc);

        countInput = (EditText) findViewById(R.id.service_count);

        validityInput = (EditText) findViewById(R.id.service_validate1);
        validityInput.setOnClickListener(clickListener);
        // The validity input gets a focus listener in addition to the shared click listener.
        validityInput.setOnFocusChangeListener(new ServiceNameFocusListener(this));

        validityButton = (Button) findViewById(R.id.service_validate2);
        validityButton.setOnClickListener(clickListener);

        teamListView = findViewById(R.id.team_list_view);

        roleDescView = (TextView) findViewById(R.id.service_role_desc);
    }

    /**
     * Maps a status code to its display label, or to an empty string for any code outside 0 to 5.
     * Only code 3 appends the reason; for example, (3, "X") gives "审核未通过 X".
     */
    public String getStatusText(int status, String rejectReason){
        String text = "";
        switch (status){
            case 0:
                text = "待审核";
                break;
            case 1:
                text = "服务正在审核中...";
                break;
            case 2:
                text = "审核通过(稍后自动上架)";
                break;
            case 3:
                text = "审核未通过 " + rejectReason;
                break;
            case 4:
                text = "已上架";
                break;
            case 5:
                text = "已下架";
                break;
        }
        return text;
    }

    /**
     * 载入列表数据
     */
    public void loadSpuList(){
        // The Bolts chain runs SpuListLoader on a background thread, then runs SpuDetailCallback
        // on the UI thread so it can touch views.
        Task
                .call(new SpuListLoader(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new SpuDetailCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * 根据id查找SPU
     * @param spuId id
     * @return SPU
     */
    public Api_PRODUCT_SpuInfoEntity findSpuById(long spuId){
        // A linear scan that returns the first entity whose id matches, or null when the list
        // isn't loaded or nothing matches.
        if(spuList != null){
            for (Api_PRODUCT_SpuInfoEntity entity: spuList.value){
                if(entity.id == spuId){
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * SPU选择器
     */
    public void showSpuPicker(){
        // Entries with type 0 are left out of the picker. Each payload carries its entity so the
        // pick listener can get it back. With a null list no popup opens; if every entry is type
        // 0, the popup opens empty.
        List<TypedPayload> dataList = new ArrayList<TypedPayload>();
        if(spuList != null){
            for (Api_PRODUCT_SpuInfoEntity entity: spuList.value){
                if(entity.type != 0){
                    TypedPayload typedPayload = new TypedPayload();
                    typedPayload.name = entity.name;
                    typedPayload.data = entity;

                    dataList.add(typedPayload);
                }
            }

            PopupMenus.showPublicListMenu(this, typeFilterView, dataList, new SpuPickListener(this, dataList), R.color.service_type_text);
        }
    }

    /**
     * 填充SPU数据
     * @param spu SPU
     */
    public void fillSpuInfo(Api_PRODUCT_SpuInfoEntity spu){
        // The chosen id is kept for the save request.
        selectedSpuId = spu.id;
        serviceTypeView.setText(spu.name);

        // The image tag doubles as the icon value sent in `taskWorking`. Once any tag is set, a
        // later SPU choice doesn't replace the image. An SPU without an icon resets the picture to
        // the default but leaves the tag as it was.
        if(!CommonUtils.isEmpty(spu.icon)) {
            if(imageView.getTag() == null) {
                imageView.loadLocalImage(spu.icon);
                imageView.setTag(spu.icon);
            }
        }else{
            imageView.setImageResource(R.drawable.default_image);
        }

        // The SPU description fills the field when the field is empty, and always in add mode. In
        // edit mode, a non-empty field is kept. An SPU with no description clears the field in
        // both modes.
        if(!CommonUtils.isEmpty(spu.description)) {
            if(CommonUtils.isEmpty(descInput.getText().toString())) {
                descInput.setText(spu.description);
            }else{
                if(sku == null){
                    descInput.setText(spu.description);
                }
            }
        }else{
            descInput.setText("");
        }

        // Prices are in cents. For example, 1990 becomes 19.9 and is shown as "19.90". The
        // keep-or-overwrite rule is the same as for the description, and a price of 0 or less
        // clears the field.
        if(spu.price > 0) {
            if(CommonUtils.isEmpty(priceInput.getText().toString())) {
                float price = (spu.price / 100.0f);
                priceInput.setText(String.format("%.2f",price));
            }else{
                if(sku == null){
                    float price = (spu.price / 100.0f);
                    priceInput.setText(String.format("%.2f",price));
                }
            }
        }else{
            priceInput.setText("");
        }

        // Only 0 and 1 change visibility; any other value leaves the team list as it was.
        if(spu.isTeam == 0){
            teamListView.setVisibility(View.GONE);
        }else if(spu.isTeam == 1){
            teamListView.setVisibility(View.VISIBLE);
        }

        roleDescView.setText(spu.ruleDescp);
    }

    /**
     * 构建图像选择对话框
     */
    public void showImageSourceDialog(){
        String[] items = {"拍照", "相册"};
        // The same items array goes to the listener along with the popup.
        PopupMenus.showPublicMenuAtScreen(this, imageView, items, new PhotoSourceListener(this, items), R.color.gray);
    }

    /**
     * Compared against 1 and 2 in `onActivityResult`. Source 1 goes through cropping; source 2
     * uploads without cropping.
     */
    int imageSource;//上传图片的来源
    /**
     * Remote key of the form "product/<userId>/<uuid>.jpg". The local cached copy is named by
     * `FileNameUtil.getFileName` of this key, so both stay paired.
     */
    String imagePath;//图片的远程路径

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes handled here: 0 is a picked image URI, 2 sends source 1 straight to
        // cropping, 3 is the crop result, and 1 is the doctor picker. For example, source 1 with
        // request 0 copies the image, crops it, and the request 3 result uploads it. Source 2 with
        // request 0 copies and uploads at once.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0 && imageSource == 1) {
                // Resolves the content URI to a file path through the MediaStore DATA column;
                // `loadInBackground` runs synchronously on the calling thread. If nothing
                // resolves, source 1 does nothing and shows no message.
                String[] proj = {MediaStore.Images.Media.DATA};
                Uri uri = data.getData();
                CursorLoader loader = new CursorLoader(this, uri, proj, null,
                        null, null);
                Cursor cursor = loader.loadInBackground();
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(proj[0]) >= 0) {
                    String path = cursor.getString(cursor.getColumnIndex(proj[0]));

                    cursor.close();

                    // A fresh UUID on every pick gives each upload its own remote key.
                    imagePath = "product/" + SharedDataStore.getInstance().getUserId() + "/" + UUID.randomUUID().toString() + ".jpg";
                    String imageFilePath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(imagePath);

                    File srcFile = new File(path);
                    File destFile = new File(imageFilePath);
                    CommonUtils.copyFile(srcFile, destFile, true);

                    // The crop intent writes its output back over this same cached file, so the
                    // upload after request 3 sends the cropped image.
                    cropImage();
                }
            } else if (requestCode == 2 && imageSource == 1) {
                cropImage();
            } else if (requestCode == 3 || (imageSource == 2 && requestCode != 1)) {// 图片剪切完毕返回，或来源为2时直接上传

                if (imageSource == 2 && requestCode == 0) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Uri uri = data.getData();
                    CursorLoader loader = new CursorLoader(this, uri, proj, null, null, null);
                    Cursor cursor = loader.loadInBackground();
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(proj[0]) < 0) {
                        showToast("获取文件失败");
                        return;
                    }
                    String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                    cursor.close();

                    imagePath = "product/" + SharedDataStore.getInstance().getUserId() + "/" + UUID.randomUUID().toString() + ".jpg";
                    String imageFilePath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(imagePath);

                    File srcFile = new File(path);
                    File destFile = new File(imageFilePath);
                    CommonUtils.copyFile(srcFile, destFile, true);
                }

                // Uses the current `imagePath`. Within this method it is set only in the request 0
                // branches; request 2 with source 2 uploads whatever key was already there.
                String filePath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(imagePath);

                // The progress dialog is shown before the upload starts.
                showProgressDlg(R.string.submiting);

                UploadManager.getInstance().uploadImage(filePath, imagePath, new UploadListener(this));
            } else if (requestCode == 1) {//选择要拉的医生成功
                // Only ids not already selected and found by `DoctorService.getFriend` are added;
                // unknown ids are skipped without notice. The chip list is then rebuilt.
                long[] ids = data.getLongArrayExtra("userIds");
                for (long id : ids) {
                    if(!selectedUsers.containsKey(id)){
                        Api_DOCTOR_User user = DoctorService.getInstance().getFriend(id);

                        if(user != null){
                            selectedUsers.put(id, user);
                        }
                    }
                }

                refreshUserViews();
            }
        }
    }

    /**
     * 获取选中医生的id数组
     * @return 医生id数组
     */
    public long[] getSelectedUserIds(){
        // Returns null instead of an empty array when no doctor is selected; that value goes
        // straight to `setUserIds`.
        long[] selectedUserIds;
        if(selectedUsers.size() == 0){
            selectedUserIds = null;
        }else{
            selectedUserIds = new long[selectedUsers.size()];
            int index = 0;
            for (long id: selectedUsers.keySet()) {
                selectedUserIds[index] = id;
                index++;
            }
        }

        return selectedUserIds;
    }

    /**
     * 刷新医生视图
     */
    public void refreshUserViews(){
        // Rebuilds every chip from `selectedUsers`. Each row's remove listener gets the doctor id
        // and the row view.
        userGroup.removeAllViews();

        if(selectedUsers.size() != 0){
            for (final long userId: selectedUsers.keySet()) {
                Api_DOCTOR_User friend = selectedUsers.get(userId);

                LayoutInflater inflater = getLayoutInflater();

                final View userView = inflater.inflate(R.layout.cell_doctor_list, null);
                RoundImageView headerIcon = (RoundImageView) userView.findViewById(R.id.header_icon);
                if (!CommonUtils.isEmpty(friend.headerImageUrl)) {
                    headerIcon.setDefaultResourceId(R.drawable.usericon);
                    headerIcon.setImageKey(friend.headerImageUrl + "@200w_1l_2o");
                } else {
                    headerIcon.setImageResource(R.drawable.usericon);
                }

                View btnLayout = userView.findViewById(R.id.btnLayout);
                btnLayout.setOnClickListener(new AddServiceRemoveViewListener(this, userId, userView));

                TextView nameView = (TextView) userView.findViewById(R.id.name);
                nameView.setText(friend.realName);

                TextView hospitalView = (TextView) userView.findViewById(R.id.hospital);
                hospitalView.setText(friend.hospital);

                userGroup.addView(userView);
            }
        }
    }

    /**
     * Asks for a square 1:1 crop at 340x340, written over the source file, with the result coming
     * back as request 3. If no app takes the intent, the exception is swallowed and no request 3
     * arrives, so that image is never uploaded.
     */
    private void cropImage() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            String filePath = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(imagePath);
            Uri contentUri = Uri.fromFile(new File(filePath));
            intent.setDataAndType(contentUri, "image/*");
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 340);
            intent.putExtra("outputY", 340);
            intent.putExtra("output", contentUri);
            startActivityForResult(intent, 3);
        } catch (Exception e) {
            // 出现异常时不裁剪图片
        }
    }

    @Override
    public BaseRequest taskWorking(String[] taskName) {
        BaseRequest request = null;

        if (taskName[0].equals(Product_AddOrUpdateSku.class.getName())) {
            // Fields from the existing sku are copied first and then overlaid from the form. Name,
            // description, spuId, day, price and total are always overwritten, so only the id, and
            // the icon when the image has no tag, survive from `sku`.
            Api_PRODUCT_SkuEntity updateValue = new Api_PRODUCT_SkuEntity();
            if(sku != null){
                updateValue.id = sku.id;
                updateValue.icon = sku.icon;
                updateValue.name = sku.name;
                updateValue.price = sku.price;
                updateValue.total = sku.total;
                updateValue.spuId = sku.spuId;
            }

            updateValue.name = nameInput.getText().toString();
            updateValue.description = descInput.getText().toString();
            updateValue.spuId = selectedSpuId;
            if(unlimitedValidity){
                updateValue.day = 0;
            }else{
                updateValue.day = CommonUtils.toInt(validityInput.getText().toString(), 0);
            }

            // Typed yuan become absolute cents. For example, "12.5" gives 1250, "-5" gives 500,
            // and unparsable text gives 0.
            updateValue.price = (int)Math.abs(CommonUtils.toFloat(priceInput.getText().toString(), 0.0f) * 100);
            updateValue.total = CommonUtils.toInt(countInput.getText().toString(), 0);
            if(imageView.getTag() != null) {
                updateValue.icon = imageView.getTag() + "";
            }

            // 0 asks the server to add a service; 1 asks it to update `sku`.
            int type = sku == null ? 0 : 1;

            Product_AddOrUpdateSku req = new Product_AddOrUpdateSku(updateValue, type);
            req.setUserIds(getSelectedUserIds());
            request = req;
        }else if(taskName[0].equals(Product_GetSpuInfoList.class.getName())){
            request = new Product_GetSpuInfoList();
        }else if(taskName[0].equals(Product_SubmitSkuAudit.class.getName())){
            request = new Product_SubmitSkuAudit(sku.id);
        }else if(taskName[0].equals(Product_DeleteSku.class.getName())){
            request = new Product_DeleteSku(sku.id);
        }else if(taskName[0].equals(Product_UpdateSkuStatus.class.getName())){
            // Sends status 1 for the current sku; the reply is reported to the user as the service
            // being taken off shelf.
            request = new Product_UpdateSkuStatus(sku.id, 1);
        }

        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] taskName) {
        // The progress dialog is dismissed for every task, even when `request` is null.
        removeProgressDlg();

        if (request != null) {
            // Each boolean-reply branch follows one rule: on true, show a success toast and
            // finish; otherwise show the server's message, or a fixed failure text when that
            // message is empty.
            if (taskName[0].equals(Product_AddOrUpdateSku.class.getName())) {
                Api_BoolResp resp = (Api_BoolResp) request.getResponse();
                if (resp != null && resp.value) {
                    showToast("服务更新成功");
                    finish();
                } else{
                    if(!CommonUtils.isEmpty(request.getReturnMessage())) {
                        showToast(request.getReturnMessage());
                    }else{
                        showToast("服务更新失败");
                    }
                }
            }else if(taskName[0].equals(Product_GetSpuInfoList.class.getName())){
                // Only stores the list; this branch refreshes no views.
                spuList = (Api_PRODUCT_SpuInfoEntity_ArrayResp) request.getResponse();
            }else if(taskName[0].equals(Product_SubmitSkuAudit.class.getName())){
                Api_BoolResp resp = (Api_BoolResp) request.getResponse();
                if (resp != null && resp.value) {
                    showToast("申请审核成功，等待后台审核");
                    finish();
                } else{
                    if(!CommonUtils.isEmpty(request.getReturnMessage())) {
                        showToast(request.getReturnMessage());
                    }else{
                        showToast("申请审核失败");
                    }
                }
            }else if(taskName[0].equals(Product_DeleteSku.class.getName())){
                Api_BoolResp resp = (Api_BoolResp) request.getResponse();
                if (resp != null && resp.value) {
                    showToast("服务删除成功");
                    finish();
                } else{
                    if(!CommonUtils.isEmpty(request.getReturnMessage())) {
                        showToast(request.getReturnMessage());
                    }else{
                        showToast("服务删除失败");
                    }
                }
            }else if(taskName[0].equals(Product_UpdateSkuStatus.class.getName())){
                Api_BoolResp resp = (Api_BoolResp) request.getResponse();
                if (resp != null && resp.value) {
                    showToast("服务下架成功");
                    finish();
                } else{
                    if(!CommonUtils.isEmpty(request.getReturnMessage())) {
                        showToast(request.getReturnMessage());
                    }else{
                        showToast("服务下架失败");
                    }
                }
            }
        }
    }
}
