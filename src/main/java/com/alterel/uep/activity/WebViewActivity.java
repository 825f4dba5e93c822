/*
 * Shows a web page inside a video-capable web view, loading a URL from the launch intent or one
 * pulled out of text another app shares in through ACTION_SEND. onCreate copies the intent extras
 * into fields, builds the top bar, web settings, web client and fullscreen chrome client, then
 * calls addUserParam before loading, unless linkType is "out". The share button runs a page script
 * for share info, strips the account parameters from the current URL and opens a share menu.
 * sendWebPageToWx and addPatientTeachFile do their work on a background executor and continue on
 * the UI thread. Page file pickers store a pending callback, and onActivityResult answers it once.
 */
package com.alterel.uep.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.Button;

import bolts.Task;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.PopupMenus;
import com.alterel.uep.view.ProgressWebChromeClient;
import com.alterel.uep.view.VideoEnabledWebView;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;

public class WebViewActivity extends BaseActivity
{
    VideoEnabledWebView _webView;
    ProgressWebChromeClient webChromeClient;
    /**
     * Pending upload callback for the single-Uri chooser path, matched by FILECHOOSER_RESULTCODE
     * and cleared after one answer.
     */
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending upload callback for the Uri-array chooser path, matched by
     * FILECHOOSER_RESULTCODE_FOR_ANDROID_5; the distinct request codes let onActivityResult pick
     * the right callback.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private String actionType;
    String url;
    /**
     * URL offered for sharing; starts as the launch URL and is rebuilt from the web view's current
     * URL each time shareTopMenu runs.
     */
    private String shareUrl;
    String linkType;// 如果配置了linkType="out"，则不加登陆参数，其它情况下，均加上签名参数
    private boolean addedJavascriptInterface;
    String title;
    boolean shareUpload = false;
    String webContent;
    String webPicurl;
    /**
     * Static, so it is shared by every instance; getShareInfoJs starts its loader only while it is
     * empty, and shareTopMenu prefers it over the built-in script when set.
     */
    static String shareInfoJs = null;

