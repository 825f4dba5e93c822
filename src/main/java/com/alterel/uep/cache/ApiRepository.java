/*
 * Singleton facade that builds typed API request objects, runs them through the inherited
 * RequestExecutor and turns their responses into plain return values. The request-response methods
 * create a request, call sendRequest, then read getResponse right after it, returning null, false,
 * 0 or an empty entity when no response is there. fetchCommonParams instead hands a listener to
 * requestContentAsync. A static in-memory queue holds trace logs: addPendingLog fills it,
 * flushPendingLogs moves it into LocalDataStore, and uploadTraceLogs sends the stored logs to the
 * server and deletes them once the server accepts them.
 */
package com.alterel.uep.cache;

import com.alterel.uep.bean.TraceLog;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Common_RenewToken;
import com.alterel.uep.client.api.request.Conference_CreateConference;
import com.alterel.uep.client.api.request.Doctor_GetOrderEvaluationStatus;
import com.alterel.uep.client.api.request.File_AddFile;
import com.alterel.uep.client.api.request.File_GetFile;
import com.alterel.uep.client.api.request.Order_GetOrdersExt2;
import com.alterel.uep.client.api.request.Timeline_GetFollowUpInvitedStatus;
import com.alterel.uep.client.api.request.Timeline_GetQuestionnaire;
import com.alterel.uep.client.api.request.Timeline_SendQuestionToUser;
import com.alterel.uep.client.api.request.Tracelog_AddLogs;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_COMMON_TokenResp;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;
import com.alterel.uep.client.api.resp.Api_FILE_SimpleFileEntity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.api.resp.Api_LongResp;
import com.alterel.uep.client.api.resp.Api_NumberResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SendQuesReqData;
import com.alterel.uep.client.api.resp.Api_TRACELOG_LogEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Queue;

public class ApiRepository extends RequestExecutor implements Observer {
	private static ApiRepository instance;
	/**
	 * Building the instance registers it as an Observer of SharedDataStore, so update below
	 * receives that store's notifications.
	 */
	private ApiRepository(){
		SharedDataStore.getInstance().addObserver(this);
	}
	/**
	 * Lazily creates the shared instance on the first call; later calls return the same object.
	 */
	public static ApiRepository getInstance(){
		if (instance==null){
			instance = new ApiRepository();
		}
		return instance;
	}
	
	/**
	 * 异步获取通用参数
	 * @param fun
	 * @param type
	 * @param listener
	 */
	public void fetchCommonParams(String fun,String type,RequestListener listener){
		Common_GetParams request = new Common_GetParams(fun,type);
		// Hands the request and listener to requestContentAsync instead of reading the response
		// here, unlike getCommonParams below.
		requestContentAsync(request,listener);
	}
	
	/**
	 * Counterpart of fetchCommonParams that returns the parsed parameter array, or null when
	 * sendRequest left no response.
	 */
	public Api_COMMON_ParamEntity_ArrayResp getCommonParams(String fun,String type){
		Api_COMMON_ParamEntity_ArrayResp data = null;
		Common_GetParams request = new Common_GetParams(fun, type);
		sendRequest(request);
		if (request.getResponse()!=null){
			data = request.getResponse();
		}		
		return data;
	}
	
	/**
	 * 获取文件
	 * @param id
	 * @return
	 */
	public Api_FILE_UserFileEntity getUserFile(long id){
		// Starts from an empty entity, so callers get a non-null object even on failure. Only id,
		// fileName, description and type are copied from the simple file entity; other fields keep
		// their defaults.
		Api_FILE_UserFileEntity data = new Api_FILE_UserFileEntity();
		File_GetFile request = new File_GetFile(id);
		sendRequest(request);
		if (request.getResponse()!=null){
			Api_FILE_SimpleFileEntity val = request.getResponse();
			if (val!=null){
				data.id = val.id;
				data.fileName = val.fileName;
				data.description = val.description;
				data.type = val.type;
			}
		}
		return data;
	}
	
