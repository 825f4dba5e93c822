/*
 * Runs the doctor's patient screen, which has three tabs: incoming requests (tab 1), the doctor's
 * own patients shown under four sort modes (tab 2), and patient sessions with join invitations
 * (tab 3). Each network call starts as getContent with a request class name as its key.
 * taskWorking builds the matching BaseRequest from that key and its string arguments, and
 * taskComplete dispatches on the same key to refresh the cached responses and rebuild adapters.
 * Switching tabs slides a cursor, then shows the new tab through a runnable posted after the
 * animation. Label and cancer filters are popups of button pairs whose listeners call back into
 * the filter methods.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alterel.uep.adapter.LabelPatientAdapter;
import com.alterel.uep.adapter.OnLoadMoreClickListener;
import com.alterel.uep.adapter.PatientListAdapter2;
import com.alterel.uep.adapter.RequestCallback;
import com.alterel.uep.adapter.SessionExpandableAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_AcceptFriend;
import com.alterel.uep.client.api.request.Doctor_AcceptTransferTreatment;
import com.alterel.uep.client.api.request.Doctor_AddPatientToLabel;
import com.alterel.uep.client.api.request.Doctor_DeletePatient;
import com.alterel.uep.client.api.request.Doctor_GetPatientLabels;
import com.alterel.uep.client.api.request.Doctor_GetPatientsByDoctorId;
import com.alterel.uep.client.api.request.Doctor_GetReservationList;
import com.alterel.uep.client.api.request.Doctor_RefuseFriend;
import com.alterel.uep.client.api.request.Doctor_RefuseTransferTreatment;
import com.alterel.uep.client.api.request.Doctor_UpdateCancerPlants;
import com.alterel.uep.client.api.request.Session_ApplyJoinSession;
import com.alterel.uep.client.api.request.Session_ApplyReply;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.request.Session_QuitSession;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LableEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * The activity acts as the callback, load-more, task and scroll listener for its own lists and
 * adapters, so one instance receives the events of all three tabs.
 */
@SuppressLint("ResourceAsColor")
public class PatientActivity extends BaseActivity implements RequestCallback,OnLoadMoreClickListener ,TaskListener,ListScrollListener
{
	/**
	 * Tag passed to DebugLogCat by refreshList when it traces list counts and paging.
	 */
	public static String logTag="PatientActivity";
	/**
	 * Static, so it is shared by every instance; onResume clears it and starts one
	 * LoadPatientsTask whenever it has been set to true.
	 */
	public static boolean reloadPending = false;
	/**
	 * Each child is a Button whose text is one selected label; hasLabel, removeLabel and
	 * refreshLabelFilter all read the selection from these children.
	 */
	LinearLayout selectedLabelView;
	Button sortLetterButton;
	Button sortCancerButton;
	Button sortLabelButton;
	Button sortNewSessionButton;
	Button newPatientFilterButton;
    ImageView patientCursor;
    /**
     * 1 is requests, 2 is my patients, 3 is sessions; it stays 0 until switchTab first runs, and
     * onScrollEnd and taskComplete branch on it.
     */
    int currentTab;
    /**
     * Set back to false when a reservation-list result arrives in taskComplete.
     */
    boolean reservationPending;
    /**
     * Last result of Doctor_GetPatientsByDoctorId; the cancer, letter and label views and the
     * patient count all read it, and it is null before the first load.
     */
    Api_DOCTOR_MyPatientEntity_ArrayResp myPatientsResp;
    /**
     * Source for the cancer filter popup and filterByCancer; both do nothing while it is null.
     */
    Api_DOCTOR_RequestEntity_ArrayResp requestsResp;
    /**
     * Filled by the Doctor_GetPatientLabels result; openPopWindow shows nothing unless both this
     * and myPatientsResp are non-null.
     */
    Api_DOCTOR_PatientLabelEntity_ArrayResp patientLabelsResp;

	ImageView clearSearchIcon;
	EditText searchEdit;
	
	/**
	 * Cancer name chosen in the picker; taskWorking sends it with targetPatientId in
	 * Doctor_UpdateCancerPlants.
	 */
	private String selectedCancer;
	private long selectedCancerId;
	/**
	 * Patient whose cancer is updated; it must be set before Doctor_UpdateCancerPlants is
	 * requested, because that request takes no string argument.
	 */
	private long targetPatientId;
	PopupWindow tagPopup;
	PopupWindow requestPopup;
	private View tagPopupView;
	private View requestPopupView;
	/**
	 * Set to this in onCreate and used as the adapter context in filterByCancer and
	 * refreshLabelFilter.
	 */
	Activity hostActivity;
	
	CustomListView newPatientList;
	CustomListView newAddedList;
	CustomExpandableListView myPatientList;
	CustomExpandableListView labelPatientList;
	CustomExpandableListView sessionList;
	RoundImageView newPatientTip;
	RoundImageView newSessionTip;
	com.alterel.uep.adapter.NewPatientAdapter newPatientAdapter;
	com.alterel.uep.adapter.PatientListAdapter2 myPatientAdapter;
	com.alterel.uep.adapter.LabelPatientAdapter labelPatientAdapter;
	com.alterel.uep.adapter.NewAddedPatientAdapter newAddedAdapter;
	com.alterel.uep.adapter.SessionExpandableAdapter sessionAdapter;
	View newPatientsTab;
    View myPatientsTab;
    View newSessionsTab;
    View newPatientView;
    View myPatientView;
    View newSessionView;
    View newAddedView;
    View topSearchBar;
    View labelView;
    /**
     * Looked up only when showQrCode runs, so it is null before the first call.
     */
    View qrcodeView;
    View headerView;
    LinearLayout headerLayout;
    
	/**
	 * onActivityResult compares this with the result code, not the request code, of the
	 * choose-cancer result.
	 */
	final int chooseCancerRequestCode = 10001;
	
	/**
	 * Tag id from the add-tag screen; only a value above 0 leads to Doctor_AddPatientToLabel,
	 * which sends it as a one-element array.
	 */
	private long selectedTagId = 0;
	/**
	 * The sort modes are constant variables, so setSortMode and refreshLabelFilter can use them as
	 * switch case labels.
	 */
	private final int sortLetter = 0;
	private final int sortCancer = 1;
	private final int sortLabel = 2;
	private final int sortNewSession = 3;
	/**
	 * Starts in letter mode; setSortMode changes it and refreshLabelFilter reads it to decide
	 * which controls to wire.
	 */
	int sortMode=sortLetter;
	/**
	 * How many type-2 sessions are requested from SessionManager. onLoadMoreClick toggles it
	 * between pageSize and Integer.MAX_VALUE, and refreshList(1) raises it by pageSize, e.g. 20 to
	 * 40.
	 */
	public int maxItemCount = 20;
	public int pageSize = 20;
	/**
	 * Created while the activity is built on the main thread, so runnables posted here run on that
	 * thread.
	 */
	Handler handler= new Handler();
	/**
	 * Compared against the request code when the add-tag screen returns.
	 */
	private final int addTagRequestCode = 100001;
	
	/**
	 * Icons paired by index with photoMenuItems below; both arrays hold three entries.
	 */
	private int[] photoMenuIcons = new int[] {
	        R.drawable.chat_add_photo,
	        R.drawable.chat_add_picture,
	        R.drawable.home_close
	        
	};
	
	private String[] photoMenuItems = new String[] {
	       "拍照","相册选择","取消"
	};
	
