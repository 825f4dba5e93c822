/*
 * Order and product operations. Each request method builds one request object, sends it through
 * the inherited sendRequest, and returns the parsed response or null. The SPU info list is fetched
 * once and then kept in static fields shared by every caller, together with a map keyed by SPU id.
 * The remaining methods convert a doctor entity, and map order-status and service-type codes to
 * Chinese display labels.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.request.Order_ProcessOrder;
import com.alterel.uep.client.api.request.Product_GetSpuInfo;
import com.alterel.uep.client.api.request.Product_GetSpuInfoList;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderQuery;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;
import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderService extends RequestExecutor {
	private static OrderService instance;
	
	/**
	 * Creates the instance on the first call; later calls return that same instance.
	 */
	public static OrderService getInstance() {
		if (instance == null) {
			instance = new OrderService();
		}
		return instance;
	}
	
	/**
	 * Static, so the cached list is shared process-wide and outlives any instance; nothing in this
	 * class clears it.
	 */
	private static Api_PRODUCT_SpuInfoEntity_ArrayResp spuInfoCache;
	/**
	 * Keyed by SPU id and filled only by cacheSpuInfos.
	 */
	private static Map<Long, Api_PRODUCT_SpuInfoEntity> spuInfoMap;
	
	public Api_PRODUCT_SpuInfoEntity_ArrayResp getSpuInfoList() {
		// Once a fetch succeeds, later calls return the cached list without sending a request. A
		// failed fetch caches nothing, so the next call tries again.
		if (spuInfoCache != null) {
			return spuInfoCache;
		}
		Product_GetSpuInfoList req = new Product_GetSpuInfoList();
		sendRequest(req);
		if (req.getResponse() == null) {
			return null;
		}
		spuInfoCache = req.getResponse();
		cacheSpuInfos(req.getResponse());
		return spuInfoCache;
	}
	
	/**
	 * Sends a request on every call; it neither reads nor fills the SPU cache or map.
	 */
	public Api_PRODUCT_SpuInfoEntity getSpuInfo(int spuId) {
		Product_GetSpuInfo req = new Product_GetSpuInfo(spuId);
		sendRequest(req);
		if (req.getResponse() == null) {
			return null;
		}
		return req.getResponse();
	}
	
	public Api_PRODUCT_DoctorBasicEntity toDoctorBasic(Api_DOCTOR_DoctorEntity doctorEntity) {
		if (doctorEntity == null) {
			return null;
		}
		Api_PRODUCT_DoctorBasicEntity doctorBasic = new Api_PRODUCT_DoctorBasicEntity();
		
		// Precondition: dbEntity must be non-null, because it is dereferenced with no check.
		doctorBasic.userId = doctorEntity.dbEntity.id;
		doctorBasic.hospital = doctorEntity.dbEntity.hospital;
		doctorBasic.postTitle = doctorEntity.dbEntity.postTitle;
		doctorBasic.headImg = doctorEntity.dbEntity.headerImageUrl;
		doctorBasic.name = doctorEntity.dbEntity.name;
		// Certificate status comes from the outer entity's status, not from dbEntity. Description,
		// integral and status are fixed defaults.
		doctorBasic.certificateStatus = doctorEntity.status;
		doctorBasic.desciption = "";
		doctorBasic.integral = 0;
		doctorBasic.status = 0;
		
		return doctorBasic;
	}
	
	public Api_ORDER_OrderEntity getOrder(long orderId) {
		// Only orderId is set on the query. If several orders come back, the first one is
		// returned; an empty or missing list returns null.
		Api_ORDER_OrderQuery orderQuery = new Api_ORDER_OrderQuery();
		orderQuery.orderId = orderId;
		Order_GetOrdersByDr req = new Order_GetOrdersByDr();
		req.setOrderQuery(orderQuery);
		sendRequest(req);
		if (req.getResponse() != null) {
			Api_ORDER_OrderEntity_ArrayResp resp = req.getResponse();
			if (resp != null && resp.value != null && resp.value.size() > 0) {
				return resp.value.get(0);
			}
		}
		return null;
	}
	
	public Api_ORDER_UpdateOrderResData processOrder(int bizType, long orderId, String data, long timelineId, String remark) {
		Order_ProcessOrder req = new Order_ProcessOrder(bizType, orderId);
		// Optional fields: a blank data string, a blank remark, and a timelineId of zero or less
		// are left unset on the request.
		if (!CommonUtils.isEmpty(data)) {
			req.setCustomParams(data);
		}
		if (timelineId > 0) {
			req.setTimelineId(timelineId);
		}
		if (!CommonUtils.isEmpty(remark)) {
			req.setRemarks(remark);
		}
		sendRequest(req);
		if (req.getResponse() != null) {
			return req.getResponse();
		}
		return null;
	}
	
	private void cacheSpuInfos(Api_PRODUCT_SpuInfoEntity_ArrayResp spuInfos) {
		// The map is created lazily on the first entry, so it stays null until a non-empty list
		// arrives. A repeated id overwrites the earlier entry.
		if (spuInfos != null && spuInfos.value != null && spuInfos.value.size() > 0) {
			for (Api_PRODUCT_SpuInfoEntity spuInfo: spuInfos.value) {
				if (spuInfoMap == null) {
					spuInfoMap = new HashMap<>();
				}
				spuInfoMap.put(spuInfo.id, spuInfo);
			}
		}
	}
	
	/**
	 * Codes outside 0 to 16 give an empty string. Codes 9 and 16 map to the same refunded label,
	 * and 3, for example, gives the patient-paid label.
	 */
	public String getOrderStatusText(int orderStatus) {
		String text = "";
		switch (orderStatus) {
		case 0:
			text = "等待患者支付";
			break;
		case 1:
			text = "订单取消(未支付取消)";
			break;
		case 2:
			text = "订单过了支付时间段取消;";
			break;
		case 3:
			text = "患者已付款";
			break;
		case 4:
			text = "医生已接单";
			break;
		case 5:
			text = "医生已接单，等待医生展开服务";
			break;
		case 6:
			text = "医生已拒单";
			break;
		case 7:
			text = "医生已取消并退款";
			break;
		case 8:
			text = "患者申请退款";
			break;
		case 9:
			text = "已退款";
			break;
		case 10:
			text = "退款失败";
			break;
		case 11:
			text = "服务进行中，等待医生确认";
			break;
		case 12:
			text = "等待患者确认";
			break;
		case 13:
			text = "客服介入处理";
			break;
		case 14:
			text = "已完成";
			break;
		case 15:
			text = "患者申诉中";
			break;
		case 16:
			text = "已退款";
			break;
		}
		return text;
	}
	
	/**
	 * Codes outside 0 to 7 keep the default "other services" label; for example, 6 gives the
	 * phone-consultation label.
	 */
	public String getServiceTypeText(int serviceType) {
		String text = "其他服务";
		switch (serviceType) {
		case 0:
			text = "送心意";
			break;
		case 1:
			text = "月度随访";
			break;
		case 2:
			text = "陪诊";
			break;
		case 3:
			text = "多学科会诊";
			break;
		case 4:
			text = "找医生";
			break;
		case 5:
			text = "MDT";
			break;
		case 6:
			text = "电话咨询";
			break;
		case 7:
			text = "定制服务";
			break;
		}
		return text;
	}
}
