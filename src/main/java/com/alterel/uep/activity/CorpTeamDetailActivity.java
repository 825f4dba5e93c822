/*
 * Shows one team: a header with member count, banner, avatar, HTML introduction and specialist
 * avatars, above a list of the team's articles. From this screen the user can join the team,
 * invite doctors, view members and open articles. onCreate requests the team using the teamId
 * extra. Its completion fills the header, copies the team id into the teamId field, and only then
 * requests the article list, because article and join requests are skipped while that field is 0.
 * Joins send selectedUserIds, which are filled from a picker result in onActivityResult or default
 * to the current user. Opening an article first fetches common link parameters through
 * ApiRepository and then continues in a TeamDetailCallback.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.TeamArticleAdapter;
import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetArticle;
import com.alterel.uep.client.api.request.Doctor_AddUserToTeam;
import com.alterel.uep.client.api.request.Doctor_GetTeam;
import com.alterel.uep.client.api.request.Doctor_GetTeamArticleList;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ArticleResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamArticleEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamArticleEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class CorpTeamDetailActivity extends BaseActivity implements TaskListener {
    Handler handler;
    private CustomListView articleList;

    private View headerView;

    TeamArticleAdapter articleAdapter;

    /**
     * Holds the latest team response and is replaced on each reload.
     */
    private Api_DOCTOR_TeamEntity teamInfo;
    private List<Api_DOCTOR_TeamArticleEntity> teamArticles;

    /**
     * Stays 0 until a team response arrives. Article-list and join requests are only logged, and
     * not sent, while it is 0.
     */
    private long teamId = 0;
    /**
     * Filled from the picker result. When it is null or empty, a join request sends only the
     * current user's id.
     */
    long[] selectedUserIds;
    /**
     * onActivityResult only accepts results that carry this code.
     */
    public final int requestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdetail);

        // initViews must run before getContent, because taskComplete writes into headerView, which
        // initViews creates.
        this.initViews();
        handler = new Handler();
        this.setAsyncListener(this);
        this.showProgressDlg();
        this.getContent(Doctor_GetTeam.class.getName());
    }

    private void initViews() {
        String teamName = this.getIntent().getStringExtra("teamName");
        this.setTopbarTitle(teamName, null);
        this.setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CorpTeamDetailCloseListener(this));

        headerView = this.getLayoutInflater().inflate(R.layout.head_teamdetail, null);
        articleAdapter = new TeamArticleAdapter(this);

        articleList = (CustomListView) findViewById(R.id.clv_teamdetail);
        articleList.addHeaderView(headerView);
        articleList.setAdapter(articleAdapter);

        // 设置点击Item监听
        articleList.setOnItemClickListener(new CorpTeamDetailItemClickListener(this));

        Button bt_join = (Button) headerView.findViewById(R.id.bt_join);
        bt_join.setOnClickListener(new CorpTeamDetailAddMemberListener(this));
        
        Button bt_invite = (Button) headerView.findViewById(R.id.bt_invite);
        bt_invite.setOnClickListener(new CorpTeamDetailInviteDoctorListener(this));
    }

    @Override
    public BaseRequest taskWorking(String[] xiParams) {
        BaseRequest request = null;
        if (xiParams[0].equals(Doctor_GetTeam.class.getName())) {
            // Reads the intent extra instead of the teamId field, because the field is only set
            // after this request completes. A missing extra gives 0, and then no request is built.
            long teamId = this.getIntent().getLongExtra("teamId", 0);
            if (teamId > 0) {
                request = new Doctor_GetTeam(teamId);
            } else {
                DebugLogCat.LogDbg("DEV", "get teamId: "+teamId);
            }
        } else if (xiParams[0].equals(Doctor_GetTeamArticleList.class.getName())) {
            if (teamId > 0) {
                // Five feature categories are requested. The specialist header later uses only the
                // articles tagged with the first category.
                List<String> features = new ArrayList<String>(5);
                features.add("专家风采");
                features.add("学术课件");
                features.add("Q&A");
                features.add("临床推广");
                features.add("MDT在线");

                Doctor_GetTeamArticleList request2 = new Doctor_GetTeamArticleList(teamId, features);
                // Page 0 with a size of 100 is the only page fetched, so articles beyond the first
                // 100 are not shown.
                request2.setCurrentPage(0);
                request2.setPageSize(100);
                request = request2;
            } else {
                DebugLogCat.LogDbg("DEV", "mTeamId>0 is fail");
            }
        } else if (xiParams[0].equals(Doctor_AddUserToTeam.class.getName())) {
            if (teamId > 0) {
                // Example: a picker result of {5, 9} sends both ids. A null or empty selection
                // becomes a one-element array holding the current user's id.
                if(selectedUserIds==null) {
                    selectedUserIds = new long[1];
                    selectedUserIds[0] = SharedDataStore.getInstance().getUserId();
                } else if(selectedUserIds.length<=0) {
                    selectedUserIds = new long[1];
                    selectedUserIds[0] = SharedDataStore.getInstance().getUserId();
                }
                request = new Doctor_AddUserToTeam(teamId, selectedUserIds);
            } else {
                DebugLogCat.LogDbg("DEV", "mTeamId>0 is fail");
            }
        } else if (xiParams[0].equals(Common_GetArticle.class.getName())) {
            // xiParams[1] holds the article id as text, parsed with 0 as the fallback.
            request = new Common_GetArticle(CommonUtils.toLong(xiParams[1],0));
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest xoRequest, String[] xiParams) {
        this.removeProgressDlg();
        if (xoRequest != null) {
            if (xiParams[0].equals(Doctor_GetTeam.class.getName())) {
                teamInfo = (Api_DOCTOR_TeamEntity) xoRequest.getResponse();
                if(teamInfo!=null) {
                    // A null doctors list is shown as a member count of 0.
                    TextView tv_teammember = ((TextView) headerView.findViewById(R.id.tv_teammember));
                    if(teamInfo.doctors != null) {
                        tv_teammember.setText("联盟成员人数 : " + teamInfo.doctors.size());
                    } else {
                        tv_teammember.setText("联盟成员人数 : " + 0);
                    }
                    DelayedImageView img_back = (DelayedImageView) headerView.findViewById(R.id.div_head_back);
                    RoundImageView img_head = (RoundImageView) headerView.findViewById(R.id.riv_head);
                    WebView wv_teampro = (WebView) headerView.findViewById(R.id.webview);
                    wv_teampro.getSettings().setDefaultTextEncodingName("UTF-8");
                    // loadDataWithBaseURL with an explicit UTF-8 charset keeps the Chinese HTML from
                    // being decoded with the wrong charset.
                    wv_teampro.loadDataWithBaseURL(null, teamInfo.content, "text/html", "UTF-8", null);
                    img_back.setImageKey(teamInfo.bannerImg);
                    img_head.setImageKey(teamInfo.image);// 头像部分
                    // Setting the field here is what allows the later article-list and join
                    // requests to be built.
                    teamId = teamInfo.id;
                    long userId = SharedDataStore.getInstance().getUserId();
                    boolean bIn = false;
                    // Membership check: scans the doctors for the logged-in user's id. Example:
                    // user 42 with doctors 3 and 42 sets bIn to true; a null or empty doctors list
                    // leaves it false.
                    if(teamInfo==null || teamInfo.doctors == null || teamInfo.doctors.size() <= 0) {
                        bIn = false;
                    } else {
                        bIn = false;
                        for (Api_DOCTOR_DrInfoEntity entity : teamInfo.doctors) {
                            if(entity.userId == userId) {
                                bIn = true;
                                break;
                            }
                        }
                    }
                    // Only members get the top-bar button that opens the member list.
                    if (bIn) {
                        this.setTopbarRightbtn(R.drawable.topbtn_clinic, R.string.members, new CorpTeamDetailTopbarListener(this));
                    }
                    // Chained after the team load so that teamId is already set when taskWorking
                    // builds the article request.
                    this.getContent(Doctor_GetTeamArticleList.class.getName());
                }
            } else if (xiParams[0].equals(Doctor_GetTeamArticleList.class.getName())) {
                Api_DOCTOR_TeamArticleEntity_ArrayResp rsp = (Api_DOCTOR_TeamArticleEntity_ArrayResp) xoRequest
                        .getResponse();
                if (rsp != null) {
                    // An empty result leaves the earlier articles and specialist cells unchanged.
                    // rsp.value is assumed to be non-null.
                    if (rsp.value.size() > 0) {
                        teamArticles = rsp.value;
                        articleAdapter.setArticles(teamArticles);
                        this.fillSpecialists(teamArticles);
                        articleAdapter.notifyDataSetChanged();
                    }
                } 
            } else if (xiParams[0].equals(Doctor_AddUserToTeam.class.getName())) {
                Api_BoolResp rsp = (Api_BoolResp) xoRequest.getResponse();
                if (rsp != null) {
                    if (rsp.value) {
                        this.showToast(this.getResources().getString(R.string.join_alliance_success ));
                        // After a successful join the team is reloaded, which refreshes the member
                        // count and membership state and fetches the articles again.
                        this.getContent(Doctor_GetTeam.class.getName());
                    } else {
                        this.showToast(this.getResources().getString(R.string.join_alliance_fail ));
                    }
                } else {
                	this.showToast(this.getResources().getString(R.string.join_alliance_fail ));
                }
            } else if (xiParams[0].equals(Common_GetArticle.class.getName())) {
                Api_COMMON_ArticleResp rsp = (Api_COMMON_ArticleResp) xoRequest.getResponse();
                if (rsp != null) {
                    Intent in = new Intent(this, FilePreviewActivity.class);
                    // xiParams[2] carries the display name; the article's content is passed to the
                    // preview screen as its path.
                    in.putExtra("name", xiParams[2]);
                    in.putExtra("path", rsp.content);
                    this.startActivity(in);
                }
            }
        }
    }

    /**
     * Only the null check uses the argument. The filtering reads the teamArticles field, which the
     * single caller has just set to the same list.
     */
    private void fillSpecialists(List<Api_DOCTOR_TeamArticleEntity> articles) {
        if (articles != null) {
            List<Api_DOCTOR_TeamArticleEntity> specialists = new ArrayList<Api_DOCTOR_TeamArticleEntity>();
            for (int i = 0; i < teamArticles.size(); i++) {
                if (teamArticles.get(i).features.equals("专家风采")) {
                    specialists.add(teamArticles.get(i));
                }
            }
            this.addSpecialistCells((LinearLayout) headerView.findViewById(R.id.ll_specialist), specialists);
            // Clearing is harmless here, because every cell has already copied its id, title and
            // image key from the articles.
            specialists.clear();
        }
    }

    /**
     * A null or empty list hides the container. Otherwise the container is emptied and one cell is
     * inflated for each article, so reloads do not duplicate cells.
     */
    private void addSpecialistCells(LinearLayout llAlliance, List<Api_DOCTOR_TeamArticleEntity> teams) {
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
                    View view = getLayoutInflater().inflate(R.layout.cell_team_specialist, null);
                    llAlliance.addView(view);
                    DelayedImageView headImageView = ((DelayedImageView) view.findViewById(R.id.div_img));
                    headImageView.setVisibility(View.VISIBLE);
                    headImageView.setImageKey(teams.get(i).image);
                    // The view id carries the article id narrowed to int, and the tag carries the
                    // title, so both the avatar and the name can tell a click handler which
                    // article was chosen.
                    headImageView.setId((int) teams.get(i).id);
                    headImageView.setTag(teams.get(i).title);
                    headImageView.setOnClickListener(new CorpTeamDetailAvatarClickListener(this));
                    TextView nameText = ((TextView) view.findViewById(R.id.tv_name));
                    nameText.setVisibility(View.VISIBLE);
                    nameText.setText(teams.get(i).title);
                    nameText.setId((int) teams.get(i).id);
                    nameText.setTag(teams.get(i).title);
                    nameText.setOnClickListener(new CorpTeamDetailNameClickListener(this));
                }
            } else {
                llAlliance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when it is RESULT_OK and matches this screen's request code; data
        // is assumed to be non-null and to hold a "userIds" long array.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            selectedUserIds = data.getLongArrayExtra("userIds");
            this.getContent(Doctor_AddUserToTeam.class.getName());
        }
    }

    /**
     * Fetches the common "link"/"article" parameters first and passes the article id to
     * TeamDetailCallback, which continues the opening.
     */
    void openArticle(long articleId) {
        ApiRepository.getInstance().fetchCommonParams("link", "article",
                new TeamDetailCallback(this, articleId));
    }
    
	/**
	 * Passes the name and id under the same extra keys that this screen reads for its own team.
	 */
	void openMemberList(String name, long teamId) {
		Intent intent = new Intent(this, CorpTeamMemberListActivity.class);
		intent.putExtra("teamName", name);
		intent.putExtra("teamId", teamId);
		startActivity(intent);
    }    
}
