/*
 * Builds the friend.getPatients4FriendGroup call for one group and maps the reply to an
 * Api_FRIEND_PatientEntity_ArrayResp. The group id is required by the constructor, while paging is
 * optional through two setters. All values go into the inherited params as text before the request
 * is sent.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_PatientEntity_ArrayResp;

import org.json.JSONObject;

/**
* 获取好友群成员中的病患信息
*/
public class Friend_GetPatients4FriendGroup extends BaseRequest<Api_FRIEND_PatientEntity_ArrayResp>{
	public Friend_GetPatients4FriendGroup(long groupId){
		super("friend.getPatients4FriendGroup", 8192);
	   try {
		   // The id is stored as decimal text, so 42L becomes "42"; a failing put surfaces as
		   // LocalException with SERIALIZE_ERROR and 1020.
		   params.put("groupId", String.valueOf(groupId));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	/**
	 * 当前第几页
	 */
	public void setCurrentPage(int currentPage){
	   try {
		   // No range check is done here, so zero or negative page numbers are passed through as
		   // given.
		   params.put("currentPage", String.valueOf(currentPage));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	/**
	 * 每页最多条数
	 */
	public void setPageSize(int pageSize){
	   try {
		   // Like the page number, the size is stored as text without any bounds check.
		   params.put("pageSize", String.valueOf(pageSize));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // Every code, including 0, falls through to return response.code as received.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_FRIEND_PatientEntity_ArrayResp getResult(JSONObject json) {
    	Api_FRIEND_PatientEntity_ArrayResp r = null;
        try {
            // If deserialize throws, the error is only logged and the method returns null.
            r = Api_FRIEND_PatientEntity_ArrayResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_FRIEND_PatientEntity_ArrayResp deserialize failed.");
        }
        return r;
    }
}
