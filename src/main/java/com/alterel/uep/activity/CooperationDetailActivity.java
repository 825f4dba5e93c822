/*
 * Shows one cooperation group: its name, member and patient counts, QR code, integral and a row of
 * member avatars, and can share a group card image to WeChat. onCreate binds the views and shows a
 * progress dialog. onResume then requests the group by the id from the intent, so the data is
 * reloaded each time the screen returns. When that response arrives, taskComplete stores the
 * group, draws the members, requests the integral and calls refreshView. The group field is the
 * shared state: the integral and group-doctor requests, showMembers and shareToWeixin all read it,
 * so they need a loaded group first.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetDoctors4FriendGroup;
import com.alterel.uep.client.api.request.Friend_GetFriendGroupById;
import com.alterel.uep.client.api.request.Friend_GetGroupIntegral;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;
import com.alterel.uep.client.api.resp.Api_NumberResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.PopupMenus;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.util.List;

public class CooperationDetailActivity extends BaseActivity implements TaskListener {

    private TextView groupNameView, userCountView, patientCountView, inviteTips, integralView;
    private LinearLayout groupUserView;
    private View groupUserManage;
    /**
     * Taken from the intent, and 0 if absent. It is only used for the first lookup; later requests
     * use group.id.
     */
    private long groupId;
    /**
     * Null until the first group response arrives. It is replaced on every resume's response, and
     * becomes null if a response carries no group entity.
     */
    Api_FRIEND_FriendGroupBaseEntity group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_detail);
        setAsyncListener(this);
        initView();
    }

    public void initView() {
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CooperationDetailCloseListener(this));
        groupId = getIntent().getLongExtra("groupId", 0);

        inviteTips = (TextView)findViewById(R.id.invite_tips);
        groupUserView = (LinearLayout)findViewById(R.id.group_user_view);
        groupNameView = (TextView)findViewById(R.id.cooperation_group_name);
        userCountView = (TextView)findViewById(R.id.user_count);
        patientCountView = (TextView)findViewById(R.id.patient_count);
        groupUserManage = findViewById(R.id.group_user_manage);
        integralView = (TextView)findViewById(R.id.cooperation_integral);
        groupUserManage.setOnClickListener(new CooperationDetailMembersClickListener(this));
        findViewById(R.id.cooperation_qrcode_view).setOnClickListener(new CooperationDetailApplyClickListener(this));
        findViewById(R.id.patient_view).setOnClickListener(new CooperationDetailPatientClickListener(this));

        // The dialog stays up until the request started in onResume completes, because
        // taskComplete removes it.
        showProgressDlg();
    }

    /** 请求积分 */
    private void requestIntegral(){
        // Guarded because taskWorking reads group.id for this task.
        if(group != null){
            getContent(Friend_GetGroupIntegral.class.getName());
        }
    }

    /**
     * 显示分享弹框
     */
    public void showShareDialog(){
        PopupMenus.showShareMenu(this, new String[]{"微信","朋友圈"}, new CooperationDetailMenuListener(this),"");
    }

    /**
     * 分享给微信好友
     */
    public void shareToWeixin(int scene) {
        // Builds an off-screen card from share_card_view using the group's head, name and QR code,
        // captures it as a bitmap and sends it as an image message to the given WeChat scene.
        // group must already be loaded. The doctor-specific fields are set to empty text so that
        // only group data shows.
        showProgressDlg(R.string.goto_weixin_please_wait);
        LayoutInflater inflater = getLayoutInflater();
        View shareView = inflater.inflate(R.layout.share_card_view, null);
        RelativeLayout qrcodeLy = (RelativeLayout)shareView.findViewById(R.id.share_qrcode_ly);
        //设置头像
        RoundImageView head = (RoundImageView)shareView.findViewById(R.id.head);
        if(!CommonUtils.isEmpty(group.groupHead)){
            head.setDefaultResourceId(R.drawable.usericon);
            head.loadImage(group.groupHead + "@200w_1l_2o");
        }
        //设置名称
        TextView name = (TextView)shareView.findViewById(R.id.doctor_name);
        name.setText(group.groupName);
        //设置头衔
        TextView title = (TextView)shareView.findViewById(R.id.doctor_title);
        title.setText("");
        //设置医院
        TextView hospital = (TextView)shareView.findViewById(R.id.doctor_hospital);
        hospital.setText("");
        //设置科室
        TextView department = (TextView)shareView.findViewById(R.id.doctor_department);
        department.setText("");
        //设置二维码
        DelayedImageView qrcode = (DelayedImageView)shareView.findViewById(R.id.qrcode);
        qrcode.loadImage(group.groupQrCode);
        //生成分享图片
        Bitmap bitmap = BitmapCache.captureView(qrcodeLy);
        //生成wechat图片
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置小图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, qrcodeLy.getWidth()/3, qrcodeLy.getHeight()/3, true);
        bitmap.recycle();
        // The thumbnail is a third of the card's width and height, PNG-encoded. For example, a
        // 600x900 card gives a 200x300 thumbnail.
        msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);

        thumbBmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        MainApplication.getInstance().wxApi.sendReq(req);
        qrcodeLy.destroyDrawingCache();
        removeProgressDlg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so counts and members are fetched again whenever the screen comes
        // back to the front.
        getContent(Friend_GetFriendGroupById.class.getName());
    }

    public void refreshView(){
        if(group != null) {
            setTopbarTitle(group.groupName, null);
            groupNameView.setText(group.groupName);
            // Counts are shown with the 人 suffix.
            userCountView.setText(String.valueOf(group.totalNumber) + "人");
            patientCountView.setText(String.valueOf(group.patientTotalNumber) + "人");
            //设置协作组二维码
            DelayedImageView qrcode = (DelayedImageView)findViewById(R.id.cooperation_qrcode);
            if(!CommonUtils.isEmpty(group.groupQrCode)){
                qrcode.loadImage(group.groupQrCode + "@200w_1l_2o");
            }
            //添加人数为0时
            if(group.totalNumber == 0){
                // The invite hint shows only when the group has no members.
                inviteTips.setVisibility(View.VISIBLE);
            }else{
                inviteTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示协作组成员，最多显示（([屏幕宽度]-(40dp))/60）
     */
    public void showMembers(List<Api_FRIEND_DoctorInfoEntity> list){

        // Old avatars are cleared first so that repeated loads do not stack. A null list leaves
        // the row empty.
        groupUserView.removeAllViews();
        if(list != null){
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width available for avatars is the screen width minus 40dp.
            int screenW = dm.widthPixels - CacheDateUtils.dpToPx(this, 40.0F);
            // The 1-based slot number of the next avatar, counting only avatars actually added.
            int count = 1;
            for(Api_FRIEND_DoctorInfoEntity fri : list){
                // The group creator is skipped and takes no slot. This check reads group, so group
                // must be set before this method runs.
                if(fri.userInfoEntity.id != group.createUserId){
                    // Stops once count slots of 60dp would exceed the available width. For
                    // example, with 1080px of screen and dpToPx scaling by 3, 960px are available;
                    // slot 5 needs 900px and fits, while slot 6 needs 1080px, so at most 5 avatars
                    // appear.
                    if(CacheDateUtils.dpToPx(this, count*60) > screenW){
                        return;
                    }
                    View item = getLayoutInflater().inflate(R.layout.cell_session_h_user, null);
                    RoundImageView headImg = (RoundImageView) item.findViewById(R.id.friend_icon);
                    TextView nameTv = (TextView) item.findViewById(R.id.friend_name);
                    if (!CommonUtils.isEmpty(fri.userInfoEntity.headImg)) {
                        headImg.loadImage(fri.userInfoEntity.headImg + "@200w_1l_2o");
                    }
                    nameTv.setText(fri.userInfoEntity.name);
                    groupUserView.addView(item);
                    count++;
                }
            }
        }
    }

    @Override
    public BaseRequest taskWorking(String[] taskName) {
        BaseRequest request = null;
        if(taskName[0].equals(Friend_GetFriendGroupById.class.getName())){
            request = new Friend_GetFriendGroupById(groupId);
        }else if(taskName[0].equals(Friend_GetDoctors4FriendGroup.class.getName())){
            request = new Friend_GetDoctors4FriendGroup(group.id);
        }else if(taskName[0].equals(Friend_GetGroupIntegral.class.getName())){
            request = new Friend_GetGroupIntegral(group.id);
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] taskName) {
        // Removed for every task, including integral results that arrive after the group.
        removeProgressDlg();
        if(request != null){
            if(taskName[0].equals(Friend_GetFriendGroupById.class.getName())){
                Api_FRIEND_FriendGroupEntityResp res = (Api_FRIEND_FriendGroupEntityResp)request.getResponse();
                if(res != null){
                    // Assigned before showMembers, because that method compares members with
                    // group.createUserId.
                    group = res.friendGroupBaseEntity;
                    if(res.userEntityList != null && res.userEntityList.size() > 0){
                        showMembers(res.userEntityList);
                    }else{
                        // An empty member list clears any avatars from an earlier load.
                        groupUserView.removeAllViews();
                    }
                    if(group != null){
                        requestIntegral();
                    }
                }
                // Runs even when res is null; group then keeps its earlier value and the view
                // shows it again.
                refreshView();
            }else if(taskName[0].equals(Friend_GetDoctors4FriendGroup.class.getName())){
                Api_FRIEND_DoctorInfoEntity_ArrayResp res = (Api_FRIEND_DoctorInfoEntity_ArrayResp)request.getResponse();
                if(res != null && res.value != null && res.value.size() > 0){
                    showMembers(res.value);
                }
            }else if(taskName[0].equals(Friend_GetGroupIntegral.class.getName())){
                Api_NumberResp res = (Api_NumberResp)request.getResponse();
                if(res != null){
                    // The numeric integral is shown as plain text.
                    integralView.setText(res.value + "");
                }
            }
        }
    }
}
