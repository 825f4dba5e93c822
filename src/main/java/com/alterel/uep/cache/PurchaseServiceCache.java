/*
 * Keeps purchased services in LocalDataStore. refreshPurchaseServices pulls pages from the server
 * into the store, while both getters read only the store and send no request.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.api.request.Order_GetPurchaseServices4Dr;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceReqData;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData_ArrayResp;
import com.alterel.uep.data.LocalDataStore;

import java.util.List;

public class PurchaseServiceCache extends RequestExecutor{
	private static PurchaseServiceCache instance;
	public static PurchaseServiceCache getInstance(){
		if (instance==null){
			instance = new PurchaseServiceCache();
		}
		return instance;
	}
	
	/**
	 * synchronized so that two refreshes on this instance cannot overlap.
	 */
	public synchronized void refreshPurchaseServices(){
		int size = 20;
		// Loops while the last reply held a full page of 20. A shorter page, a missing response or
		// list, or an exception ends it. Example: replies of 20 and then 7 items make two
		// requests.
		while (size==20){
			try{
				Order_GetPurchaseServices4Dr request = new Order_GetPurchaseServices4Dr();
				Api_ORDER_PurchaseServiceReqData reqData = new Api_ORDER_PurchaseServiceReqData();
				// The page stays 1 on every pass; only gmtModified is re-read from the store each
				// time, so a later pass differs from an earlier one only through what
				// savePurchases wrote.
				reqData.currentPage = 1;
				reqData.pageSize = 20;
				reqData.gmtModified = LocalDataStore.getInstance().getPurchaseUpdateTime();
				
				request.setPurchaseServiceReq(reqData);
				
				sendRequest(request);
				if (request.getResponse()!=null){
					Api_ORDER_PurchaseServiceResData_ArrayResp response = request.getResponse();
					if (response.value!=null){
						LocalDataStore.getInstance().savePurchases(response.value);
						size = response.value.size();
					}else{
						size = 0;
					}
				}else{
					size = 0;
				}			
			}catch(Exception ex){
				break;
			}			
		}
	}
	
	public List<Api_ORDER_PurchaseServiceResData> getPurchaseServices(){
		return LocalDataStore.getInstance().getPurchases();
	}
	
	public Api_ORDER_PurchaseServiceResData getPurchaseService(long id, int payment){
		return LocalDataStore.getInstance().getPurchase(id,payment);
	}
}
