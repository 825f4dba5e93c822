/*
 * Shows one public session's profile and lets the doctor join or quit it. The session comes from a
 * serialized "session" extra when one parses. Otherwise it is searched for by sessionId, and the
 * name, icon and intro are filled in meanwhile from a JSON "info" extra. Membership is checked on
 * create; the answer shows either the join button or a "more" menu in the top bar, and the
 * member-list response toggles the same two controls after a join. All network work is dispatched
 * by request class name: taskWorking builds each request and taskComplete applies its response to
 * the views.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.SessionUserAdapter2;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_ApplyJoinPublic;
import com.alterel.uep.client.api.request.Session_GetArticleList;
import com.alterel.uep.client.api.request.Session_GetSessions;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.request.Session_IsJoinedSession;
import com.alterel.uep.client.api.request.Session_QuitPublicSession;
import com.alterel.uep.client.api.request.Session_SearchSession;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_SESSION_ResponseEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionArticleEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionArticleEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionArticleQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionPagingQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PublicSessionDetailActivity extends BaseActivity implements
		TaskListener {
	MyListView listView;

	SessionUserAdapter2 memberAdapter;

	long sessionId;
	Api_SESSION_Session session;
	String type;

	Button applyButton;
	View qrCodeView;
	LinearLayout expertLayout;
	View topBar;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_public);

		setAsyncListener(this);

		String title = getIntent().getStringExtra("title");
		// A missing "type" extra falls back to defaultType. That field is set when the instance is
		// built, so it already holds its value here even though it is declared further down.
		type = getIntent().getStringExtra("type") == null ? defaultType
				: getIntent().getStringExtra("type");

		// sessionId defaults to 0 when the extra is missing, and every request below is built from
		// this value.
		sessionId = getIntent().getLongExtra("sessionId", 0);
		topBar =  findViewById(R.id.top_bar);

		String sessionStr = getIntent().getStringExtra("session");
		if(!CommonUtils.isEmpty(sessionStr)){
			try {
				// A parse failure is swallowed and leaves session null, which sends control to the
				// fetch-and-fallback branch below.
				session = Api_SESSION_Session.deserialize(sessionStr);
			} catch (JSONException ex) {

			}
		}
		setTopbarTitle(title, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new PublicSessionDetailBackListener(this));

		// Without a session, a progress dialog is shown and a search by sessionId runs. A match
		// later binds the full profile through PublicSessionInfoUpdater.
		if (session == null) {
			showProgressDlg();
			getContent(Session_SearchSession.class.getName());

			//fill up valid info while session is null
			try {
				String info = getIntent().getStringExtra("info");
				if(!CommonUtils.isEmpty(info)) {
					// Gson returns untyped map values, which is why the name and intro are turned
					// into text with + "". Malformed JSON is caught below, and the views keep
					// their layout defaults.
					Map infoMap = new Gson().fromJson(info, Map.class);

					RoundImageView iconImageView = (RoundImageView) findViewById(R.id.public_icon);
					if (infoMap.containsKey("icon")) {
						iconImageView.setDefaultResourceId(R.drawable.public_number_icon);
						// The suffix is appended to the icon URL unchanged; the QR-panel icon in
						// bindSession loads the plain URL.
						iconImageView.loadImage(infoMap.get("icon") + "@200w_1l_2o");
					}

					TextView nameView = (TextView) findViewById(R.id.public_name);
					if (infoMap.containsKey("name")) {
						nameView.setText(infoMap.get("name") + "");
					}

					TextView descriptionView = (TextView) findViewById(R.id.public_intrc);
					if (infoMap.containsKey("intro")) {
						descriptionView.setText(infoMap.get("intro") + "");
					}
				}
			}catch(JsonSyntaxException ex1){

			}
		} else {
			bindSession();
		}

		expertLayout = (LinearLayout) findViewById(R.id.ll_specialist);

		memberAdapter = new SessionUserAdapter2(this);
		listView = (MyListView) findViewById(R.id.listview1);
		listView.setAdapter(memberAdapter);
		listView.setOnItemClickListener(new PublicSessionUserItemClickListener(
				this));

		applyButton = (Button) findViewById(R.id.applybtn);
		applyButton.setOnClickListener(new PublicSessionJoinClickListener(this));
		// The membership check runs whether the session came from the intent or is still being
		// fetched.
		getContent(Session_IsJoinedSession.class.getName());
	}


	/**
	 * pageName is passed to both pageStart in onResume and pageEnd in onPause, so each visible
	 * period is reported under the same name.
	 */
	private final String pageName = "public_session_page";

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}
	/**
	 * Adds the "more" top-bar button; it is called only after the doctor is found to be a member.
	 */
	private void showMoreMenu(){
		setTopbarRightbtn(0, R.string.menu_more,
				new PublicSessionMoreClickListener(PublicSessionDetailActivity.this));
	}

	private final String defaultType = "detail";
	private final String applyType = "apply";

	/**
	 * Requires session to be non-null; every field read here comes from it. It also wires up the
	 * QR-code panel, which starts hidden and is opened and closed by its two listeners.
	 */
	public void bindSession() {
		RoundImageView iconImageView = (RoundImageView) findViewById(R.id.public_icon);

		if (!CommonUtils.isEmpty(session.icon)) {
			iconImageView.setDefaultResourceId(R.drawable.public_number_icon);
			iconImageView.loadImage(session.icon+ "@200w_1l_2o");
		}

		TextView nameView = (TextView) findViewById(R.id.public_name);
		nameView.setText(session.name);
		TextView timeView = (TextView) findViewById(R.id.public_create_time);
		// createTime is formatted by CacheDateUtils.formatDateChinese and shown after a fixed
		// Chinese prefix.
		timeView.setText("创建于 "
				+ CacheDateUtils.formatDateChinese(session.createTime));

		TextView descriptionView = (TextView) findViewById(R.id.public_intrc);
		descriptionView.setText(session.intro);

			//扫码区
			findViewById(R.id.showqrcodely).setOnClickListener(
					new PublicSessionShowClickListener(PublicSessionDetailActivity.this));
			qrCodeView = findViewById(R.id.qrcode_view);
			qrCodeView.setVisibility(View.GONE);
			Button closeBtn = (Button) findViewById(R.id.qrcode_close);
			closeBtn.setOnClickListener(new PublicSessionHideClickListener(
					PublicSessionDetailActivity.this));

			RoundImageView userIcon = (RoundImageView) findViewById(R.id.head2);
			if (!CommonUtils.isEmpty(session.icon)) {
				userIcon.setDefaultResourceId(R.drawable.public_number_icon);
				userIcon.loadImage(session.icon);
			}
			DelayedImageView qrCodeImageView = (DelayedImageView) findViewById(R.id.qrcode);
			if (!CommonUtils.isEmpty(session.qrCode)) {
				qrCodeImageView.loadImage(session.qrCode);
			}
			TextView name2 = (TextView) findViewById(R.id.name2);
			name2.setText(session.name);
	}

	@Override
	public BaseRequest taskWorking(String[] param) {
		BaseRequest request = null;
		// The GetSessions and SearchSession branches both look up this sessionId with type 10. The
		// search asks for page 1 with pageSize 20, and both completions keep only the first
		// result.
		if (param[0].equals(Session_GetSessions.class.getName())) {
			Session_GetSessions sessionGet = new Session_GetSessions();
			request = sessionGet;

			Api_SESSION_SessionQuery sessionQuery = new Api_SESSION_SessionQuery();
			sessionQuery.sessionId = sessionId;
			sessionQuery.sessionType = 10;

			sessionGet.setSessionQuery(sessionQuery);
		} else if (param[0].equals(Session_SearchSession.class.getName())) {
			Api_SESSION_SessionPagingQuery pagingQuery = new Api_SESSION_SessionPagingQuery();
			pagingQuery.type = 10;
			pagingQuery.sessionId = sessionId;
			pagingQuery.currentPage = 1;
			pagingQuery.pageSize = 20;

			Session_SearchSession sessionSearch = new Session_SearchSession();
			request = sessionSearch;
			sessionSearch.setSessionPagingQuery(pagingQuery);
		} else if (param[0].equals(Session_GetUsers.class.getName())) {
			Session_GetUsers users = new Session_GetUsers(sessionId);
			request = users;

			// The member list is requested with user type 0.
			users.setUserType(0);
		} else if (param[0].equals(Session_GetArticleList.class.getName())) {
			Session_GetArticleList articles = new Session_GetArticleList();
			request = articles;
			Api_SESSION_SessionArticleQuery sessionArticleQuery = new Api_SESSION_SessionArticleQuery();
			sessionArticleQuery.sessionId = sessionId;
			List<String> classifies = new ArrayList<String>();
			classifies.add("专家风采");
			// Articles are filtered to a single fixed category string; the response fills the
			// expert section.
			sessionArticleQuery.classify = classifies;
			articles.setArticleQuery(sessionArticleQuery);
		} else if (param[0].equals(Session_ApplyJoinPublic.class.getName())) {
			request = new Session_ApplyJoinPublic(sessionId);
		} else if (param[0].equals(Session_QuitPublicSession.class.getName())) {
			request = new Session_QuitPublicSession(sessionId);
		} else if (param[0].equals(Session_IsJoinedSession.class.getName())) {
			request = new Session_IsJoinedSession(sessionId);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] param) {
		removeProgressDlg();
		if (request != null) {
			if (param[0].equals(Session_GetSessions.class.getName())) {
				Api_SESSION_Session_ArrayResp sessionResponse = (Api_SESSION_Session_ArrayResp) request
						.getResponse();
				if (sessionResponse != null && sessionResponse.value != null
						&& sessionResponse.value.size() > 0) {
					session = sessionResponse.value.get(0);
					// The parsed session is stored first, and the view rebinding is then posted
					// with runOnUiThread.
					runOnUiThread(new PublicSessionRefreshTask(this));
				}
			} else if (param[0].equals(Session_SearchSession.class.getName())) {
				Api_SESSION_Session_ArrayResp sessionResponse = (Api_SESSION_Session_ArrayResp) request
						.getResponse();
				if (sessionResponse != null && sessionResponse.value != null
						&& sessionResponse.value.size() > 0) {
					session = sessionResponse.value.get(0);
					runOnUiThread(new PublicSessionInfoUpdater(this));
				}
			} else if (param[0].equals(Session_GetUsers.class.getName())) {
				Api_SESSION_User_ArrayResp usersResponse = (Api_SESSION_User_ArrayResp) request
						.getResponse();
				// A missing or empty member list shows the join button.
				if (usersResponse != null && usersResponse.value != null
						&& usersResponse.value.size() > 0) {
					TextView memberCountView = (TextView) findViewById(R.id.memberCount);

					// The count shown is the number of users in this response, written as text.
					memberCountView.setText(""
							+ usersResponse.value.size());

					// check whether I am in this public:
					boolean myIn = false;
					for (Api_SESSION_User user : usersResponse.value) {
						// Each member id is compared with the logged-in doctor's id, and the loop
						// stops at the first match.
						if (user.id == MainApplication.getInstance()
								.getDoctorEntity().dbEntity.id) {
							myIn = true;
							break;
						}
					}
					if (!myIn) {
						// Show join button:
						applyButton.setVisibility(View.VISIBLE);
					}else{
						applyButton.setVisibility(View.GONE);
						showMoreMenu();
					}
				}else{
					applyButton.setVisibility(View.VISIBLE);
				}
			} else if (param[0].equals(Session_GetArticleList.class.getName())) {
				Api_SESSION_SessionArticleEntity_ArrayResp articlesResponse = (Api_SESSION_SessionArticleEntity_ArrayResp) request
						.getResponse();
				if (articlesResponse != null && articlesResponse.value != null) {
					// Old expert cards are removed first so a repeated response does not stack
					// duplicates. Each article then gets its own inflated card, and the card's
					// click listener carries that article.
					expertLayout.removeAllViews();
					for (Api_SESSION_SessionArticleEntity article : articlesResponse.value) {
						View expertView = getLayoutInflater().inflate(
								R.layout.view_expert, null);
						DelayedImageView imageView = (DelayedImageView) expertView
								.findViewById(R.id.imageview);
						imageView
								.loadImage(article.imageUrl);
						TextView nameView = (TextView) expertView
								.findViewById(R.id.expertName);
						nameView.setText(article.title);
						expertLayout.addView(expertView);
						expertView
								.setOnClickListener(new PublicSessionArticleClickListener(
										this, article));
					}
				}
			} else if (param[0].equals(Session_ApplyJoinPublic.class.getName())) {
				Api_SESSION_ResponseEntity joinResponse = (Api_SESSION_ResponseEntity) request
						.getResponse();
				if (joinResponse != null) {
					// A resultCode of "0" counts as success, and resultInfo is shown either way.
					// On success, the member list is refreshed, and its completion then switches
					// the join button to the "more" menu.
					if ("0".equals(joinResponse.resultCode)) {
						showToast(joinResponse.resultInfo);
						getCacheRefresh(Session_GetUsers.class.getName());
					} else {
						showToast(joinResponse.resultInfo);
					}
				}
			} else if (param[0].equals(Session_QuitPublicSession.class
					.getName())) {
				Api_SESSION_ResponseEntity quitResponse = (Api_SESSION_ResponseEntity) request
						.getResponse();
				if (quitResponse != null) {
					if ("0".equals(quitResponse.resultCode)) {
						showToast(quitResponse.resultInfo);
						// On a successful quit, the session is dropped from LocalDataStore. The
						// caller gets RESULT_OK with action "close", and the screen finishes.
						LocalDataStore.getInstance().removeSession(sessionId);
						// 退出公众号时告诉调用者
						Intent intent = new Intent();
						intent.putExtra("action", "close");
						setResult(RESULT_OK, intent);
						finish();
					} else {
						showToast(quitResponse.resultInfo);
					}
				}
			} else if (param[0].equals(Session_IsJoinedSession.class.getName())) {
				Api_BoolResp isIn = (Api_BoolResp) request.getResponse();
				// A null response leaves the join button and menu as they were.
				if (isIn != null) {
					if (isIn.value) {
						applyButton.setVisibility(View.GONE);
						showMoreMenu();
					} else {
						applyButton.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	final void openArticle(long articleId) {
		// The common parameters are fetched under the keys "link" and "article", and the listener
		// receives articleId to open the article once they arrive.
		ApiRepository.getInstance().fetchCommonParams("link", "article",
				new PublicSessionUserRequestListener(this,articleId));
	}
}
