/*
 * Lists questionnaire delivery records page by page in an expandable list and filters them in
 * memory. initView wires the title, filter panel and list, then asks for the first page through
 * getContent. taskWorking builds a Timeline_GetQuestionDelivered request for currentPage, and
 * taskComplete merges the reply into deliveredEntities, redraws through refreshList and advances
 * the page. The list's scroll callback asks for further pages, while filterType and selectedMonth
 * decide which loaded records refreshList hands to the adapter. Filters apply only to records
 * already fetched.
 */
package com.alterel.uep.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.adapter.DeliveredExpandableAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetQuestionDelivered;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendRecordListActivity extends BaseActivity implements TaskListener,ListScrollListener{
    private ListView deliveredListView;
    CustomExpandableListView expandableListView;
    DeliveredExpandableAdapter deliveredAdapter;

    View filterView;
    private TextView emptyTipsView;
    TextView titleView;
    /**
     * Next page to request, starting at 1; it advances only after a page that returned records, so
     * after an empty or failed page the same page number is requested again.
     */
    private int currentPage = 1;
    /**
     * 来源
     */
    String fromAction;
    /**
     * 可选择的筛选条件
     */
    String[] filterOptions = new String[]{"查看全部", "按日期查看", "查看完成问卷", "查看未填写问卷"};
    /**
     * 当前使用的筛选条件
     */
    String filterType = "";
    /**
     * Every record loaded so far, in arrival order; refreshList filters from this list.
     */
    List<Api_TIMELINE_QuestionnaireDeliveredEntity> deliveredEntities = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();

    /**
     * 当前选择的月份,格式:yyyy-MM
     */
    String selectedMonth = "";

    /**
     * Keyed by record id so a record returned on more than one page is added only once.
     */
    private Map<Long, Api_TIMELINE_QuestionnaireDeliveredEntity> entityById = new HashMap<Long, Api_TIMELINE_QuestionnaireDeliveredEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_record);
        setAsyncListener(this);
        initView();
    }

    public void initView(){
        fromAction = getIntent().getStringExtra("fromAction");
        setTopbarTitle(R.string.send_record, new SendRecordShowClickListener(this));
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SendRecordCloseClickListener(this));
        setTopbarRightbtn(R.drawable.topbar_search_icon, 0, new SendRecordSearchClickListener(this));
        findViewById(R.id.title_view).setOnClickListener( new SendRecordShowPanelClickListener(this) );
        titleView = (TextView) findViewById(R.id.topbar_title);
        ImageView titleImage = (ImageView) findViewById(R.id.title_image);
        titleImage.setVisibility(View.VISIBLE);
        filterView = findViewById(R.id.filter_view);
        filterView.setOnClickListener( new SendRecordHidePanelClickListener(this) );

        deliveredListView = (ListView) findViewById(R.id.listview2);
        SelectItemAdapter selectAdapter = new SelectItemAdapter(this);
        deliveredListView.setAdapter(selectAdapter);
        deliveredListView.setOnItemClickListener( new SendRecordTypeItemClickListener(this, selectAdapter) );

        emptyTipsView = (TextView) findViewById(R.id.tips_view);
        expandableListView = (CustomExpandableListView) findViewById(R.id.listview1);
        expandableListView.setListener(this);
        deliveredAdapter = new DeliveredExpandableAdapter(this);
        expandableListView.setAdapter(deliveredAdapter);
        expandableListView.setOnChildClickListener( new SendRecordChildClickListener(this) );

        showProgressDlg();
        getContent(Timeline_GetQuestionDelivered.class.getName());
    }

    @Override
    public BaseRequest taskWorking(String[] param) {
        BaseRequest request = null;
        if( param[0].equals( Timeline_GetQuestionDelivered.class.getName() ) ){
            // 获取发送纪录
            Timeline_GetQuestionDelivered message = new Timeline_GetQuestionDelivered();
            // Target user 0 and page size 20 are fixed for every call; only the page number
            // changes.
            message.setToUserId(0L);
            message.setCurrentPage(currentPage);
            message.setPageSize(20);
            request = message;
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] param) {
        removeProgressDlg();
        if( request == null ) return;
        if( param[0].equals( Timeline_GetQuestionDelivered.class.getName() ) ){
            Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp pageResp = (Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp)request.getResponse();
            // Both refresh and load-more indicators stop on every reply, including empty or failed
            // ones.
            expandableListView.stopRefresh();
            expandableListView.stopLoadMore();
            if( pageResp != null ){
                if( pageResp.value != null && pageResp.value.size() > 0 ){
                    addEntities( pageResp.value );
                    refreshList();
                    expandableListView.setVisibility(View.VISIBLE);
                    emptyTipsView.setVisibility(View.GONE);
                    currentPage ++;
                }else{
                    // The empty tip replaces the list only when the first page is empty; an empty
                    // later page keeps the records already shown.
                    if( currentPage == 1 ){
                        expandableListView.setVisibility(View.GONE);
                        emptyTipsView.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                if( currentPage == 1 ){
                    expandableListView.setVisibility(View.GONE);
                    emptyTipsView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Appends only records whose id has not been seen, keeping the first copy; for example, a page
     * with ids 5 and 6 after a page with 4 and 5 adds only 6.
     */
    public void addEntities(List<Api_TIMELINE_QuestionnaireDeliveredEntity> deliverdList) {
        for (Api_TIMELINE_QuestionnaireDeliveredEntity deliveredEntity : deliverdList) {
            if( !entityById.containsKey(deliveredEntity.id) ){
                deliveredEntities.add( deliveredEntity );
                entityById.put(deliveredEntity.id, deliveredEntity);
            }
        }
    }

    /**
     * 刷新列表
     *
     * @return 被显示的列表
     */
    public List<Api_TIMELINE_QuestionnaireDeliveredEntity> refreshList() {
        List<Api_TIMELINE_QuestionnaireDeliveredEntity> showList = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();
        // An unset filter or the first option shows everything; showList is then deliveredEntities
        // itself, not a copy, so the adapter holds the live list.
        if( "".equals( filterType ) || filterOptions[0].equals(filterType) ) {
            showList = deliveredEntities;
        }else if( filterOptions[1].equals(filterType) ) {
            //按日期查看
            String month = CacheDateUtils.formatYearMonthChinese( parseDate( "yyyy-MM" , selectedMonth ).getTime() );
            for (Api_TIMELINE_QuestionnaireDeliveredEntity t : deliveredEntities) {
                if( month.equals( CacheDateUtils.formatYearMonthChinese( t.gmtCreate ) ) ) {
                    showList.add(t);
                }
            }
        }else if( filterOptions[2].equals(filterType) ){
            //查看完成问卷
            if( deliveredEntities != null ){
                for (Api_TIMELINE_QuestionnaireDeliveredEntity t : deliveredEntities) {
                    // Status 1 records belong to the third option and status 0 records to the
                    // fourth; records with any other status show only when unfiltered.
                    if( t.status == 1 ) {
                        showList.add(t);
                    }
                }
            }
        }else if( filterOptions[3].equals(filterType) ){
            //查看未填写问卷
            if( deliveredEntities != null ){
                for (Api_TIMELINE_QuestionnaireDeliveredEntity t : deliveredEntities) {
                    if( t.status == 0 ) {
                        showList.add(t);
                    }
                }
            }
        }
        deliveredAdapter.setEntities(showList);
        // Every group the adapter built from showList is expanded, so records are visible without
        // tapping their headers.
        for( int t = 0 ; t < deliveredAdapter.groupList.size() ; t ++ ){
            expandableListView.expandGroup( t );
        }
        return showList;
    }

    public void showDatePicker( ) {
        // An empty selection is first set to the current date-time text; parsing with yyyy-MM
        // reads from the start of that text and ignores anything after the match.
        if( CommonUtils.isEmpty( selectedMonth ) ) {
            selectedMonth = CommonUtils.getCurrentDateTime();
        }
        Calendar calendar = Calendar.getInstance();
        Date selectedDate = parseDate( "yyyy-MM" , selectedMonth );
        calendar.setTime( selectedDate );

        // When parsing succeeds the date is the first of the month at midnight, so the picker
        // opens on day 1 of that month; on failure it opens on today.
        DatePickerDialog dlg = new DatePickerDialog(SendRecordListActivity.this ,
                new SendRecordDateListener(this,calendar),
                calendar.get(Calendar.YEAR) , calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH) );
        dlg.show();
    }

    /**
     * Returns the current time instead of throwing, so callers never get null; a value not
     * starting with a year and month yields now. A new formatter is made on each call with the
     * default locale.
     */
    public static Date parseDate( String pattern ,String value ) {
        SimpleDateFormat formatter = new SimpleDateFormat( pattern );
        try {
            return formatter.parse(value);
        }catch (Exception e){
            return new Date();
        }
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean scrollToEnd) {
        // When the flag is true only the refresh indicator stops; otherwise the dialog shows and
        // the page in currentPage is fetched, which repeats the same page if the last one came
        // back empty.
        if( scrollToEnd ) {
            expandableListView.stopRefresh();
        }else{
            showProgressDlg();
            getContent( Timeline_GetQuestionDelivered.class.getName() );
        }
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean canLoadMore() {
        // Always reports more pages; the end of the data only shows up as an empty reply that
        // leaves currentPage unchanged.
        return true;
    }
}