	public Api_LongResp sendQuestion(Api_TIMELINE_SendQuesReqData data){
		Api_LongResp result = null;
		// A null payload returns null without sending any request.
		if (data!=null){
			Timeline_SendQuestionToUser request = new Timeline_SendQuestionToUser(data);
			sendRequest(request);
			if (request.getResponse()!=null){
				result = request.getResponse();
			}
		}
		return result;
	}
	
	public Api_TIMELINE_QuestionnaireEntity getQuestionnaire(long id){
		Api_TIMELINE_QuestionnaireEntity result = null;
		// Ids of zero or below skip the request and return null.
		if (id>0){
			Timeline_GetQuestionnaire request = new Timeline_GetQuestionnaire(id);
			sendRequest(request);
			if (request.getResponse()!=null){
				result = request.getResponse();
			}
		}		
		return result;
	}
	
	public boolean createConference(String conferenceName,
			List<Api_CONFERENCE_InvitedUserEntity> invitedUsers, int voicemode,
			int type, long followUpId) {
		boolean result = false;
		// Name and order id are optional. An empty name is left unset, and followUpId is sent as
		// the order id only when it is positive. voicemode and type are always set.
		Conference_CreateConference request = new Conference_CreateConference(
				invitedUsers);
		if (!CommonUtils.isEmpty(conferenceName)) {
			request.setConferenceName(conferenceName);
		}
		request.setVoicemode(voicemode);
		request.setType(type);
		if (followUpId > 0) {
			request.setOrderId(followUpId);
		}
		sendRequest(request);
		if (request.getResponse() != null) {
			// Gives false both when the server answers false and when no response came back.
			result = request.getResponse().value;
		}
		return result;
	}
	
	public Api_COMMON_TokenResp renewToken(String state){
		Api_COMMON_TokenResp result = null;
		Common_RenewToken request = new Common_RenewToken(state);
		sendRequest(request);
		if (request.getResponse()!=null){
			result = request.getResponse();
		}
		return result;
	}
	
	/**
	 * 获取随访的状态
	 * @param followUpId
	 * @return
	 */
	public  Api_NumberResp getFollowUpInvitedStatus(long followUpId){
		Api_NumberResp result =  null;
		// Only zero is filtered out here, so a negative id is still sent; getQuestionnaire, by
		// contrast, requires a positive id.
		if(0 != followUpId){
			Timeline_GetFollowUpInvitedStatus request = new Timeline_GetFollowUpInvitedStatus(followUpId);
			sendRequest(request);
			if(null != request.getResponse()){
				result = request.getResponse();
			}
		}
		return result;
	}
	
	/**
	 * 提交文件信息
	 * @param file
	 * @return
	 */
	public boolean addFile(Api_FILE_UserFileEntity file){
		boolean result =  false;
		// A null file returns false without sending anything.
		if(null == file){
			
		}else{
			File_AddFile request = new File_AddFile(file);
			sendRequest(request);
			if(null != request.getResponse()){
				Api_BoolResp resp = request.getResponse();
				if(null != resp){
					result = resp.value;
					
				}
			}else{
				// With no response, the request's return message is logged under the common tag
				// and false is returned.
				DebugLogCat.LogDbg("common", request.getReturnMessage());
			}
		}
		return result;
	}

	/**
	 * Observer callback from SharedDataStore; it only logs the observable and the data, joined by
	 * a vertical bar.
	 */
	@Override
	public void update(Observable observable, Object data) {
		DebugLogCat.LogDbg("common", observable.toString() + "|" + data.toString());
	}
	
	/**
	 *  基础日志属性
	 * 操作时间
	 * 操作页面
	 * 操作行为 如onclick onCreate
	 * 操作事件 如点击名医本地查询
	 * 
	 */
	public static Queue<TraceLog> pendingLogs= new LinkedList<TraceLog>();

	/**
	 * 操作行为
	 * 操作事件
	 * 相关属性
	 * 
	 * @param pageName
	 * @param actionType
	 * @param event
	 * @param features
	 */
	public void addPendingLog(String pageName,String actionType,String event,String features){
		// Builds a TraceLog from the four values and queues it in memory; nothing reaches the
		// database until flushPendingLogs runs.
		TraceLog e = new TraceLog();
		e.setValues(pageName, actionType, event, features);
		pendingLogs.add(e);
	}
	
