/*
 * Screen that summarizes the doctor's network. A list header shows the doctor's avatar and name,
 * plus counts of friend doctors, distinct hospitals and distinct province/city pairs; a separate
 * strip lists the teams the doctor belongs to. On create it starts two tasks: a local friends load
 * through DoctorService, tallied in taskWorking, and a team list request, which also repeats on
 * every resume. A successful quit request reloads the team list, and openTeamDetail opens a team's
 * detail screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetMyTeamList;
import com.alterel.uep.client.api.request.Doctor_QuitTeam;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCorpActivity extends BaseActivity implements TaskListener{
	ListView listView;
	CorpTeamAdapter adapter;
	View headerView;
	Api_DOCTOR_User_ArrayResp friendsResp;
	private Api_DOCTOR_TeamInfoEntity_ArrayResp teamsResp;
	/**
	 * Number of friends per "province/city" key; only the number of keys is shown.
	 */
	private HashMap<String, Integer> cityCounts = new HashMap<String, Integer>();
	/**
	 * Number of friends per hospital name; hospitalNames mirrors its keys.
	 */
	HashMap<String, Integer> hospitalCounts = new HashMap<String, Integer>();
	List<String> hospitalNames = new ArrayList<String>();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
  	super.onCreate(savedInstanceState);
  	setContentView(R.layout.activity_mycorp);
  	
  	setTopbarTitle(R.string.mycorp, null);
  	setTopbarLeftbtn(R.drawable.topbtn_back, 0,
		        new CloseCorpClickListener(this));
  	headerView = this.getLayoutInflater().inflate(R.layout.head_mycorp, null);
  	adapter = new CorpTeamAdapter(this);
  	listView = (ListView)findViewById(R.id.listview1);
  	listView.addHeaderView(headerView);
  	listView.setAdapter(adapter);
  	
  	setAsyncListener(this);
  	// Every taskComplete closes the dialog, so it disappears when the first of these tasks
  	// finishes.
  	showProgressDlg();
  	getContent("load-doctor-friends");
  	getContent(Doctor_GetMyTeamList.class.getName());
  	// Reads the profile that MyCardActivity stores on MainApplication; if none is stored, the
  	// header keeps its default avatar and label.
  	bindHeader();
  }

  @Override
  public BaseRequest taskWorking(String[] params) {
	  // The friends load runs here and returns null, so taskComplete has to let this task through
	  // by name.
	  if(params[0].equals("load-doctor-friends")) {
		  friendsResp = DoctorService.getInstance().getDoctorFriends();
		  if(friendsResp != null && friendsResp.value != null) {
			  for(int i = 0; i < friendsResp.value.size(); i++) {
				  Api_DOCTOR_User user = friendsResp.value.get(i);
				  // A friend in province P and city C gives the key "P/C"; string concatenation
				  // turns a null field into the text "null".
				  String key = user.province + "/" + user.city;
				  if(cityCounts.containsKey(key)) {
					  int num = cityCounts.get(key) + 1;
					  cityCounts.put(key, num);
				  }
				  else {
					  cityCounts.put(key, 1);
				  }
				  if(hospitalCounts.containsKey(user.hospital)) {
					  int num = hospitalCounts.get(user.hospital) + 1;
					  hospitalCounts.put(user.hospital, num);
				  }
				  else {
					  hospitalCounts.put(user.hospital, 1);
				  }
			  }
			  hospitalNames.clear();
			  // The distinct hospital names, whose count the header shows.
			  hospitalNames.addAll(hospitalCounts.keySet());
		  }		  
	  }else if(params[0].equals("load-my-teams")) {
		  
	  }
	  else if(params[0].equals(Doctor_GetMyTeamList.class.getName())) {
 		  return new Doctor_GetMyTeamList();
 	  }
	  else if(params[0].equals(Doctor_QuitTeam.class.getName())) {
		  // The team id arrives as text in params[1].
		  return new Doctor_QuitTeam(CommonUtils.toLong(params[1], 0));
	  }
	  return null;
  }

  @Override
  protected void onResume() {
		super.onResume();
		getContent(Doctor_GetMyTeamList.class.getName());
  }
  @Override
  public void taskComplete(BaseRequest req, String[] result) {
	  removeProgressDlg();
	  // The friends task never has a request, so it passes by name; every other task needs a
	  // non-null request.
	  if(req != null || result[0].equals("load-doctor-friends"))
	  {	  
		  if(result[0].equals("load-doctor-friends")) {
			  if(friendsResp != null && friendsResp.value != null) {
				  ((TextView)headerView.findViewById(R.id.docnum)).setText(""+friendsResp.value.size());
				  ((TextView)headerView.findViewById(R.id.hospitalnum)).setText(""+hospitalNames.size());
				  ((TextView)headerView.findViewById(R.id.citynum)).setText(""+cityCounts.keySet().size());
				  adapter.notifyDataSetChanged();
			  }
		  }
		  else if (result[0].equals(Doctor_GetMyTeamList.class.getName())) {
			  teamsResp = (Api_DOCTOR_TeamInfoEntity_ArrayResp) req.getResponse();
			  ((LinearLayout)findViewById(R.id.ll_alliance)).removeAllViews();
				if(teamsResp != null && teamsResp.value != null) {
					DebugLogCat.LogDbg("SJQ", "mTeamInfoArray length:"+teamsResp.value.size());
					showAlliances(teamsResp.value);
				}
  	  }
		  else if(result[0].equals(Doctor_QuitTeam.class.getName())) {
			  Api_BoolResp resp = (Api_BoolResp) req.getResponse();
			  if(resp != null && resp.value) {
				  getContent(Doctor_GetMyTeamList.class.getName());
			  } else {
				  showToast("退出联盟失败");
			  }
		  }
	  }
  }
  
  private void bindHeader() {
	  RoundImageView head = (RoundImageView) headerView.findViewById(R.id.riv_head);
	  TextView docLabel = (TextView) headerView.findViewById(R.id.tv_doctor_lable);
	  Button addButton = (Button) headerView.findViewById(R.id.extendbtn);
	  Button allianceButton = (Button) headerView.findViewById(R.id.bt_alliance);
	  if(MainApplication.getInstance().doctorEntity != null) {
	  	head.setImageKey(MainApplication.getInstance().doctorEntity.dbEntity.headerImageUrl);
	  	// The name is put in front of the label's existing text.
	  	docLabel.setText(MainApplication.getInstance().doctorEntity.dbEntity.name + docLabel.getText());
	  }
	  addButton.setOnClickListener(new AddFriendClickListener3(this));
	  allianceButton.setOnClickListener(new CorpTeamListClickListener(this));
  }
  
  private void showAlliances(List<Api_DOCTOR_TeamInfoEntity> list) {
      LinearLayout ll = ((LinearLayout)findViewById(R.id.ll_alliance));
      ll.removeAllViews();
      fillAllianceLayout(ll, list);
  }
	/**
	 * Hides the strip for a null or empty list. Otherwise it inflates one cell per team, whose
	 * icon and name both carry the team id (cast to int) as view id and the title as tag for their
	 * click listeners. A long click on the name gets that team's entity.
	 */
	private void fillAllianceLayout(LinearLayout ll,
      List<Api_DOCTOR_TeamInfoEntity> doctorAllianceList) {
      if(doctorAllianceList == null) {
      	ll.setVisibility(View.GONE);
      	return;
      }
  	int count = doctorAllianceList.size();
  	if(count > 0) {  		
  		ll.setVisibility(View.VISIBLE);
  		ll.removeAllViews();
  		for(int i = 0; i < count; i++) {
  			View linear = getLayoutInflater().inflate(R.layout.cell_mycorpalliance, null);
  			ll.addView(linear);
  			RoundImageView icon = (RoundImageView)linear.findViewById(R.id.riv_icon);
  			icon.setVisibility(View.VISIBLE);
  			icon.setImageKey(doctorAllianceList.get(i).image);
  			icon.setId((int)doctorAllianceList.get(i).id);
  			icon.setTag(doctorAllianceList.get(i).title);
  			icon.setOnClickListener(new RoundImageClickListener(this));
  			TextView tv = (TextView)linear.findViewById(R.id.tv_teamname);
  			tv.setVisibility(TextView.VISIBLE);
  			tv.setText(doctorAllianceList.get(i).title);
  			tv.setId((int)doctorAllianceList.get(i).id);
  			tv.setTag(doctorAllianceList.get(i).title);
  			tv.setOnClickListener(new TeamNameClickListener2(this));
				final Api_DOCTOR_TeamInfoEntity dInfo = doctorAllianceList.get(i);
  			tv.setOnLongClickListener(new TeamLongClickListener(this, dInfo));
  		}
  	} else {
  		ll.setVisibility(View.GONE);
  	}
  }

  /**
   * The quit menu listener gets the team entity that was long-pressed.
   */
  void showQuitMenu(View btn,Api_DOCTOR_TeamInfoEntity dInfo) {
    PopupMenu popup = new PopupMenu(this, btn);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.corp_quit_menu, popup.getMenu());
    popup.setOnMenuItemClickListener(new QuitTeamMenuListener(this,dInfo));
    popup.show();
  }
  
  /**
   * Passes the team title as "teamName" and the id as a long "teamId".
   */
  void openTeamDetail(String table_name, long tableid) {
  	Intent intent = new Intent(this, CorpTeamDetailActivity.class);
  	intent.putExtra("teamName", table_name);
  	intent.putExtra("teamId", tableid);
  	startActivity(intent);
  }
}
