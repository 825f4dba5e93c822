/*
 * Shows the doctor's patients on two swipeable pages under a pair of tabs, with an underline
 * cursor that slides between them and a tip marking new patients. It also shows the doctor's
 * QR-code card as an overlay and shares a rendered copy of that card to WeChat. onCreate builds
 * everything in initViews, and the `nt_action` intent extra picks the starting page. Each onResume
 * refreshes the tip and runs a two-step task: a patient count on a background thread, then a label
 * callback on the UI thread. Observer updates keyed to this class and "patient" are passed on to a
 * runnable on the UI thread.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.patient.PatientListFragment;
import com.alterel.uep.patient.PatientListFragment2;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.PopupMenus;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class PatientActivityV2 extends BaseFragmentActivity implements TaskListener {

    View newPatientsTab;
    View myPatientsTab;
    ViewPager viewPager;
    List<Fragment> fragments;
    View qrcodeView;
    private ImageView cursorView;

    public static boolean visible = false;
    ImageView newPatientTip;
    /**
     * Read from the `nt_action` intent extra. When it is non-empty, the pager opens on page 1
     * instead of page 0.
     */
    private String ntAction;

    /**
     * Analytics page key; onPause ends this page, and onResume starts the same key from an
     * identical literal.
     */
    private final String pageName = "patient_page";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_v2);
        initViews();
    }

    public void setupTopbar() {
        // 标题
        setTopbarTitle(R.string.patients, null);
        initTopStatusBar();
        // The first right button opens the add-patient menu and the second opens search.
        setTopbarRightbtn(R.drawable.add_white_icon, 0, new AddPatientMenuClickListener(this));
        setTopbarRightbtn2(R.drawable.topbar_search_icon, 0, new OpenSearchClickListener(this));
    }

    public void initViews() {

        ntAction = getIntent().getStringExtra("nt_action");
        setupTopbar();

        newPatientsTab = findViewById(R.id.newpatients);
        newPatientsTab.setOnClickListener(tabClickListener);
        myPatientsTab = findViewById(R.id.mypatients);
        myPatientsTab.setOnClickListener(tabClickListener);
        newPatientTip = (ImageView)findViewById(R.id.new_patient_tip);

        viewPager = (ViewPager)findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new PatientPageChangeListener(this));

        // The list order fixes the page indices used below: PatientListFragment2 is page 0 and
        // PatientListFragment is page 1.
        PatientListFragment2 fragment2 = new PatientListFragment2();
        PatientListFragment fragment = new PatientListFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(fragment2);
        fragments.add(fragment);

        FragmentManager fm = getSupportFragmentManager();
        PatientPagerAdapter adapter = new PatientPagerAdapter(this, fm);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so swiping back and forth
        // does not rebuild either list.
        viewPager.setOffscreenPageLimit(2);

        // This has to run before any moveCursor call. Until then cursorWidth is 0 and cursorView
        // is null.
        initCursor();
        refreshTip();

        // For example, a notification intent carrying any non-empty `nt_action` lands on page 1; a
        // plain launch lands on page 0.
        if(CommonUtils.isEmpty(ntAction)) {
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }

    }

    /**
     * Bolts' continueWith runs the label callback whether the count task succeeded or failed. The
     * UI executor lets that callback touch views.
     */
    public void fetchDoctorInfo() {
        // 先执行 PatientCountCallable，再执行 PatientLabelCallback
        Task.call(new PatientCountCallable(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new PatientLabelCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sets the tip from PatientService, then notifies the MainTabActivity listener under the
     * "patient" tag so it can refresh its tab icon too.
     */
    public void refreshTip() {

        if(PatientService.getInstance().hasNewPatients()){
            newPatientTip.setVisibility(View.VISIBLE);
        } else {
            newPatientTip.setVisibility(View.GONE);
        }

        // 通知更新icon
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "patient");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsManager.getInstance().pageEnd(pageName);
    }

    /**
     * A field initializer runs at construction, before onCreate, so the listener already exists
     * when initViews attaches it to both tabs.
     */
    View.OnClickListener tabClickListener = new PatientTabClickListener(this);

    /**
     * The page the cursor last moved to. It starts at 0 to match the cursor's initial place under
     * the first tab.
     */
    private int currentPage = 0;
    /**
     * Slides the cursor from currentPage*cursorWidth to position*cursorWidth, clamping negative
     * indices to 0. With cursorWidth 540, moving from 0 to 1 animates x from 0 to 540 over 300 ms.
     * fillAfter keeps the cursor at 540 afterwards. currentPage stores the unclamped position.
     */
    public void moveCursor(int position){
        int offset = cursorWidth * (currentPage<0?0:currentPage);
        int to = cursorWidth * (position<0?0:position);
        TranslateAnimation aa = new TranslateAnimation( offset, to, 0, 0 );
        aa.setFillAfter(true);
        aa.setDuration(300);
        cursorView.startAnimation(aa);
        currentPage = position;
    }

    private void initCursor() {
        // On a repeated call, any running slide is stopped first so a stale animation does not
        // override the new width.
        if (cursorView != null) {
            cursorView.clearAnimation();
        }
        this.cursorView = (ImageView) findViewById(R.id.patient_cursor);
        ViewGroup.LayoutParams lp = cursorView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Half the screen width gives one cursor per tab. A 1080 px screen gives 540; 1081 px
        // gives 540.5, which truncates to 540.
        cursorWidth = (int)(dm.widthPixels / 2.0f);
        lp.width = cursorWidth;
        cursorView.setLayoutParams(lp);
    }


    int cursorWidth = 0;

    Handler handler = new Handler();

    /**
     * Shows the QR overlay and fills it from the cached doctor entity. Any exception is caught and
     * ignored, so filling stops at the step that threw and the overlay stays visible.
     */
    public void showQrCode() {
        // 显示二维码
        try {
            qrcodeView = findViewById(R.id.qrcode_view);
            qrcodeView.setVisibility(View.VISIBLE);
            Button closeQrcodeBtn = (Button) findViewById(R.id.qrcode_close);
            closeQrcodeBtn.setOnClickListener(new HideViewClickListener2(this));

            TextView statusView = (TextView) findViewById(R.id.status);
            RoundImageView headView = (RoundImageView) findViewById(R.id.head2);

            Api_DOCTOR_DoctorEntity de = MainApplication.getInstance().getDoctorEntity();

            if (de != null) {
                // Status 2 keeps the view's default background. Status 1 and every other value
                // switch to the gray background, with status 1 reading "in review" and the rest
                // reading "not certified".
                if (de.status == 2) {
                    statusView.setText("认证");
                } else if (de.status == 1) {
                    statusView.setText("认证中");
                    statusView.setBackgroundResource(R.drawable.corners_gray);
                } else if (de.status == 0) {
                    statusView.setText("未认证");
                    statusView.setBackgroundResource(R.drawable.corners_gray);
                } else {
                    statusView.setText("未认证");
                    statusView.setBackgroundResource(R.drawable.corners_gray);
                }


                if (!CommonUtils.isEmpty(de.headerImageUrl)) {
                    headView.loadImage(de.headerImageUrl+"@200w_1l_2o");
                }
                ((DelayedImageView) findViewById(R.id.qrcode)).loadImage(de.qrCode);
                ((TextView) findViewById(R.id.name2)).setText(de.dbEntity.name);
                ((TextView) findViewById(R.id.name2)).setText(de.dbEntity.name);

                TextView hospitalView = (TextView) findViewById(R.id.doctor_hospital);
                // An empty hospital, department or title field shows the uewaitedit placeholder
                // string instead of blank text.
                if (CommonUtils.isEmpty(de.dbEntity.hospital)) {
                    hospitalView.setText(R.string.uewaitedit);
                } else {
                    hospitalView.setText(de.dbEntity.hospital);
                }

                TextView departmentView = (TextView) findViewById(R.id.doctor_department);
                if (CommonUtils.isEmpty(de.dbEntity.room)) {
                    departmentView.setText(R.string.uewaitedit);
                } else {
                    departmentView.setText(de.dbEntity.room);
                }

                TextView titleView = (TextView) findViewById(R.id.doctor_title);
                if (CommonUtils.isEmpty(de.dbEntity.postTitle)) {
                    titleView.setText(R.string.uewaitedit);
                } else {
                    titleView.setText(de.dbEntity.postTitle);
                }
            }


            // The three buttons are wired even when the entity is null. In that case the save and
            // share listeners receive null.
            TextView screenshotBtn = (TextView) findViewById(R.id.applycardbtn);
            screenshotBtn.setOnClickListener(new LinkCardClickListener(this));

            TextView saveBtn = (TextView) findViewById(R.id.applycardbtn2);
            saveBtn.setOnClickListener(new SaveQrImageClickListener(this,de));

            TextView shareBtn = (TextView) findViewById(R.id.applycardbtn3);
            shareBtn.setOnClickListener(new SaveQrCodeClickListener(this,de));
        } catch (Exception e) {
        }
    }


    public void showShareDialog(final String code) {
        // The two labels offered are the WeChat chat and Moments options. PatientOptionCallback
        // receives the chosen option together with the code.
        PopupMenus.showShareMenu(this, new String[]{"微信", "朋友圈"}, new PatientOptionCallback(this, code), "");
    }

    @Override
    public BaseRequest taskWorking(String[] classNames) {
        return null;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] classNames) {
        removeProgressDlg();
    }

    /**
     * Appends the current epoch milliseconds to the type. For example, "img" at 1234 ms gives
     * "img1234", and a null type gives "1234".
     */
    private String createTransactionId(String type) {
        if(type == null) {
            return String.valueOf(System.currentTimeMillis());
        }else{
            return type + System.currentTimeMillis();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false lets the framework handle Back normally. Every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键不在此处消费
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取微信分享二维码
     * @param flag
     * @param code
     */
    public void shareQrCode(final int flag, final String code){
        // Runs synchronously on the calling thread. The progress dialog opened here is closed at
        // the end of the method once the request has been handed to the WeChat API.
        AnalyticsManager.getInstance().event(this, "share_QRCode");
        showProgressDlg(R.string.goto_weixin_please_wait);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The card layout is inflated without a parent and is never attached. It exists only to be
        // rendered into a bitmap.
        View newView = layoutInflater.inflate(R.layout.share_card_view,null);
        RelativeLayout ly = (RelativeLayout)newView.findViewById(R.id.share_qrcode_ly);
        RoundImageView headView = (RoundImageView)newView.findViewById(R.id.head);
        // The head image is loaded only when a URL exists; otherwise the RoundImageView keeps
        // whatever it shows by default.
        if(!CommonUtils.isEmpty(MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl)){
            headView.setDefaultResourceId(R.drawable.usericon);
            headView.loadImage(MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl+"@200w_1l_2o");
        }

        ((TextView)newView.findViewById(R.id.doctor_name)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.name);
        ((TextView)newView.findViewById(R.id.doctor_title)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.postTitle);
        ((TextView)newView.findViewById(R.id.doctor_hospital)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.hospital);
        ((TextView)newView.findViewById(R.id.doctor_department)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.room);

        ((DelayedImageView)newView.findViewById(R.id.qrcode)).loadImage(MainApplication.getInstance().getDoctorEntity().qrCode);

        Bitmap viewBmp = BitmapCache.captureView(ly);
        WXImageObject imgObj = new WXImageObject(viewBmp);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = imgObj;
        // The thumbnail is one third of each dimension: a 600x900 card gives a 200x300 thumbnail.
        // Scaling has to happen before viewBmp is recycled on the next line.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(viewBmp, ly.getWidth()/3, ly.getHeight()/3, true);
        viewBmp.recycle();
        // The scaled bitmap is recycled only after its PNG bytes are taken, because those bytes
        // become the message thumbnail.
        byte[] bytes = CommonUtils.bitmapToPngBytes(scaledBitmap, true);
        scaledBitmap.recycle();
        wxMediaMessage.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("img");
        req.message = wxMediaMessage;
        // flag is passed straight through as the WeChat scene. It is the only thing that decides
        // where the message is posted.
        req.scene = flag;
        MainApplication.getInstance().wxApi.sendReq(req);
        ly.destroyDrawingCache();
        removeProgressDlg();
    }


    /**
     * data is a String array: element 0 names the target class and element 1 is a tag. refreshTip
     * posts under MainTabActivity's name, so its own notification does not match here and cannot
     * re-trigger this handler.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        String[] dataList = (String[])data;
        if(dataList[0].equals(PatientActivityV2.class.getName()) && dataList[1].equals("patient")){
            // Notifications can arrive off the main thread, so the view change is posted with
            // runOnUiThread.
            runOnUiThread(new UpdateVisibilityRunnable(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().pageStart("patient_page");

        // This repeats refreshTip's visibility check but does not post the MainTabActivity update.
        if(PatientService.getInstance().hasNewPatients()){
            newPatientTip.setVisibility(View.VISIBLE);
        } else {
            newPatientTip.setVisibility(View.GONE);
        }

        // Doctor info and counts are refetched on every resume, not only on the first creation.
        fetchDoctorInfo();

    }

}