	/**
	 * 将队列中的日志保存到数据库
	 */
	public void flushPendingLogs(){
		// The size is read once and exactly that many entries are polled, so logs queued while the
		// loop runs stay for the next flush. Example: with 3 queued entries, 3 are moved to the
		// list and saved in a single saveTraceLogs call.
		int cnt = pendingLogs.size();
		if (cnt>0){
			//从队列中取出数据
			List<TraceLog> list = new ArrayList<TraceLog>();
			for (int i=0;i<cnt;i++){
				list.add(pendingLogs.poll());
			}
			//保存到数据库			
			if (list!=null&&list.size()>0)
				LocalDataStore.getInstance().saveTraceLogs(list);
		}
	}
	
	/**
	 * 上传日志数据
	 */
	public void uploadTraceLogs(){
		// Uploads the stored logs batch by batch until getPendingTraceLogs returns an empty list.
		// A batch is deleted locally only after the server returns true; otherwise it waits for
		// the next round.
		boolean run = true;
		while (run){
			// Each pass takes whatever getPendingTraceLogs returns as one batch for one request.
			List<TraceLog> list = LocalDataStore.getInstance().getPendingTraceLogs();
			if (list.size()>0){
				//构造请求对象
				List<Api_TRACELOG_LogEntity> reqList = new ArrayList<Api_TRACELOG_LogEntity>();
				for(TraceLog e : list){
					Api_TRACELOG_LogEntity item = new Api_TRACELOG_LogEntity();
					item.actionType = e.actionType;
					item.pageName = e.pageName;
					// opTime goes through CommonUtils.toLong with 0 as the fallback value.
					item.opTime = CommonUtils.toLong(e.opTime,0);
					item.event = e.event;
					item.features = e.features;
					reqList.add(item);
				}
				//发送请求
				Tracelog_AddLogs request = new Tracelog_AddLogs(reqList);
				// The device id is always attached. The user id is attached only when a doctor
				// entity is loaded, so without one the logs are sent with no user id.
				request.setDid(SharedDataStore.getInstance().getDeviceId());
				if (MainApplication.getInstance().getDoctorEntity()!=null){
					request.setUid(MainApplication.getInstance().getDoctorEntity().dbEntity.id);
				}
				sendRequest(request);
				if (request.getResponse()!=null&&request.getResponse().value){
					//成功，并清理本地请求数据
					for(TraceLog e : list){
						// Rows are deleted one by one by id, so they are gone from the store
						// before the next pass asks for pending logs.
						LocalDataStore.getInstance().deleteTraceLog(e.id);
					}	
				}else{
					// A refused or failed batch stays stored. Stopping here keeps the loop from
					// fetching and resending that same batch again and again within one call.
					run = false;
				}
			}else{
				//无请求数据，退出循环
				run = false;
			}
		}
	}
	
	/**
	 * 订单评价信息的状态
	 */
	public boolean isOrderEvaluated(long orderId) {
		boolean result = false;
		// Order ids of zero or below return false without a request, the same value as a
		// not-evaluated answer.
		if (orderId > 0) {
			Doctor_GetOrderEvaluationStatus orderEvaluationStatus = new Doctor_GetOrderEvaluationStatus(
					orderId);
			sendRequest(orderEvaluationStatus);
			if (orderEvaluationStatus.getResponse() != null) {
				result = orderEvaluationStatus.getResponse().value;

			}
		}
		return result;
	}

	
	/**
	 * 获取医生有效套餐咨询订单数量
	 * @return
	 */
	public int getSpuOrderCount(){
		int result = 0;
		Order_GetOrdersExt2 request = new Order_GetOrdersExt2();
		// The spu type and event type filters are fixed values. The result is the size of the list
		// in this single response, or 0 when the response or its list is null or empty.
		request.setSpuType(8);
		request.setEventTypes(new int[] { 2 });
		
		sendRequest(request);
		if(null != request.getResponse()){
			Api_ORDER_OrderEntity_ArrayResp response  = request.getResponse();
			if (response != null && response.value != null && response.value.size() > 0) {
				result = response.value.size();
			}
		}
		return result;
	} 
}