	/**
	 * Builds the top bar and the three tabs, then restores the last selected tab. initCursor has
	 * to run before switchTab, because switchTab animates patientCursor by cursorWidth, which
	 * initCursor sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		hostActivity=this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient);
		
		setTopbarTitle(R.string.patients, null);
		setTopbarLeftbtn(R.drawable.topleftbtn, 0, new HomeTabClickListener(this));
		setTopbarRightbtn(R.drawable.chat_create_chat, 0, new AddPatientClickListener(this));
		// Registers this activity with setAsyncListener; taskWorking and taskComplete are its
		// TaskListener methods.
		this.setAsyncListener(this);

		
		// The new-patient badge starts hidden and becomes visible only when PatientService reports
		// new patients.
		newPatientTip = (RoundImageView) findViewById(R.id.new_patient_tip);
		newPatientTip.setVisibility(View.GONE);
		if(PatientService.getInstance().hasNewPatients())
			newPatientTip.setVisibility(View.VISIBLE);
		
		// Hidden here; onResume and showTab decide later whether it appears.
		newSessionTip = (RoundImageView) findViewById(R.id.new_session_tip);
		newSessionTip.setVisibility(View.GONE);
		
		newPatientsTab = findViewById(R.id.newpatients);
		newPatientsTab.setOnClickListener(new NewPatientClickListener(this));
		
		myPatientsTab = findViewById(R.id.mypatients);
		myPatientsTab.setOnClickListener(new PatientTab2ClickListener(this));
		
		newSessionsTab = findViewById(R.id.newsessions);
		newSessionsTab.setOnClickListener(new PatientTab3ClickListener(this));
		initCursor();
		initNewPatientTab();
		initMyPatientTab();
		initNewSessionTab();
		
		// load last stay status
		int currentTab = SharedDataStore.getInstance().readInt("patientSelectTab");
		// This local shadows the field, while switchTab updates the field. A stored value of 2
		// reopens tab 2; 0 or less becomes 1, and the value written back below is what the next
		// launch reads.
		if (currentTab > 0)
		{
			switchTab(currentTab);
		}
		else
		{
			currentTab = 1;
			switchTab(currentTab);
		}
		SharedDataStore.getInstance().putValue("patientSelectTab", currentTab);
	}
	
	/**
	 * Sizes the tab cursor to one third of the screen width, so each of the three tabs gets one
	 * cursor-width slot. Any running animation is cleared first so the cursor does not keep a
	 * filled-after offset.
	 */
	private void initCursor()
	{
		// 重置动画状态
		if (patientCursor != null)
			patientCursor.clearAnimation();
		
		// 重置游标
		// Init cursor
		// 获取标签栏游标
		patientCursor = (ImageView) findViewById(R.id.patient_cursor);
		// 获取标签栏游标的布局参数
		android.view.ViewGroup.LayoutParams lp = patientCursor.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For a 1080-pixel-wide display, 1080 / 3.0 gives a cursor 360 pixels wide; switchTab
		// moves it in steps of that size.
		cursorWidth = (int) (((float)dm.widthPixels) / 3.0f);
		// 动态设置游标的宽度
		lp.width = cursorWidth;
		patientCursor.setLayoutParams(lp);

	}
	
	/**
	 * Sets up the requests tab: its list and adapter report back to this activity, and the filter
	 * button gets its own click listener.
	 */
	public void initNewPatientTab()
	{
		newPatientView = findViewById(R.id.new_patient_view);
		//Adapter
		newPatientAdapter=new com.alterel.uep.adapter.NewPatientAdapter(this);
		newPatientAdapter.setListener(this);
		newPatientList =(CustomListView)findViewById(R.id.listview1);
		newPatientList.setListener(this);
		newPatientList.setAdapter(newPatientAdapter);
		newPatientFilterButton = (Button)findViewById(R.id.new_patient_filter);
		newPatientFilterButton.setOnClickListener(new PopWindow2ClickListener(this));
	}
	
	/**
	 * Sets up the four sort buttons and the three lists of the my-patients tab; setSortMode later
	 * decides which list is visible.
	 */
	public void initMyPatientTab()
	{
		myPatientView = findViewById(R.id.my_patient_view);
		topSearchBar = findViewById(R.id.top_searchbar);
		sortLetterButton = (Button)findViewById(R.id.mypatient_sort_letter);
		// sortClickListener is a field initializer, so it already exists when onCreate calls this
		// method.
		sortLetterButton.setOnClickListener(sortClickListener);
		sortCancerButton = (Button)findViewById(R.id.mypatient_sort_cancer);
		sortCancerButton.setOnClickListener(sortClickListener);
		sortLabelButton = (Button)findViewById(R.id.mypatient_sort_label);
		sortLabelButton.setOnClickListener(sortClickListener);
		

		sortNewSessionButton =(Button)findViewById(R.id.mypatient_sort_newsession);		
        	sortNewSessionButton.setOnClickListener(sortClickListener);
     
		// myPatientList is used by cancer mode, labelPatientList by letter and label modes, and
		// newAddedList by the newest-added mode.
		myPatientAdapter = new PatientListAdapter2(PatientActivity.this);
		myPatientList = (CustomExpandableListView) findViewById(R.id.listview2);
		myPatientList.setListener(this);
		myPatientList.setAdapter(myPatientAdapter);
		
		labelPatientAdapter = new LabelPatientAdapter(PatientActivity.this);
		labelPatientList = (CustomExpandableListView)findViewById(R.id.listview3);
		labelPatientList.setAdapter(labelPatientAdapter);
		labelPatientList.setListener(this);
		
		newAddedView = findViewById(R.id.listview_ly4);
		newAddedAdapter = new com.alterel.uep.adapter.NewAddedPatientAdapter(this);
		newAddedList = (CustomListView)findViewById(R.id.listview4);
		newAddedList.setAdapter(newAddedAdapter);
		newAddedList.setListener(this);
		
		labelView = findViewById(R.id.mypatientlabelview);
		selectedLabelView = (LinearLayout)findViewById(R.id.selected_label_view);
		
		// These are the fields setSortMode clears; the sessions tab builds its own search bar with
		// local variables of the same names.
		clearSearchIcon = (ImageView) findViewById(R.id.ivDeleteText);
		searchEdit = (EditText) findViewById(R.id.etSearch);
		

		clearSearchIcon.setOnClickListener(new ClearSearchClickListener(this));
		searchEdit.addTextChangedListener(new PatientSearchWatcher(this));
	}
	
