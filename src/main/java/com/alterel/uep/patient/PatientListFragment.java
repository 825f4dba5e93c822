/*
 * Shows a doctor's new-patient reservations with a count, a disease filter popup and a switch for
 * the friend setting. Requests are named by request class name; createRequest builds the matching
 * request, and onResponse dispatches on the same name in args[0]. The last reservation result is
 * kept in requestResult, which both the popup and filterByDisease read, so neither does anything
 * before the first response. Reloads happen on resume, on a scroll end with up set, and when
 * UpdateNotifier reports a patient change. The observer is added in onCreateView and removed in
 * onDestroy.
 */
package com.alterel.uep.patient;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.adapter.NewPatientAdapter;
import com.alterel.uep.adapter.RequestCallback;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_AddFriendSet;
import com.alterel.uep.client.api.request.Doctor_GetReservationList;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PatientListFragment extends BaseFragment implements RequestCallback,ApiRequestHandler,ListScrollListener,Observer{
	
	CustomListView listView;
	
	private View popupView;
	
	private View addPatientView;
	
	NewPatientAdapter patientAdapter;
	
	private Handler handler=new Handler();
	
	private TextView countView;
	/**
	 * Read by FilterTagClickListener and FilterCancelClickListener to relabel the button and close
	 * the popup.
	 */
	Button filterButton;
	PopupWindow popupWindow;
	
	private Switch friendSwitch;
	
	private View tipsView;
	
	//根据疾病筛选会用到
	private Api_DOCTOR_RequestEntity_ArrayResp requestResult;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		UpdateNotifier.getInstance().addObserver(this);
		
		setRequestHandler(this);
		View view=inflater.inflate(R.layout.fragment_new_patient, container,false);
		initViews(view);
		return view;
	}
	public void initViews(View view){
		
		addPatientView=view.findViewById(R.id.add_new_patient);
		addPatientView.setOnClickListener(new FindPatientClickListener(this));
		
		patientAdapter=new NewPatientAdapter(getActivity());
		patientAdapter.setListener(this);
		listView=(CustomListView)view.findViewById(R.id.listview1);
		listView.setListener(this);
		listView.setAdapter(patientAdapter);
		
		filterButton=(Button)view.findViewById(R.id.new_patient_filter);
		filterButton.setOnClickListener(new FilterButtonClickListener(this));
		
		countView=(TextView)view.findViewById(R.id.new_patient_count_tv);
		tipsView=view.findViewById(R.id.tips_view);
		
		friendSwitch=(Switch)view.findViewById(R.id.switch1);
		// The switch needs the doctor entity. When none is cached, the entity is fetched in the
		// background and the switch is set up afterwards on the UI thread.
		if(MainApplication.getInstance().getDoctorEntity()==null){
			Task.call(new SessionResetCallable(this),Task.BACKGROUND_EXECUTOR)
			.continueWith(new SwitchRefreshContinuation(this), Task.UI_THREAD_EXECUTOR);
			
		} else {
			updateFriendSwitch();
		}
	}
	public void updateFriendSwitch(){
		if (MainApplication.getInstance().getDoctorEntity().friendSet==0) {
			friendSwitch.setChecked(true);
		} else {
			friendSwitch.setChecked(false);
		}
		
		// The state is set before the listener is attached, so on the first call setChecked does
		// not trigger a Doctor_AddFriendSet request.
		friendSwitch.setOnCheckedChangeListener(new FriendSwitchListener(this));
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		UpdateNotifier.getInstance().deleteObserver(this);
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// Reloads the list every time the fragment resumes, including its first display.
		getContent(Doctor_GetReservationList.class.getName());
	}
	
	public void showFilterPopup(View parent){
		
		popupView=getActivity().getLayoutInflater().inflate(R.layout.popuptips2, null);
		
		popupWindow=new PopupWindow(getActivity());
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		
		popupWindow.setContentView(popupView);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		// The popup is built but not shown until a reservation result exists.
		if(requestResult==null){
			return;
		}
		List<Api_DOCTOR_RequestEntity> data=requestResult.value;
		List<String> diseases=new ArrayList<String>();
		List<String> lefts=new ArrayList<String>();
		List<String> rights=new ArrayList<String>();
		List<String> foots=new ArrayList<String>();
		
		LinearLayout layout=(LinearLayout)popupView.findViewById(R.id.popuptips_view);
		Resources resources = MainApplication.getContext().getResources();
		
		layout.removeAllViews();
		
		//首先添加“查看全部”和“关闭”两个项目
		diseases.add("查看全部");
		diseases.add("关闭");
		// Diseases are added in first-seen order after the two fixed entries, skipping null and
		// repeated values.
		for(int i=0;i<data.size();i++){
			Api_DOCTOR_RequestEntity re=(Api_DOCTOR_RequestEntity)data.get(i);
			if(re.cancer!=null && !diseases.contains(re.cancer)){
				diseases.add(re.cancer);
			}
		}
		
		//每行放两个按钮
		int line=diseases.size()/2;
		// The row count is the entry count divided by two, rounded up. Five entries give 5/2=2,
		// plus 1 for the remainder, so 3 rows, and the third row shows only its first button.
		if(diseases.size()%2>0){
			line=line+1;
		}
		int position=0;
		
		
		for(int i=0;i<line;i++){
			View v=getActivity().getLayoutInflater().inflate(R.layout.view_buttons2, null);
			layout.addView(v);
			if(position<diseases.size()){
				Button bt1=(Button)v.findViewById(R.id.bt_1st);
				bt1.setVisibility(View.VISIBLE);
				bt1.setText(diseases.get(position));
				// The tag is the row index, so both buttons of row 0 carry 0, which the listeners
				// treat specially.
				bt1.setTag(R.id.tags_line,i);
				bt1.setTextColor(resources.getColorStateList(R.color.blue));
				registerForContextMenu(bt1);
				// First buttons use FilterTagClickListener, where tag 0 means show all.
				bt1.setOnClickListener(new FilterTagClickListener(this));
				position++;
			}else break;
			if(position<diseases.size()){
				Button bt2=(Button)v.findViewById(R.id.bt_2nd);
				bt2.setVisibility(View.VISIBLE);
				bt2.setText(diseases.get(position));
				bt2.setTag(R.id.tags_line,i);
				bt2.setTextColor(resources.getColorStateList(R.color.blue));
				registerForContextMenu(bt2);
				// Second buttons use FilterCancelClickListener, where tag 0 only closes the popup.
				// Because the fixed entries come first, row 0 holds the show-all and close items.
				bt2.setOnClickListener(new FilterCancelClickListener(this));
				position++;
			} else break;
		}
		
		popupWindow.showAsDropDown(parent,0,0);
		popupWindow.update();
		
	}
	
	public void filterByDisease(String type){
		if(requestResult == null)
			return;
		// Matching is exact string equality on cancer; entries with a null cancer never match.
		List<Api_DOCTOR_RequestEntity> tempList=new ArrayList<Api_DOCTOR_RequestEntity>();
		List<Api_DOCTOR_RequestEntity> data=requestResult.value;
		
		for(int i=0;i<data.size();i++){
			if (((Api_DOCTOR_RequestEntity) data.get(i)).cancer != null&&type.equals(
					((Api_DOCTOR_RequestEntity) data.get(i)).cancer)) {
				tempList.add((Api_DOCTOR_RequestEntity) data.get(i));
			}
		}
		
		// A fresh adapter replaces patientAdapter in the list view and becomes patientAdapter, so
		// later setData calls in onResponse reach the visible list.
		NewPatientAdapter adapter=new NewPatientAdapter(getActivity());
		adapter.setListener(this);
		patientAdapter=adapter;
		listView.setAdapter(adapter);
		// When FilterTagClickListener passes its "ALL" literal, the whole stored result is shown.
		// Otherwise only the matching entries are shown, wrapped in a new response object.
		if(type=="ALL"){
			adapter.setData(requestResult);
		}else{
			
			
			Api_DOCTOR_RequestEntity_ArrayResp ds=new Api_DOCTOR_RequestEntity_ArrayResp();
			ds.value=tempList;
			adapter.setData(ds);
		}
		
	}

	@Override
	public BaseRequest createRequest(String[] args) {
		// Dispatches on the request class name. args[1] for the friend setting is parsed with
		// toInt, using -1 as the fallback, and unknown names yield null.
		if(args[0].equals(Doctor_GetReservationList.class.getName())){
			return new Doctor_GetReservationList();
		} else if (args[0].equals(Doctor_AddFriendSet.class.getName())){
			return new Doctor_AddFriendSet(CommonUtils.toInt(args[1], -1));
		}
		return null;
	}

	@Override
	public void onResponse(BaseRequest request, String[] args) {
		// Loading and refresh states are cleared for every response, before the null check.
		hideLoading();
		listView.onRefreshComplete();
		if(request!=null){
			if(args[0].equals(Doctor_GetReservationList.class.getName())){
				requestResult=(Api_DOCTOR_RequestEntity_ArrayResp) request.getResponse();
				// A null result hides the list and shows the tips view with a count of 0; the
				// adapter still receives the null.
				if(requestResult!=null){
					listView.setVisibility(View.VISIBLE);
					tipsView.setVisibility(View.GONE);
					countView.setText(Html.fromHtml("共有<font color=\"#49A6F5\">"+requestResult.value.size()+"</font>位新患者"));
				} else {
					countView.setText(Html.fromHtml("共有<font color=\"#49A6F5\">0</font>位新患者"));
					listView.setVisibility(View.GONE);
					tipsView.setVisibility(View.VISIBLE);
				}
				// This shows the full list even if a disease filter was chosen earlier, while
				// filterButton keeps its label.
				patientAdapter.setData(requestResult);
			} else if (args[0].equals(Doctor_AddFriendSet.class.getName())){
				Api_BoolResp result = (Api_BoolResp)request.getResponse();
				if(result != null && result.value){
					showToast("设置成功");
					// On success the doctor entity is refetched in the background so the cached
					// copy is refreshed; nothing waits for that task.
					Task.call(new FriendSetResetCallable(this),Task.BACKGROUND_EXECUTOR);
					
				} else {
					showToast("设置失败");
				}
			}
			
		}
	}
	
	@Override
	public boolean onScrollEnd(AbsListView view, boolean up) {
		// Only a scroll end with up set triggers a reload of the whole list.
		if(up){
			getContent(Doctor_GetReservationList.class.getName());
		}
		return false;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//NOOP
		
	}
	@Override
	public boolean canLoadMore() {
		//NOOP
		return false;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	@Override
	public void update(Observable observable, Object data) {
		// The notification data must be a String array with at least two entries: a source class
		// name and a kind.
		String[] temp=(String[])data;
		if(temp[0].equals(PatientActivityV2.class.getName()) && temp[1].equals("patient")){
			// Observable calls observers on the notifying thread, so the reload is posted to the
			// UI thread; getActivity must still be non-null here.
			getActivity().runOnUiThread(new ReservationReloadRunnable(this));
		}
		
	}
	
	
}
