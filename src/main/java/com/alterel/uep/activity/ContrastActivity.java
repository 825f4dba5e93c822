/*
 * Shows a web page whose address comes from a server parameter, chosen by the title resource id
 * passed in as "type". onCreate reads that id, sets the title, wires three tab headers to one
 * shared click listener and a return button, starts a parameter fetch through ApiRepository, and
 * sizes the tab cursor. For the Common_GetParams task, taskWorking maps the type to a parameter
 * name, and taskComplete loads the first returned value as the page URL. The back key steps back
 * through the WebView history before it closes the screen. moveCursorTo slides a cursor one third
 * of the screen wide between the three tab positions.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContrastActivity extends BaseActivity implements TaskListener {
	Handler handler = new Handler();
	private View headMenu1, headMenu2, headMenu3;
	private ImageView selectCursor;
	/** 当前的页索引 */
	private int currentIndex = 0;
	WebView webView;
	int type;
	List<Map<String, String>> items = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contrast);
		// The extra is a string resource id, used both as the bar title and to pick the parameter
		// name in taskWorking. It is 0 when absent, which matches no branch there.
		type = getIntent().getIntExtra("type", 0);
		setTopbarTitle(type, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ContrastBackListener(this));

		webView = (WebView) this.findViewById(R.id.ID_V_WEB);
		headMenu1 = this.findViewById(R.id.head_menu1);
		headMenu1.setOnClickListener(tabClickListener);
		headMenu2 = this.findViewById(R.id.head_menu2);
		headMenu2.setOnClickListener(tabClickListener);
		headMenu3 = this.findViewById(R.id.head_menu3);
		headMenu3.setOnClickListener(tabClickListener);

		Button returnBtn = (Button) this.findViewById(R.id.return_btn);
		returnBtn.setOnClickListener(new ContrastCancelListener(this));
		ApiRepository.getInstance().fetchCommonParams("help", "agreement", new ContrastRequestCallback(this));
		setAsyncListener(this);
		initCursor();

		showProgressDlg();
	}

	/**
	 * Turns on JavaScript and turns off zoom before loading. A progress dialog is shown for the
	 * page load itself.
	 */
	void loadPage(String Url) {
		try {

			WebSettings websetting = webView.getSettings();
			websetting.setJavaScriptEnabled(true);
			websetting.setSupportZoom(false);
			webView.setWebViewClient(new ContrastWebViewClient(this));
			showProgressDlg();
			webView.loadUrl(Url);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true only for the back key, which is consumed whether it went back in the web
		// history or finished the screen. Other keys return false, so they are not marked as
		// handled.
		boolean flat = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			flat = true;
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				this.finish();
			}
		}
		return flat;
	}

	@Override
	public BaseRequest taskWorking(String[] taskName) {
		BaseRequest request = null;
		if (taskName[0].equals(Common_GetParams.class.getName())) {
			String paramName = "";
			// For example, type R.string.help sends ("link", "help"), and an unmatched type sends
			// an empty name.
			if (type == R.string.contrast2) {
				paramName = "license";
			} else if (type == R.string.scorerule) {
				paramName = "intrule";
			} else if (type == R.string.help) {
				paramName = "help";
			}
			request = new Common_GetParams("link", paramName);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] taskName) {
		removeProgressDlg();
		if (request != null) {
			if (taskName[0].equals(Common_GetParams.class.getName())) {
				Api_COMMON_ParamEntity_ArrayResp response = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
				// Only the first entry's value is used as the URL. An empty list shows a
				// server-error toast instead.
				if (response != null && response.value.size() > 0) {
					loadPage(response.value.get(0).value);
				} else {
					showToast(R.string.connect_server_error);
				}
			}
		}

	}

	View.OnClickListener tabClickListener = new ContrastMenuClickListener(this);

	/**
	 * Set by initCursor to a third of the screen width. It stays 0 until then, so any animation
	 * would move nothing.
	 */
	int cursorWidth = 0;

	/**
	 * Animates from the current tab's x offset to tab i's, treating negative indices as 0. For
	 * example, on a 1080-pixel screen cursorWidth is 360, so moving from tab 0 to tab 2 slides
	 * from 0 to 720 pixels. setFillAfter keeps the cursor at the end spot. currentIndex stores i
	 * as given, without clamping.
	 */
	public void moveCursorTo(int i) {
		Animation animation = new TranslateAnimation(
				cursorWidth * (currentIndex < 0 ? 0 : currentIndex), cursorWidth * (i >= 0 ? i : 0), 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(300);
		selectCursor.startAnimation(animation);
		currentIndex = i;
	}

	private void initCursor() {
		// Stops any animation still running on the previously found cursor.
		if (selectCursor != null) {
			selectCursor.clearAnimation();
		}
		selectCursor = (ImageView) findViewById(R.id.select_cursor);
		ViewGroup.LayoutParams params = selectCursor.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// One third of the screen width, matching the three head menus.
		cursorWidth = (int) (screenW / 3f);
		params.width = cursorWidth;
		selectCursor.setLayoutParams(params);
	}

}
