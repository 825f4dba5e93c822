/*
 * Shows every team as a row of avatar and name inside one vertical container; tapping either part
 * of a row opens that team's detail screen. onCreate issues a single getContent for the team list.
 * taskWorking builds the paged request from currentPage and pageSize, and taskComplete renders the
 * rows and advances currentPage. openTeamDetail passes the teamName and teamId extras that
 * CorpTeamDetailActivity reads.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetTeamList;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity_ArrayResp;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;

import java.util.List;

public class CorpTeamListActivity extends BaseActivity implements TaskListener {
    /**
     * Starts at 0 and is increased after each completed list request, including ones with a null
     * or empty response.
     */
    private int currentPage;
    private int pageSize;
    private Api_DOCTOR_TeamInfoEntity_ArrayResp teamInfoResp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPage = 0;
        // A single request of up to 500 teams covers the whole list.
        pageSize = 500;
        setContentView(R.layout.activity_mycorplist);
        /** 设置标题 **/
        setTopbarTitle(R.string.uep_team_list, null);
        /** 顶部返回 **/
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CorpTeamListBackListener(this));

        this.setAsyncListener(this);

        this.showProgressDlg();

        LinearLayout llAlliance = (LinearLayout) findViewById(R.id.ll_alliance);

        this.getContent(Doctor_GetTeamList.class.getName());
    }

    @Override
    public BaseRequest taskWorking(String[] xiParams) {
        BaseRequest request = null;
        if (xiParams[0].equals(Doctor_GetTeamList.class.getName())) {
            Doctor_GetTeamList request2 = new Doctor_GetTeamList();
            request2.setCurrentPage(currentPage);
            request2.setPageSize(pageSize);
            request = request2;
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest xoRequest, String[] xiParams) {
        this.removeProgressDlg();
        if (xoRequest != null) {
            if (xiParams[0].equals(Doctor_GetTeamList.class.getName())) {
                teamInfoResp = (Api_DOCTOR_TeamInfoEntity_ArrayResp) xoRequest.getResponse();
                if (teamInfoResp != null) {
                    // An empty list leaves the container unchanged; value is assumed to be
                    // non-null.
                    if (teamInfoResp.value.size() > 0) {
                        DebugLogCat.LogDbg("DEV", "mTeamInfoArray length:" + teamInfoResp.value.size());
                        showTeams(teamInfoResp.value);
                    }
                } 
                currentPage++;
            }
        }
    }

    private void showTeams(List<Api_DOCTOR_TeamInfoEntity> teams) {
        LinearLayout llAlliance = (LinearLayout) findViewById(R.id.ll_alliance);
        this.addTeamCells(llAlliance, teams);
    }

    /**
     * A null or empty list hides the container. Otherwise the container is cleared and one row is
     * inflated for each team, so a repeated load replaces the rows instead of appending to them.
     */
    private void addTeamCells(LinearLayout llAlliance, List<Api_DOCTOR_TeamInfoEntity> teams) {
        if (teams == null) {
            llAlliance.setVisibility(View.GONE);
            return;
        } else {
            int count = teams.size();
            // 动态添加条  
            if (count>0) {
                llAlliance.setVisibility(View.VISIBLE);
                llAlliance.removeAllViews();
                for (int i = 0; i < count; i++) {
                    View view = getLayoutInflater().inflate(R.layout.cell_mycorpalliance, null);
                    llAlliance.addView(view);

                    RoundImageView headImageView = ((RoundImageView) view.findViewById(R.id.riv_icon));
                    headImageView.setVisibility(View.VISIBLE);
                    headImageView.setImageKey(teams.get(i).image); // 头像部分
                    // The team id, narrowed to int, becomes the view id and the title becomes the
                    // tag, so the click handlers can recover which team was tapped.
                    headImageView.setId((int) teams.get(i).id);
                    headImageView.setTag(teams.get(i).title);
                    headImageView.setOnClickListener(new TeamListImageClickListener(this));
                    TextView nameText = ((TextView) view.findViewById(R.id.tv_teamname));
                    nameText.setVisibility(View.VISIBLE);
                    nameText.setText(teams.get(i).title);// 联盟名称
                    nameText.setId((int) teams.get(i).id);
                    nameText.setTag(teams.get(i).title);
                    nameText.setOnClickListener(new TeamNameClickListener(this));
                }
            } else {
                llAlliance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The extras use the keys that the detail screen reads for its title and its team request.
     */
    void openTeamDetail(String teamName, long teamId) {
        Intent intent = new Intent(this, CorpTeamDetailActivity.class);
        intent.putExtra("teamName", teamName);
        intent.putExtra("teamId", teamId);
        this.startActivity(intent);
    }
}