    @Override
    @TargetApi(16)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_webview);

        title = this.getIntent().getStringExtra("title");
        actionType = this.getIntent().getStringExtra("actionType");
        url = this.getIntent().getStringExtra("url");
        shareUrl = url;
        linkType = this.getIntent().getStringExtra("linkType");
        // Any launch whose intent component names a class other than this one is treated as
        // external, so no account parameters are added.
        if (!WebViewActivity.class.getName().equals(getIntent().getComponent().getClassName()))// 其它应用经分享入口打开时，不加登陆参数
            linkType = "out";

        webContent = this.getIntent().getStringExtra("content");
        webPicurl = this.getIntent().getStringExtra("picUrl");
        getShareInfoJs();

        // Intents of other actions skip this block and keep the extras read above.
        if (Intent.ACTION_SEND.equals(this.getIntent().getAction()))// 处理从其它应用分享进来的内容
        {
            String type = getIntent().getType();

            if (type != null) {
                // Only MIME types containing "text" or "image" are accepted; anything else, or a
                // missing type, closes the screen before the web view is ever assigned.
                if (!type.contains("text") && !type.contains("image")) {
                    finish();
                    return;
                }
            } else {
                finish();
                return;
            }

            ClipData clipData = getIntent().getClipData();
            clipData.getDescription().toString();
            int clipCount = clipData.getItemCount();
            if(clipCount > 0) {
                // Each clip item overwrites title, url and webContent, so with several items the
                // last one wins.
                for (int clipIndex = 0; clipIndex < clipCount; clipIndex++) {
                    ClipData.Item item = clipData.getItemAt(clipIndex);
                    CharSequence sequence = item.getText();
                    String temUrl = sequence == null ? "" : sequence.toString();
                    String getUrl = "";
                    // Only the first web URL found in the item text is used; with none, url stays
                    // empty and falls back to the default page below.
                    String[] gettmpUrls = CommonUtils.extractWebUrls(temUrl);
                    if(gettmpUrls != null && gettmpUrls.length > 0) {
                        getUrl = gettmpUrls[0];
                    }
                    String getTitle = temUrl;
                    if (getTitle.lastIndexOf("|") > 0) {
                        getTitle = getTitle.substring(0, getTitle.lastIndexOf("|"));
                    }
                    title = getTitle;
                    url = getUrl;
                    if (CommonUtils.isEmpty(url)) {
                        url = "http://www.health-portal.example/index.html";
                    }
                    webContent = title;

                    if (type != null) {
                        if (type.contains("image/*")) {
                            if(clipData.getItemAt(clipIndex).getUri() != null) {
                                webPicurl = clipData.getItemAt(clipIndex).getUri().getPath();
                            }
                        }
                    }

                    actionType = "share";
                    linkType = "out";
                }
            }
        }

        if (CommonUtils.isEmpty(title)) {
            setTopbarTitle(R.string.app_name, null);
        } else {
            setTopbarTitle(title, null);
        }
        // Back button order: step back in page history first, then leave a playing custom video
        // view, and only then close the screen.
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new Button.OnClickListener() {
            public void onClick(View v) {
                if (_webView.canGoBack()) {
                    _webView.goBack();
                } else if(webChromeClient.IsVideoCHromeClient())
                {
                    // 普通视频
                    webChromeClient.onHideCustomView();
                } else
                {
                    finish();
                }
            }
        });

        // The share button appears only for actionType "share", which the ACTION_SEND path always
        // sets.
        if ("share".equals(actionType)) {
            setTopbarRightbtn(0, R.string.share, new Button.OnClickListener() {
                public void onClick(View v) {

                    shareTopMenu();
                    return;
                }
            });
        }

        _webView = (VideoEnabledWebView) this.findViewById(R.id.ID_V_WEB);
        WebSettings settings = _webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        String originalUserAgent = settings.getUserAgentString();
        String myAgent = CacheDateUtils.getSdkInfo();
        // Keeps the platform user agent and appends the SDK info after a ";" so pages can
        // recognise the app.
        settings.setUserAgentString(originalUserAgent + ";" + myAgent);

        ArticleWebViewClient wbcl = new ArticleWebViewClient(WebViewActivity.this);
        _webView.setWebViewClient(wbcl);

        this.showProgressDlg();

        View nonVideoLayout = findViewById(R.id.nonVideoLayout);// 全屏和非全屏播放视频时候的展示不同的View
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        webChromeClient = new FullscreenChromeClient(this, nonVideoLayout, videoLayout, loadingView, _webView);
        webChromeClient.setFullscreenToggleListener(new FullscreenToggler(this));
        _webView.setWebChromeClient(webChromeClient);

        if( url != null && !url.toLowerCase().startsWith("http")) // 补全缺少的协议前缀
            url = "http://" + url;
        // Must run after the prefix fix, since addUserParam decides between "?" and "&" by looking
        // at the URL text.
        url = addUserParam(url);
        _webView.loadUrl(url);
    }

    /**
     * Used for the single-Uri upload callback; the result arrives in onActivityResult with
     * FILECHOOSER_RESULTCODE.
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    // For Lollipop 5.0+ Devices
    final void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        // Overwrites any earlier pending callback; only the most recent one is answered.
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    // 调用js方法获取网页头部分享信息
    final void shareTopMenu() {

        // Builds a JSON-like string with title, img and desc, taken from page data, meta tags, the
        // first image or the first paragraph depending on the page; quotes inside those values are
        // not escaped.
        String shareInfoScript = "javascript:(function(){function e(e){return'{\"title\":\"'+(e.title||\"\")+'\",\"img\":\"'+(e.img||\"\")+'\",\"desc\":\"'+(e.desc||\"\")+'\"}'}function t(e){return document.querySelector(e)}function n(){var e=t(\".title\");return e?e.textContent:\"\"}function r(){var e=t(\"img\");return e?e.getAttribute(\"src\"):\"\"}function i(){var e=t(\"meta[name=cover-image]\");return e?e.getAttribute(\"content\"):\"\"}function s(){var e=t(\"meta[name=description]\");return e?e.getAttribute(\"content\"):\"\"}function o(){var e=t(\"p\");return e?e.textContent:\"\"}return location.href.indexOf(\"inews.qq.com\")>=0&&window.contentModel&&contentModel.title&&window.isNewsSource?e({title:contentModel.title,img:contentModel.img_url,desc:contentModel.desc}):location.href.indexOf(\"health-portal.example\")>=0?e({title:document.title,img:i(),desc:s()}):e({title:document.title||n(),img:i()||r(),desc:s()||o()})})();";
        // A script loaded into shareInfoJs, when present, replaces the built-in one.
        if (!CommonUtils.isEmpty(shareInfoJs)) {
            shareInfoScript = "javascript:" + shareInfoJs;
        }
        try {
            // evaluateJavascript exists only from KITKAT; on older versions no share info is read,
            // but the menu still opens. The result arrives asynchronously in JsShareValueCallback,
            // possibly after the menu is shown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                _webView.evaluateJavascript(shareInfoScript, new JsShareValueCallback(this));
            }
        } catch(Exception ex)
        {
            DebugLogCat.LogDbg("webview", "load js error");
        }

        // 去掉url中的登录参数后再分享
        Uri uri = Uri.parse(_webView.getUrl());
        // Only scheme, host and path are kept, so any port and fragment of the current URL are
        // dropped from the shared link.
        String urlScheme = uri.getScheme();
        String urlPath = uri.getPath();
        String urlHost = uri.getHost();
        Set<String> queryNames = uri.getQueryParameterNames();
        shareUrl = urlScheme + "://" + urlHost + urlPath;
        if (queryNames.size() > 0) {
            int qIndex = 0;
            for (String name : queryNames) { // 将不需要登录参数的url显示出来
                if (!"_aid".equals(name) && !"_did".equals(name) && !"_dt".equals(name) &&
                        !"_ds".equals(name) && !"_tk".equals(name) && !"_uid".equals(name)) {
                    // The first kept parameter opens the query with "?", every later one joins
                    // with "&".
                    if (qIndex == 0) {
                        shareUrl += ("?" + name + "=" + uri.getQueryParameter(name));
                        qIndex++;
                    } else {
                        shareUrl += ("&" + name + "=" + uri.getQueryParameter(name));
                        qIndex++;
                    }
                }
            }
        }
        showPopupShareTextView(shareUrl);
    }

    private String addUserParam(String checkUrl) {
        if (!CommonUtils.isEmpty(checkUrl) && (CommonUtils.isEmpty(linkType) || !linkType.equals("out"))) {
            if (!checkUrl.contains("&_aid")) {
                if (checkUrl.contains("?")) {
                    checkUrl += "&_aid=1";
                } else {
                    checkUrl += "?_aid=1";
                }
            }
            if (!checkUrl.contains("&_did")) {
                if (checkUrl.contains("?")) {
                    checkUrl += "&_did=" + SharedDataStore.getInstance().getDeviceId();
                } else {
                    checkUrl += "?_did=" + SharedDataStore.getInstance().getDeviceId();
                }
            }
            if (!checkUrl.contains("&_dt")) {
                if (checkUrl.contains("?")) {
                    // The two token values are URL-encoded as UTF-8; if encoding throws, that
                    // parameter is simply left out.
                    try {
                        checkUrl += "&_dt=" + URLEncoder.encode(SharedDataStore.getInstance().getDeviceToken(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        // 极为罕见的错误，这里不处理
                    }
                } else {
                    try {
                        checkUrl += "?_dt=" + URLEncoder.encode(SharedDataStore.getInstance().getDeviceToken(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        // 极为罕见的错误，这里不处理
                    }
                }
            }
            if (!checkUrl.contains("&_ds")) {
                if (checkUrl.contains("?")) {
                    checkUrl += "&_ds=" + SharedDataStore.getInstance().getDeviceSecret();
                } else {
                    checkUrl += "?_ds=" + SharedDataStore.getInstance().getDeviceSecret();
                }
            }
            if (!checkUrl.contains("&_tk")) {
                if (checkUrl.contains("?")) {
                    try {
                        checkUrl += "&_tk=" + URLEncoder.encode(SharedDataStore.getInstance().getUserToken(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        // 极为罕见的错误，这里不处理
                    }
                } else {
                    try {
                        checkUrl += "?_tk=" + URLEncoder.encode(SharedDataStore.getInstance().getUserToken(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        // 极为罕见的错误，这里不处理
                    }
                }
            }
            if (!checkUrl.contains("&_uid")) {
                if (checkUrl.contains("?")) {
                    checkUrl += "&_uid=" + SharedDataStore.getInstance().getUserId();
                } else {
                    checkUrl += "?_uid=" + SharedDataStore.getInstance().getUserId();
                }
            }
        }
        return checkUrl;
    }

    public void showPopupShareTextView(final String shareUrl)
    {
        // The menu labels are positional; ShareOptionListener receives the cleaned shareUrl
        // alongside them.
        String[] pupShareWorkArr = new String[]{ "微信", "朋友圈", "优医好友", "收藏为患教"};
        PopupMenus.showShareMenu(this, pupShareWorkArr, new ShareOptionListener(this, shareUrl), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or a missing intent delivers null, which tells the page the upload
            // ended.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback gets an empty array rather than null when nothing was picked.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Cleared after answering so a later result cannot call the same callback twice.
            mUploadMessageForAndroid5 = null;
        }
    }

    final void addPatientTeachFile() {
        // Without a logged-in doctor entity nothing is saved.
        if (MainApplication.getInstance().getDoctorEntity() == null) {
            return;
        }
        Api_FILE_UserFileEntity uFEntity = new Api_FILE_UserFileEntity();
        uFEntity.userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;
        // The description stores this.url as loaded, which still carries any account parameters
        // added in onCreate.
        uFEntity.description = this.url;
        uFEntity.parentId = -1L;
        uFEntity.fileName = title;
        uFEntity.fileType = "";
        uFEntity.fileKey = "";
        uFEntity.type = 7;

        // SaveFileTask runs off the main thread; SaveArticleCallback runs on the UI thread only
        // after it finishes.
        Task.call(new SaveFileTask(this, uFEntity), Task.BACKGROUND_EXECUTOR).continueWith(new SaveArticleCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * 向微信发送一个网页链接
     */
    public void sendWebPageToWx(int wxType, String getUrl, String webTitle, String webContent, String webPicUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = getUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webTitle;
        msg.description = webContent;

        // The thumbnail loader must run first and on a background thread; ShareWebPageTask then
        // sends msg on the UI thread with wxType.
        Task.call(new ThumbnailLoadTask(this, msg, webPicUrl), Task.BACKGROUND_EXECUTOR).continueWith(new ShareWebPageTask(this, msg, wxType), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Downloads an image and scales it so its height is 70 pixels, keeping the aspect ratio, e.g.
     * 500x350 gives scale 0.2 and a 100x70 bitmap. Any failure, including timeouts or undecodable
     * data, returns null.
     */
    public static Bitmap getHttpBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            Bitmap bm = BitmapFactory.decodeStream(conn.getInputStream());
            is.close();
            int width = bm.getWidth();
            int height = bm.getHeight();
            // 设置想要的高度
            int newHeight = 70;
            // 按高度计算缩放比例
            float scale = ((float) newHeight) / height;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // 得到新的图片
            bitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            // 加载失败时返回null
        }
        return bitmap;
    }

    /**
     * 构造 transaction 字段
     */
    final String buildTransaction(final String type) {
        // A null type gives only the current milliseconds; otherwise the type is prefixed, e.g.
        // "webpage" plus the time in milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void finish() {
        super.finish();
        ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
        // The null check covers the ACTION_SEND rejections in onCreate, which call finish before
        // the web view is assigned.
        if (_webView != null) {
            _webView.removeAllViews();
            _webView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode== KeyEvent.KEYCODE_BACK) {
            // Back moves through page history first; with no history the views are torn down and
            // the default key handling continues.
            if (_webView.canGoBack()) {
                _webView.goBack();//返回上一页面
                return true;
            } else {
                ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
                _webView.removeAllViews();
                _webView.destroy();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 预处理js数据
     */
    public void getShareInfoJs() {
        // Skips the loader once the static script is already set, so later instances reuse it.
        if (CommonUtils.isEmpty(shareInfoJs)) {
            Task.call(new ShareInfoLoader(this), Task.BACKGROUND_EXECUTOR);
        }
    }
}