	/**
	 * Builds the sessions tab. A fresh search bar is inflated into its container, an empty header
	 * is attached, and the expandable list is wired for child clicks, long clicks and scroll
	 * callbacks.
	 */
	public void initNewSessionTab()
	{
		newSessionView = findViewById(R.id.new_session_view);
		
		LinearLayout searchBarView = (LinearLayout)findViewById(R.id.session_search_view);		
		View v = this.getLayoutInflater().inflate(R.layout.head_searchbar, null);
		// Clearing the container first leaves exactly one search bar even if this method runs
		// again.
		searchBarView.removeAllViews();
		searchBarView.addView(v);
		
		// Local names shadow the my-patients search fields, so those fields keep pointing at the
		// other tab's bar.
		ImageView clearSearchIcon = (ImageView) v.findViewById(R.id.ivDeleteText);
		EditText searchEdit = (EditText) v.findViewById(R.id.etSearch);
		

		clearSearchIcon.setOnClickListener(new ClearTextClickListener(this,searchEdit));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this,clearSearchIcon));
		
		// An empty vertical layout used as the list header; it is kept in headerLayout so later
		// code can fill it.
		headerLayout = new LinearLayout(this);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		headerView = headerLayout;
		sessionList = (CustomExpandableListView) findViewById(R.id.listview5);
		sessionList.setGroupIndicator(null);
		// Added before setAdapter, which ListView on older Android requires for header views.
		sessionList.addHeaderView(headerView);
		sessionAdapter = new SessionExpandableAdapter(this);
		sessionAdapter.setListener(this);
		sessionList.setAdapter(sessionAdapter);
		sessionList.setOnChildClickListener(new PatientExpandChildClickListener(PatientActivity.this));
		sessionList.setOnItemLongClickListener(new PatientLongClickListener(PatientActivity.this));
		sessionList.setListener(this);
	}
	
	/**
	 * Expands every group by index; it is called after each loadSessions, because groups come back
	 * collapsed when the data is replaced.
	 */
	public void expandSessionGroups()
	{
		for(int i=0;i<sessionAdapter.groups.size();i++)
		{
			sessionList.expandGroup(i);
		}
	}
	
	/**
	 * Resets all four buttons to their unselected icons and hides every my-patients view, then
	 * shows only what the chosen mode uses. Clearing the search text first means a filter typed
	 * under the old mode does not carry over.
	 */
	public void setSortMode(int mode)
	{
		sortLetterButton.setBackgroundResource(R.drawable.patient_sortbyletter_icon);
		sortCancerButton.setBackgroundResource(R.drawable.patient_sortbysickness_icon);
		sortLabelButton.setBackgroundResource(R.drawable.patient_sortbylabel_icon);
		sortNewSessionButton.setBackgroundResource(R.drawable.patient_sortbynewadd_icon);
		
		myPatientList.setVisibility(View.GONE);
		labelPatientList.setVisibility(View.GONE);
		newAddedView.setVisibility(View.GONE);
		topSearchBar.setVisibility(View.GONE);
		labelView.setVisibility(View.GONE);
		sortMode = mode;
		if(searchEdit != null)
			searchEdit.setText("");
		switch(mode)
		{
			case sortLetter:
				topSearchBar.setVisibility(View.VISIBLE);
				sortLetterButton.setBackgroundResource(R.drawable.patient_sortbyletter_selected_icon);
				// Letter mode shows labelPatientList, the list that label mode also uses, while
				// cancer mode uses myPatientList.
				labelPatientList.onRefreshComplete();
				labelPatientList.setVisibility(View.VISIBLE);
				refreshLabelList();
				break;
			case sortCancer:
				topSearchBar.setVisibility(View.VISIBLE);
				sortCancerButton.setBackgroundResource(R.drawable.patient_sortbysickness_selected_icon);
				myPatientList.setVisibility(View.VISIBLE);
				myPatientList.onRefreshComplete();
				refreshMyPatientList();
				break;
			case sortLabel:
				// Label mode asks for the label list now, so openPopWindow has patientLabelsResp
				// when the filter button is pressed.
				getContent(Doctor_GetPatientLabels.class.getName());
				sortLabelButton.setBackgroundResource(R.drawable.patient_sortbylabel_selected_icon);
				labelPatientList.setVisibility(View.VISIBLE);
				labelPatientList.onRefreshComplete();
				labelView.setVisibility(View.VISIBLE);
				refreshLabelList();
				break;
			// Newest-added mode has no search bar and reads its data from PatientService, not from
			// myPatientsResp.
			case sortNewSession:
				sortNewSessionButton.setBackgroundResource(R.drawable.patient_sortbynewadd_selected_icon);
				newAddedView.setVisibility(View.VISIBLE);
				refreshNewAddedList();
				break;
				
			}
		}
		
	/**
	 * With a cached response it builds a new adapter and fills it; with none it empties the
	 * existing adapter. Either way every group is expanded afterwards.
	 */
	public void refreshMyPatientList()
	{
		myPatientList.onRefreshComplete();
		if(myPatientsResp != null)
		{
			myPatientAdapter = new PatientListAdapter2(PatientActivity.this);
			myPatientList.setAdapter(myPatientAdapter);
			myPatientAdapter.setPatients(myPatientsResp.value);
		}
		else
		{
			myPatientAdapter.setPatients(null);
		}
		for (int j = 0; j < myPatientAdapter.groups.size(); j++)
		{
			myPatientList.expandGroup(j);
		}
	}
	
	/**
	 * In label mode it wires the manage and filter controls, shows the patient count and applies
	 * the label filter; every other mode shows the full cached list in labelPatientList.
	 */
	public void refreshLabelList()
	{
		labelPatientList.onRefreshComplete();
		
		
		switch(sortMode)
		{
		case sortLabel:
			TextView manageLabelButton = (TextView)findViewById(R.id.my_patient_label_edit);
			manageLabelButton.setOnClickListener(new LabelsClickListener(this));
			TextView patientCount = (TextView)findViewById(R.id.my_patient_count_tv);
			// The count shown is the full cached list size, e.g. 35 patients gives 35 in the
			// highlighted span, whatever labels are selected.
			if(myPatientsResp != null)
				patientCount.setText((Html.fromHtml("共<font color=\"#49A6F5\">"+myPatientsResp.value.size()+"</font>位患者")));
			else
				patientCount.setText((Html.fromHtml("共<font color=\"#49A6F5\">"+"0"+"</font>位患者")));
			Button selectLabelButton = (Button)findViewById(R.id.my_patient_filter);
			selectLabelButton.setOnClickListener(new LabelTagClickListener(this));
			if(selectedLabelView != null)
			{
				refreshLabelFilter();
				break;
			}
			// without the selected label view, fall through to the full list
			
		default:
			// A new adapter is built only when data exists; with none, the current adapter is
			// emptied and no groups are expanded.
			if(myPatientsResp != null)
			{
				labelPatientAdapter = new LabelPatientAdapter(PatientActivity.this);
				labelPatientList.setAdapter(labelPatientAdapter);
				labelPatientAdapter.setPatients(myPatientsResp.value);
				for (int j = 0; j < labelPatientAdapter.groups.size(); j++)
				{
					labelPatientList.expandGroup(j);
				}
			}
			else
			{
				labelPatientAdapter.setPatients(null);
			}
			break;
		}
		
		
	}
	
	/**
	 * Fills the newest-added list and its title from PatientService.getPatientsSince(20); the
	 * title number is the size of the returned list, or 0 when it is null.
	 */
	public void refreshNewAddedList()
	{
		TextView tt = (TextView)findViewById(R.id.newaddtitle);
		newAddedList.onRefreshComplete();
		Api_DOCTOR_MyPatientEntity_ArrayResp mypatients = PatientService.getInstance().getPatientsSince(20);
		if(mypatients != null)
		{
			tt.setText((Html.fromHtml("最新加入的<font color=\"#FF0000\">"+mypatients.value.size()+"</font>位患者")));
			newAddedAdapter.setPatients(mypatients.value);
		}
		else
		{
			tt.setText((Html.fromHtml("最新加入的<font color=\"#FF0000\">"+"0"+"</font>位患者")));
			newAddedAdapter.setPatients(null);
		}
		
	}
	
	/**
	 * String resource ids serve as the request and result codes of the scan and choose-cancer
	 * screens. Scan results open a doctor, patient or public-session screen. A chosen cancer
	 * updates the patient, a chosen tag adds the patient to a label, and request code 100002
	 * reloads the request list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == com.alterel.uep.doctor.R.string.getbarcode)
		{
			if(resultCode  == com.alterel.uep.doctor.R.string.scandoctor)
			{
				Intent intent = new Intent(PatientActivity.this,DoctorDetailActivity.class);
				intent.putExtra("name",data.getStringExtra("name"));
				intent.putExtra("id", data.getLongExtra("id", 0));
				startActivity(intent);
			}
			else if(resultCode  == com.alterel.uep.doctor.R.string.scanpatient)
			{
				Intent intent = new Intent(PatientActivity.this,PatientDetailActivity.class);
				intent.putExtra("name",data.getStringExtra("name"));
				intent.putExtra("id", data.getLongExtra("id", 0));
				startActivity(intent);
			}
			else if(resultCode  == com.alterel.uep.doctor.R.string.scanpublic)
			{
		        // Only this scan branch checks for missing result data before reading its extras.
		        if (data == null)
		            return;
		        Intent intent = new Intent(PatientActivity.this,PublicSessionDetailActivity.class);
		        intent.putExtra("title", data.getStringExtra("title"));
		        intent.putExtra("type", "apply");
		        intent.putExtra("sessionId", data.getLongExtra("id", 0));
		        intent.putExtra("session", data.getStringExtra("session"));
		    
		        startActivity(intent);
			}
		}
		else if (requestCode == com.alterel.uep.doctor.R.string.choosecancer)
		{
			if(data != null)
			{
				// A cancer is applied only when the result code equals chooseCancerRequestCode;
				// the debug log below runs for any non-null data.
				if (resultCode == chooseCancerRequestCode)
				{
					selectedCancer = data.getStringExtra("value");
					selectedCancerId = data.getLongExtra("id",0);
					getContent(Doctor_UpdateCancerPlants.class.getName());
				}
				DebugLogCat.LogDbg("DEV", "cancer :"+data.getStringExtra("value")+"    id:"+data.getLongExtra("id",0));
			}
		}
		else if ( requestCode == addTagRequestCode )
		{
			if(data != null)
			{
				// Read as an int with a default of 0 and widened to long; the default leaves
				// selectedTagId at 0, so no label request follows.
				selectedTagId = data.getIntExtra("tagId", 0);
				DebugLogCat.LogDbg("DEV", "getTagId: " + selectedTagId);
				if (selectedTagId > 0)
					getContent(Doctor_AddPatientToLabel.class.getName());
			}
		}
		else if (requestCode == 100002)
		{
			showProgressDlg();
			getContent(Doctor_GetReservationList.class.getName());			
		}
	}
	
	/**
	 * Runs a pending patient reload once and refreshes sessions and invites if tab 3 is showing.
	 * The session badge is shown when there are unread patient sessions or new invites, and an
	 * update is then posted for MainTabActivity.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		if(reloadPending)
		{
			reloadPending = false;
			LoadPatientsTask task = new LoadPatientsTask(this);
			task.execute();
		}

		// Uses the field set by switchTab, so on the first resume after onCreate it already
		// reflects the restored tab.
		if (currentTab == 3)
		{
			if(sessionAdapter != null){
				sessionAdapter.loadSessions(SessionManager.getInstance().getSessions(2,maxItemCount),2);
				sessionList.onRefreshComplete();
				expandSessionGroups();
			}
			getContent(Session_ApplyJoinSession.class.getName());
		}
		if (SessionManager.getInstance().hasUnreadPatientSessions() == true ||  SessionManager.getInstance().hasNewSessionInvites()==true)
		{
			newSessionTip.setVisibility(View.VISIBLE);
		}
		else
		{
			newSessionTip.setVisibility(View.GONE);
		}
		UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(),"session");
	}
	
	/**
	 * Set by initCursor; it stays 0 until then, and a zero width would make the cursor animation
	 * move nowhere.
	 */
	int cursorWidth=0;
	/**
	 * Does nothing when the tab is already current. Otherwise it hides all three views, slides the
	 * cursor from the old slot to the new one, stores the tab, and posts a runnable 110 ms later,
	 * just after the 100 ms animation ends.
	 */
	final void switchTab(int newTab)
	{
		if (currentTab != newTab)
		{
			// change current tab and view
			newPatientView.setVisibility(View.GONE);
	        myPatientView.setVisibility(View.GONE);
	        newSessionView.setVisibility(View.GONE);
	        int index = 0;
	        // Turns tab numbers into zero-based slots and clamps the initial 0 to slot 0. Going
	        // from tab 1 to tab 3 with a 360-pixel cursor animates from 0 to 720 pixels.
	        index = currentTab - 1 < 0 ?0:currentTab -1; 
	        // translate cursor
			Animation animation = new TranslateAnimation(index * cursorWidth, (newTab - 1 >=0 ? newTab - 1 : 0) * cursorWidth, 0, 0);

			// cursor remain
			animation.setFillAfter(true);
			animation.setDuration(100);
			// start
			patientCursor.startAnimation(animation);
			
			// remember current tab
			currentTab = newTab;
			// delay show new tab
			handler.postDelayed(new LoadPatientsRunnable(this), 110);
		}
	}
	
	/**
	 * Makes one tab's view visible and starts its loads. Tab 1 always reloads the request list;
	 * tab 2 reloads patients only when its adapter has no groups; tab 3 reloads sessions and
	 * invites.
	 */
	public void showTab(int newTab)
	{
		switch(newTab)
		{
		case 1:
			newPatientView.setVisibility(View.VISIBLE);
			showProgressDlg();
			getContent(Doctor_GetReservationList.class.getName());

			break;
        case 2:
        	myPatientView.setVisibility(View.VISIBLE);
			if (myPatientAdapter.getGroupCount() == 0)
			{
				showProgressDlg();
				this.reloadData();
			}
			// On tab 2 the badge looks only at unread patient sessions; onResume and tab 3 also
			// count new invites.
			if (SessionManager.getInstance().hasUnreadPatientSessions() == true)
			{
				newSessionTip.setVisibility(View.VISIBLE);
			}
			else
			{
				newSessionTip.setVisibility(View.GONE);
			}
			break;
        case 3:
        	newSessionView.setVisibility(View.VISIBLE);
				sessionAdapter.loadSessions(SessionManager.getInstance().getSessions(2,maxItemCount),2);
				expandSessionGroups();
				getContent(Session_ApplyJoinSession.class.getName());
				
			
				/**
				 * 邀请提醒显示
				 */
				LocalDataStore.getInstance().saveParam("new_session_invite", "new_session_invite", System.currentTimeMillis());
				
				if (SessionManager.getInstance().hasUnreadPatientSessions() == true ||  SessionManager.getInstance().hasNewSessionInvites()==true)
				{
					newSessionTip.setVisibility(View.VISIBLE);
				}
				else
				{
					newSessionTip.setVisibility(View.GONE);
				}
				
			
        	break;
		}
	}

	/**
	 * Toggles between paging and showing everything. At 20 it becomes Integer.MAX_VALUE with
	 * adapter mode 1; at any other value, including 40 after a page load, it returns to pageSize
	 * with mode 0. refreshList(0) then reloads without paging.
	 */
	@Override
	public void onLoadMoreClick(TextView text){
        if(maxItemCount == pageSize){
        	maxItemCount = Integer.MAX_VALUE;
        	sessionAdapter.setMode(1);
        } else {
        	maxItemCount = pageSize;
        	sessionAdapter.setMode(0);
        }
        refreshList(0);
    }

	/**
	 * For the back key, super is skipped and false is returned, so Activity's own back handling
	 * never starts here; all other keys reach super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);
	}
	 /**
	  * Maps obj[0], a request class name, to a new request and takes its arguments from obj[1]
	  * onward. An unknown name returns null, which taskComplete treats as nothing to do.
	  */
	 @Override
	 public BaseRequest taskWorking(String[] obj) {
		 BaseRequest resultIn = null;
		 if(obj[0].equals(Doctor_GetReservationList.class.getName()))
		 {			 
			 resultIn = new Doctor_GetReservationList();			 
		 }
		 else if(obj[0].equals(Doctor_GetPatientsByDoctorId.class.getName()))
		 {
		 	resultIn = new Doctor_GetPatientsByDoctorId();
		 }
		 else if (obj[0].equals(Doctor_AcceptFriend.class.getName()))
         {     
             // Long.valueOf throws NumberFormatException when obj[1] is not a number.
             resultIn = new Doctor_AcceptFriend(Long.valueOf(obj[1]));//long id
         }
         else if (obj[0].equals(Doctor_RefuseFriend.class.getName()))
         {     
             resultIn = new Doctor_RefuseFriend(Long.valueOf(obj[1]));//long id
         }
         else if (obj[0].equals(Session_CreateSession.class.getName()))
         {
             // The argument 2 is the same session type passed to SessionManager.getSessions
             // elsewhere in this activity.
             Session_CreateSession reqIn = new Session_CreateSession(2);
             reqIn.setPatientId(CommonUtils.parseLong(obj[1], 0));
             resultIn = reqIn;
         }
         else if(obj[0].equals(Doctor_UpdateCancerPlants.class.getName()))
         {
        	 // Built from fields rather than obj, so selectedCancer and targetPatientId must be
        	 // set before this key is requested.
        	 resultIn = new Doctor_UpdateCancerPlants(targetPatientId,selectedCancer);
         }
		 else if(obj[0].equals(Doctor_AddPatientToLabel.class.getName()))
		 {
			 // Sends the single selected tag id together with the current user's id.
			 resultIn = new Doctor_AddPatientToLabel(new long[]{selectedTagId}, MainApplication.currentUser.userId);
		 }
		 else if(obj[0].equals(Doctor_AcceptTransferTreatment.class.getName()))
		 {
			 resultIn = new Doctor_AcceptTransferTreatment(Long.valueOf(obj[1]));
		 }
		 else if(obj[0].equals(Doctor_RefuseTransferTreatment.class.getName()))
		 {
			 resultIn = new Doctor_RefuseTransferTreatment(Long.valueOf(obj[1]));
		 }
		 else if(obj[0].equals(Doctor_RefuseFriend.class.getName()))
		 {
			 resultIn = new Doctor_RefuseFriend(Long.valueOf(obj[1]));
		 }
		else if(obj[0].equals(Doctor_DeletePatient.class.getName()))
		{
			resultIn = new Doctor_DeletePatient(CommonUtils.parseLong(obj[1], 0));
		}
		else if(obj[0].equals(Session_QuitSession.class.getName()))
		{
			resultIn = new Session_QuitSession(CommonUtils.parseLong(obj[1], 0));
		}
		else if(obj[0].equals(Doctor_GetPatientLabels.class.getName()))
		{
			resultIn = new Doctor_GetPatientLabels();
		}
		else if(obj[0].equals(Session_ApplyJoinSession.class.getName()))
		{
			resultIn = new Session_ApplyJoinSession();
		}
		else if(obj[0].equals(Session_ApplyReply.class.getName()))
		{
			// obj[2] is parsed as an int, with -1 as the default passed to CommonUtils.parseInt.
			resultIn = new Session_ApplyReply(CommonUtils.parseLong(obj[1], 0),CommonUtils.parseInt(obj[2], -1));
		}
		
		return resultIn;
	 }
	 
	/**
	 * Always closes the progress dialog and ends the request list's pull-refresh before anything
	 * else, so a failed request still leaves the UI idle. A null request stops here; otherwise the
	 * branch matching obj[0] handles the response.
	 */
	@Override
	public void taskComplete(BaseRequest  resultIn,String[] obj)
	{
		removeProgressDlg();		
		newPatientList.onRefreshComplete();
		if(resultIn == null)
			return;
		if(obj[0].equals(Doctor_GetReservationList.class.getName()))
		{
			reservationPending = false;
			// The result is handed to NewPatientCountRunnable through the handler instead of being
			// processed here.
			handler.post(new NewPatientCountRunnable(this,resultIn));
		}
		else if(obj[0].equals(Doctor_GetPatientsByDoctorId.class.getName()))
		{			
            // The cache is replaced even when the response is null, which clears the list that the
            // label, letter and count views read. It is also persisted through LocalDataStore.
            myPatientsResp =((Api_DOCTOR_MyPatientEntity_ArrayResp)resultIn.getResponse());

			LocalDataStore.getInstance().savePatients(myPatientsResp);
			
			myPatientList.onRefreshComplete();
			// A new adapter is set on every load instead of refilling the old one, and every group
			// is then expanded.
			myPatientAdapter = new PatientListAdapter2(PatientActivity.this);
			myPatientList.setAdapter(myPatientAdapter);
			
			if(resultIn.getResponse() == null)
				myPatientAdapter.setPatients(null);
			else
				myPatientAdapter.setPatients(myPatientsResp.value);
			for (int j = 0; j < myPatientAdapter.groups.size(); j++)
			{
				myPatientList.expandGroup(j);
			}		
		}
        else if (obj[0].equals(Doctor_AcceptFriend.class.getName()))
        {
           
            // On success the request list reloads; on a false value the server's return message is
            // shown. A null response does nothing.
            if (resultIn.getResponse() != null )
            {
            	Api_BoolResp in =(Api_BoolResp)resultIn.getResponse();
            	if(in.value){
            		
            		getContent(Doctor_GetReservationList.class.getName());	
            		
            	}
            	else{
            		showToast(resultIn.getReturnMessage());
            	}

            }          
        }
        else if (obj[0].equals(Doctor_AcceptTransferTreatment.class.getName()))
        {
        	// Accepting a transfer changes both the requests and the patient list, so both are
        	// reloaded on success.
        	Api_BoolResp bResp = (Api_BoolResp) resultIn.getResponse();
        	if(bResp != null && bResp.value)
        	{
				getContent(Doctor_GetReservationList.class.getName());	
				reloadData();
        	}
        	else
        	{
        		showToast(getResources().getString(R.string.reminder_accept_fail));
        	}
        }
        else if (obj[0].equals(Doctor_RefuseFriend.class.getName()))
        {
           
            if (resultIn.getResponse() != null)
            {
            	Api_BoolResp in =(Api_BoolResp)resultIn.getResponse();
            	if(in.value){
            		
            		getContent(Doctor_GetReservationList.class.getName());	
            		
            	}
            	else{
            		showToast(resultIn.getReturnMessage());
            	}
            }          
        }
        else if (obj[0].equals(Session_CreateSession.class.getName()))
        {
            if (resultIn != null)
            {
            	Api_SESSION_Session re =(Api_SESSION_Session)resultIn.getResponse();
                if (re != null)
                {
                    DebugLogCat.LogDbg("DEV","DEV  taskComplete "+"Session ID:"+re.id);
                    // The session is stored locally only if it is not already there, and then the
                    // SessionManager update time is set to 0L. The chat opens in either case.
                    if(LocalDataStore.getInstance().getSession(re.id) == null)
                    {                
                    	LocalDataStore.getInstance().saveSession(re);
                    	SessionManager.getInstance().setUpdateTime(0L);
                    }
                    
                    openChat(MainApplication.currentUser.name,
                            re.id);
                }
            }
            
        }   
        else if (obj[0].equals(Doctor_UpdateCancerPlants.class.getName()))
        {
        	Api_BoolResp re = (Api_BoolResp)resultIn.getResponse();
        	if(re != null && re.value)
        	{
        		this.reloadData();
        	}
        	else
        		showToast(resultIn.getReturnMessage());
        }
        else if (obj[0].equals(Doctor_AddPatientToLabel.class.getName()))
        {
        	Api_BoolResp resp = (Api_BoolResp) resultIn.getResponse();
        	if(resp != null && resp.value)
        	{
        		// Reloads whichever tab is showing; on tab 3 nothing reloads, but the toast still
        		// appears. A failed response shows nothing.
        		if(currentTab == 1)
        		{
        			showProgressDlg();
        			getContent(Doctor_GetReservationList.class.getName());
        		}
        		else if(currentTab == 2)
        		{
        			showProgressDlg();
        			this.reloadData();
        		}
        		showToast(getResources().getString(R.string.reminder_submit));
        		
        	}
        }
		else if (obj[0].equals(Doctor_RefuseTransferTreatment.class.getName()))
		{
			Api_BoolResp resp = (Api_BoolResp) resultIn.getResponse();
			if(resp != null && resp.value)
			{

				getContent(Doctor_GetReservationList.class.getName());

			}
			else
			{
				showToast(getResources().getString(R.string.reminder_refuse_transfer_fail));
			}
		}
        else if (obj[0].equals(Doctor_RefuseFriend.class.getName()))
        {
        	Api_BoolResp resp = (Api_BoolResp) resultIn.getResponse();
        	if(resp != null && resp.value)
        	{

        		getContent(Doctor_GetReservationList.class.getName());

        	}
        	else
        	{
        		showToast(getResources().getString(R.string.reminder_refuse_friend_fail));
        	}
        }
		else if(obj[0].equals(Doctor_DeletePatient.class.getName()))
		{
			Api_BoolResp resp = (Api_BoolResp) resultIn.getResponse();
			if(resp != null && resp.value)
			{
				this.reloadData();
				// After a patient is deleted, the SessionManager update time is also set to 0L, as
				// after creating a session.
				SessionManager.getInstance().setUpdateTime(0L);
			}
			else
				showToast("删除患者失败");
		}
		else if(obj[0].equals(Session_QuitSession.class.getName()))
		{
			Api_BoolResp resp = (Api_BoolResp) resultIn.getResponse();
			if(resp != null && resp.value)
			{
				showToast("删除会话成功");
				// The local copy is removed with the same id that was sent, and the list refresh
				// is then posted through the handler.
				LocalDataStore.getInstance().removeSession(CommonUtils.parseLong(obj[1],0));
				handler.post(new RefreshSessionRunnable(this));
			}
			else
				showToast("删除会话失败");
		}
		else if (obj[0].equals(Doctor_GetPatientLabels.class.getName()))
		{
			// Stored for openPopWindow; a null response also clears the previous labels.
			patientLabelsResp = ((Api_DOCTOR_PatientLabelEntity_ArrayResp)resultIn.getResponse());
			if(patientLabelsResp != null)
			{

			}
		}
		else if (obj[0].equals(Session_ApplyJoinSession.class.getName()))
		{
			Api_SESSION_ApplyJoinSession_ArrayResp array = (Api_SESSION_ApplyJoinSession_ArrayResp)resultIn.getResponse();
			// The array can be null; InviteListRunnable receives it as is on the handler's thread.
			handler.post(new InviteListRunnable(this,array));
		}
		else if (obj[0].equals(Session_ApplyReply.class.getName()))
		{
			Api_BoolResp boolResp = (Api_BoolResp)resultIn.getResponse();
			if(boolResp != null)
			{
				// On success the invite list is requested again and a PatientSyncThread is
				// started; a false or null response shows the failure toast.
				if(boolResp.value == true)
				{
					getContent(Session_ApplyJoinSession.class.getName());
					new PatientSyncThread(this).start();
				}
				else
					showToast("请求失败");
			}
			else
				showToast("请求失败");
				
		}
	}
	
	/**
	 * Reacts only when moreHint is true. It reloads the data of the current tab, using the current
	 * maxItemCount for sessions, and always returns false.
	 */
	@Override
	public boolean onScrollEnd(AbsListView listView, boolean moreHint)
	{
		if (moreHint)
		{
			if(currentTab == 1)
			{
				showProgressDlg();
				getContent(Doctor_GetReservationList.class.getName());
			}
			else if(currentTab == 2)
			{
				showProgressDlg();
				this.reloadData();
			}
			else if(currentTab == 3)
			{
				if(sessionAdapter != null){
					sessionAdapter.loadSessions(SessionManager.getInstance().getSessions(2,maxItemCount),2);
					expandSessionGroups();
					sessionList.onRefreshComplete();
				}

				
			}

		}
		return false;
	}
	
	/**
	 * Starts a new LoadPatientsTask on every call.
	 */
	public void reloadData()
	{
		LoadPatientsTask task = new LoadPatientsTask(this);
		task.execute(new Void[]{});
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
	
	/**
	 * Always false, so the lists that report to this listener are never offered more loading
	 * through it.
	 */
	@Override
	public boolean canLoadMore()
	{
		return false;
	}
	
	final void openPatientTag()
	{
		Intent intent = new Intent(PatientActivity.this, PatientDetailTag.class);
        startActivity(intent);
	}
	
	/**
	 * Opens the chat screen with session type 2 and the action type patient.
	 */
	private void openChat(String doctorName ,long sessionId)
    {
        Intent intent = new Intent(this,ChatListActivity.class);
        intent.putExtra("name", doctorName);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("type", 2);
        intent.putExtra("actionType", "patient");
        startActivity(intent);
    }

	 /**
	  * Observer callback whose reason is a String array: index 0 names the target class and index
	  * 1 the kind of update. Both patient and session updates are posted through the handler so
	  * list work runs on its thread.
	  */
	 @Override
     public void update(Observable th, Object reason)
     {
         super.update(th, reason);

         String data[] = (String[]) reason;
         if (data[0].equals(PatientActivity.class.getName())&&data[1].equals("patient"))
         {  
        	 handler.post(new Runnable() {
				
				@Override
				public void run() {
					// A patient update reloads sessions with mode 0, so maxItemCount stays
					// unchanged.
					refreshList(0);		
				}
			});         
            
         }
		 else if (data[0].equals(PatientActivity.class.getName())&&data[1].equals("session"))
		 {
			 handler.post(new Runnable() {
				 
				 @Override
				 public void run() {
					 sessionAdapter.loadSessions(SessionManager.getInstance().getSessions(2,maxItemCount),2);
						expandSessionGroups();
				 }
			 });

		   
		 }
     }
	
	/**
	 * Builds the label filter popup: two fixed entries, then one entry per named label, laid out
	 * two per row. The popup appears only when both the patient and label responses are cached.
	 */
	public void openPopWindow(View parent)
	{
		tagPopupView =  this.getLayoutInflater().inflate(R.layout.popuptips, null);
		tagPopup = new PopupWindow(this);
		tagPopup.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		tagPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		tagPopup.setFocusable(true);
        tagPopup.setOutsideTouchable(true);
        tagPopup.setContentView(tagPopupView);
        // A background drawable lets the popup close on outside touches on older Android versions.
        tagPopup.setBackgroundDrawable(new BitmapDrawable());
        
        // prepare data
        if(myPatientsResp != null && patientLabelsResp != null)
		{
			List<Api_DOCTOR_PatientLabelEntity> list = patientLabelsResp.value;
			List<Api_DOCTOR_PatientLabelEntity> list2 = new ArrayList<Api_DOCTOR_PatientLabelEntity>();
			List<String> ids=new ArrayList<String>();
			List<String> contents=new ArrayList<String>();
			List<String> colors =new ArrayList<String>();
			LinearLayout tableView = (LinearLayout)tagPopupView.findViewById(R.id.popuptips_view2);
			Resources res = MainApplication.getContext().getResources();
			
			tableView.removeAllViews();
			
			ids.add("top");contents.add("查看所有患者");colors.add("0088FF");
			ids.add("top2");contents.add("完成");colors.add("0088FF");
			for(int i=0;i<list.size();i++)
			{
				Api_DOCTOR_PatientLabelEntity item = list.get(i);
				if(item.labelName != null)
				{
					// The label colour serves as both the id and the colour of the entry; entries
					// without a name are skipped.
					ids.add(item.labelColor);
					contents.add(item.labelName);
					colors.add(item.labelColor);
				}
			}
			// Rows are size / 2, plus one when size % 4 is nonzero. With 2 fixed and 3 label
			// entries, 5 / 2 = 2 and 5 % 4 = 1, so 3 rows hold 2, 2 and 1 buttons.
			int row = ids.size()/2;
            if (ids.size() % 4 > 0)
            {
                row++;
            }
            for (int m = 0,x=0; m < row; m++)
            {
                View buttonsView = this.getLayoutInflater().inflate(R.layout.view_buttons2, null);
                tableView.addView(buttonsView);
                if (x >= ids.size())
                {
                    break;
                }
                Button bt = (Button) buttonsView.findViewById(R.id.bt_1st);
                bt.setVisibility(View.VISIBLE);
                bt.setText(contents.get(x));
                // Keyed tags store the row and colour without touching getTag(), so
                // onCreateContextMenu finds no Long tag on these buttons.
                bt.setTag(R.id.tags_line, m);
                bt.setTag(R.id.tags_color, colors.get(x));
                bt.setTextColor(getResources().getColor(R.color.blue));
                // Labels that are already selected get the bordered background and white text.
                if(hasLabel(contents.get(x)))
                {
                	bt.setBackgroundResource(R.drawable.button_border_label);
                	bt.setTextColor(getResources().getColor(R.color.white));
                }
                // First-column buttons get a label listener and second-column buttons a disease
                // listener, so which handler runs depends on the column.
                bt.setOnClickListener(new LabelTagClickListener(this));
                x++;
                if (x >= ids.size())
                {
                    break;
                }
                Button bt2nd = (Button) buttonsView.findViewById(R.id.bt_2nd);
                bt2nd.setVisibility(View.VISIBLE);               
                bt2nd.setText(contents.get(x));
                bt2nd.setTag(R.id.tags_line, m);
                bt2nd.setTag(R.id.tags_color, colors.get(x));
                bt2nd.setTextColor(getResources().getColor(R.color.blue));
                if(hasLabel(contents.get(x)))
                {
                	bt2nd.setBackgroundResource(R.drawable.button_border_label);
                	bt2nd.setTextColor(getResources().getColor(R.color.white));
                }
                registerForContextMenu(bt2nd);
                bt2nd.setOnClickListener(new DiseaseTagClickListener(this));
                x++;
            }
			
			tagPopup.showAsDropDown(parent,0,0);
			tagPopup.update();
		}
	}
	
	/**
	 * Builds the cancer filter popup: two fixed entries, then each distinct non-null cancer among
	 * the cached requests, laid out two per row with the same row count as openPopWindow.
	 */
	public void openPopWindow2(View parent)
	{
		requestPopupView = this.getLayoutInflater().inflate(R.layout.popuptips2, null);
		requestPopup = new PopupWindow(this);
		requestPopup.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		requestPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		requestPopup.setFocusable(true);
        requestPopup.setOutsideTouchable(true);
        requestPopup.setContentView(requestPopupView);
        requestPopup.setBackgroundDrawable(new BitmapDrawable());
        
        // prepare data
        if(requestsResp != null)
		{
			List<Api_DOCTOR_RequestEntity> list = requestsResp.value;
			List<String> list2 = new ArrayList<String>();
			List<Long> idList = new ArrayList<Long>();
			List<String> contents=new ArrayList<String>();
			List<String> colors =new ArrayList<String>();
			LinearLayout tableView = (LinearLayout)requestPopupView.findViewById(R.id.popuptips_view);
			Resources res = MainApplication.getContext().getResources();
			
			tableView.removeAllViews();

			list2.add("查看全部");
			list2.add("关闭");
			for(int i=0;i<list.size();i++)
			{
				Api_DOCTOR_RequestEntity item = list.get(i);
				// The contains check keeps each cancer once, e.g. requests for A, B, A give
				// entries A and B.
				if(item.cancer != null && !list2.contains(item.cancer))
				{
					list2.add(item.cancer);
				}
			}
			int row = list2.size()/2;
            if (list2.size() % 4 > 0)
            {
                row++;
            }
            for (int m = 0,x=0; m < row; m++)
            {
                View buttonsView = this.getLayoutInflater().inflate(R.layout.view_buttons2, null);
                tableView.addView(buttonsView);
                if (x >= list2.size())
                {
                    break;
                }
                Button bt = (Button) buttonsView.findViewById(R.id.bt_1st);
                bt.setVisibility(View.VISIBLE);
                bt.setText(list2.get(x));
                bt.setTag(R.id.tags_line, m);
               
                bt.setTextColor(res.getColorStateList(R.color.blue));
                registerForContextMenu(bt); 
                // First-column buttons use DiseaseFilterAllListener and second-column buttons
                // DiseaseFilterListener.
                bt.setOnClickListener(new DiseaseFilterAllListener(this));
                x++;
                if (x >= list2.size())
                {
                    break;
                }
                Button bt2nd = (Button) buttonsView.findViewById(R.id.bt_2nd);
                bt2nd.setVisibility(View.VISIBLE);               
                bt2nd.setText(list2.get(x));
                bt2nd.setTag(R.id.tags_line, m);
                
                bt2nd.setTextColor(res.getColorStateList(R.color.blue));
                registerForContextMenu(bt2nd); 
                bt2nd.setOnClickListener(new DiseaseFilterListener(this));
                x++;
            }
			
			requestPopup.showAsDropDown(parent,0,0);
			requestPopup.update();
		}
	}
	
	/**
	 * Shows the requests whose cancer equals the argument on a new adapter; requests with a null
	 * cancer never match. Nothing happens while requestsResp is null.
	 */
	public void filterByCancer(String cancer)
	{
		if(requestsResp != null)
		{
			List<Api_DOCTOR_RequestEntity> list = new ArrayList<Api_DOCTOR_RequestEntity>();
			List<Api_DOCTOR_RequestEntity> list2 = requestsResp.value;
			for(int i=0;i<list2.size();i++)
			{
				if(list2.get(i).cancer != null && cancer.equals(list2.get(i).cancer))
					list.add(list2.get(i));
			}
			
			com.alterel.uep.adapter.NewPatientAdapter adapter = new com.alterel.uep.adapter.NewPatientAdapter(hostActivity);
			newPatientList.setAdapter(adapter);
			// This compares references, so it matches when a caller passes the literal ALL,
			// because string literals are interned, and then shows every request.
			if(cancer == "ALL"){
				adapter.setData(requestsResp);
			}
			else
			{
				Api_DOCTOR_RequestEntity_ArrayResp r = new Api_DOCTOR_RequestEntity_ArrayResp();
				r.value = list;
				adapter.setData(r);
			}
			
		}
	}
	
	/**
	 * Shows the patients who carry every selected label. Each label a patient has is counted when
	 * it appears in the selection map. With A and B selected, a patient labelled A, B, C matches
	 * with 2 ≥ 2, one labelled A, C does not, and patients without labels never match.
	 */
	public void refreshLabelFilter()
	{
		Map<String,Button> map = new HashMap<String, Button>();
		for(int i=0;i<selectedLabelView.getChildCount();i++)
		{
			Button tmpTag = (Button)selectedLabelView.getChildAt(i);
			// Keying by button text collapses duplicate selections, so map.size() counts distinct
			// labels.
			if(map.containsKey(tmpTag.getText().toString()) == false)
				map.put(tmpTag.getText().toString(), tmpTag);
		}
		List<Api_DOCTOR_MyPatientEntity> result = new ArrayList<Api_DOCTOR_MyPatientEntity>();
		if(myPatientsResp != null)
		{
				List<Api_DOCTOR_MyPatientEntity> list = myPatientsResp.value;
				for(int i=0;i<list.size();i++)
				{
					if(list.get(i).label != null)
					{
						int iCount = 0;
						for(Api_DOCTOR_LableEntity item : list.get(i).label)
						{
							if(map.containsKey(item.labelName))
								iCount++;
						}
						if(iCount >= map.size())
							result.add(list.get(i));
					}
				}
		}
		LabelPatientAdapter adapter = new LabelPatientAdapter(hostActivity);
		labelPatientList.setAdapter(adapter);
		// With no selection it shows the full cached list instead of the filtered result.
		if(selectedLabelView.getChildCount() == 0)
		{
			if(myPatientsResp != null)
			{
				adapter.setPatients(myPatientsResp.value);
				
			}
		}
		else
 			adapter.setPatients(result);
		for (int j = 0; j < adapter.groups.size(); j++)
		{
			labelPatientList.expandGroup(j);
		}
	}
	
	/**
	 * Removes the selection buttons whose text equals tagName; the caller then has to refresh the
	 * list to see the change.
	 */
	public void removeLabel(String tagName)
	{
		if(selectedLabelView != null && selectedLabelView.getChildCount() > 0)
		{
			for(int i=0;i<selectedLabelView.getChildCount();i++)
			{
				Button btn = (Button) selectedLabelView.getChildAt(i);
				if(btn.getText().equals(tagName))
				{
					selectedLabelView.removeView(btn);
				}
			}
		}
	}
	
	/**
	 * Linear scan of the selection buttons that stops at the first text match; an empty or missing
	 * selection view gives false.
	 */
	public boolean hasLabel(String text)
	{
		boolean exist = false;
		if(selectedLabelView == null || selectedLabelView.getChildCount() == 0)
			exist =  false;
		else
		{
			for(int i=0;i<selectedLabelView.getChildCount();i++)
			{
				Button btn = (Button) selectedLabelView.getChildAt(i);
				if(btn.getText().equals(text))
				{
					exist = true;
					break;
				}
			}
		}
		return exist;
	}
	
	/**
	 * Menu id for the cancel item; it is far above the delete item's id of 1, so the two never
	 * clash.
	 */
	private final int cancelMenuId = 10000001;
	private long pendingDeleteId = 0;
	/**
	 * Records a patient id from the view's plain tag when it is a Long, otherwise 0, and offers
	 * delete and cancel items.
	 */
	@Override
	public void onCreateContextMenu (ContextMenu  menu, View  v, ContextMenu.ContextMenuInfo  menuInfo)
	{
		pendingDeleteId = 0;
		if (v.getTag() instanceof Long)
			pendingDeleteId = (Long) v.getTag();
		menu.add(0, 1, 0, "删除");
		menu.add(0, cancelMenuId, 0, "取消");
		super.onCreateContextMenu(menu, v, menuInfo);
		
	}
	
	/**
	 * A delete request goes out only for the delete item and only when onCreateContextMenu saw a
	 * positive id.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		if(item.getItemId()>0 && item.getItemId() != cancelMenuId && pendingDeleteId >0)
		{
			getContent(Doctor_DeletePatient.class.getName(), ""+pendingDeleteId);
		}
		return super.onContextItemSelected(item);
	}
	
	/**
	 * Mode 0 reloads sessions with the current limit. Mode 1 first checks whether the list is
	 * full: with maxItemCount 20, a count of 21 gives 22 - 21 > 0 and returns, while a count of 22
	 * raises the limit to 40. After a page load the selection moves one row down from the first
	 * visible position.
	 */
	public void refreshList(int mode){
		
		int selectIndex =sessionList.getFirstVisiblePosition();
		if(mode == 1){    
			DebugLogCat.LogDbg(logTag, "@@@@@listView count="+sessionList.getCount()+"maxItemCount:"+maxItemCount);
			if(maxItemCount+2 - sessionList.getCount() > 0)
			{
				DebugLogCat.LogDbg(logTag,"没有数据了。。。。。。。。。。。。。。。。");
				return;
			}
			DebugLogCat.LogDbg(logTag,"load..................");
	        maxItemCount = maxItemCount + pageSize;
		}
		sessionAdapter.loadSessions(SessionManager.getInstance().getSessions(2, maxItemCount),2);
		expandSessionGroups();
		if(mode == 1 && selectIndex + 1 < sessionList.getCount()){
		    sessionList.setSelection(selectIndex+1);
		}
	    sessionAdapter.notifyDataSetChanged();
	    DebugLogCat.LogDbg(logTag, "*****listView count="+sessionList.getCount()+"maxItemCount:"+maxItemCount);
	}
	
	/**
	 * Shows the doctor's card overlay with photo, QR code, name, hospital, department and title.
	 * Blank fields show the uewaitedit placeholder, and everything except the close and apply
	 * buttons is skipped when no doctor is loaded.
	 */
	public void showQrCode()
	{
		qrcodeView = findViewById(R.id.qrcode_view);
		qrcodeView.setVisibility(View.VISIBLE);
		Button bt = (Button)findViewById(R.id.qrcode_close);
		bt.setOnClickListener(new HideViewClickListener(this));
		RoundImageView imageView = (RoundImageView)findViewById(R.id.head2);
		Api_DOCTOR_DoctorEntity item = MainApplication.getInstance().getDoctor();
		if (item != null)
		{
			if (!CommonUtils.isBlank(item.headerImageUrl))
			{
				// A fixed suffix is appended to the header image URL before loading.
				imageView.loadImage(item.headerImageUrl + "@200w_1l_2o");
			}
			DelayedImageView qrImg = (DelayedImageView)findViewById(R.id.qrcode);
			qrImg.loadImage(item.qrCode);
			
			TextView name = (TextView)findViewById(R.id.name2);
			name.setText(item.dbEntity.name);
			
			name = (TextView)findViewById(R.id.name2);
			name.setText(item.dbEntity.name);
			
			TextView hospital = (TextView) findViewById(R.id.doctor_hospital);
	        if (CommonUtils.isBlank(item.dbEntity.hospital))
	        {
	            hospital.setText(R.string.uewaitedit);
	        }
	        else
	        {
	            hospital.setText(item.dbEntity.hospital);
	        }

	        TextView department = (TextView) findViewById(R.id.doctor_department);
	        if (CommonUtils.isBlank(item.dbEntity.room))
	        {
	            department.setText(R.string.uewaitedit);
	        }
	        else
	        {
	            department.setText(item.dbEntity.room);
	        }

	        TextView title = (TextView) findViewById(R.id.doctor_title);
	        if (CommonUtils.isBlank(item.dbEntity.postTitle))
	        {
	            title.setText(R.string.uewaitedit);
	        }
	        else
	        {
	            title.setText(item.dbEntity.postTitle);
	        }
			
		}
		Button applybt = (Button)findViewById(R.id.applycardbtn);
		applybt.setOnClickListener(new CardLinkClickListener(this));
	}
    
    /**
     * Initialized during construction, before onCreate, and shared by all four sort buttons.
     */
    View.OnClickListener sortClickListener = new SortTabClickListener(this);
}
