/*
 * AsyncTask that sends one request in the background with the HttpRequestUtil call matching its
 * CacheMode. On completion it decides whether to notify the listener and whether to chain a cache
 * refresh through the RequestExecutor that created it. onPostExecute reads the response from the
 * same request object that doInBackground returns.
 */
package com.alterel.uep.cache;

import android.os.AsyncTask;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.util.crypto.HttpRequestUtil;

public class RequestTask extends AsyncTask<String,Void,BaseRequest> {
	private BaseRequest request;
	private RequestListener listener;
	private CacheMode mode;
	
	final RequestExecutor sender;
	
	public RequestTask(RequestExecutor sender, CacheMode mode, BaseRequest request, RequestListener listener)
	{
		this.sender = sender;
		this.mode = mode;
		this.request = request;
		this.listener = listener;
	}	
	
	@Override
	protected BaseRequest doInBackground(String... params) {		
		if (this.request!=null){
			ApiContext context = ApiContext.getInstance();
			BaseRequest[] requests = {this.request};
			if (this.mode==CacheMode.GET_CONTENT){				
				// Each post is given a new id taken from the current time in milliseconds.
				String euid = String.valueOf(System.currentTimeMillis());
				HttpRequestUtil.postAndParse("https://apigw.clinic.example/m.api", context.getParameterString(requests), euid, true, new GetContentCallback(this,context,requests));
			}else if(this.mode==CacheMode.GET_CACHE|| this.mode ==CacheMode.GET_CACHE_REFRESH){
				HttpRequestUtil.postWithCache("https://apigw.clinic.example/m.api", context.getParameterString(requests), String.valueOf(System.currentTimeMillis()), true, new GetCacheCallback(this,context,requests));
			}else if(this.mode==CacheMode.UPDATE_CACHE){
				// UPDATE_CACHE passes no parser, and onPostExecute notifies nobody in this mode.
				HttpRequestUtil.postAndCache("https://apigw.clinic.example/m.api", context.getParameterString(requests), String.valueOf(System.currentTimeMillis()), true, null);
			}else if(this.mode==CacheMode.UPDATE_CACHE_REFRESH){				
				HttpRequestUtil.postAndCache("https://apigw.clinic.example/m.api", context.getParameterString(requests), String.valueOf(System.currentTimeMillis()), true, new UpdateCacheRefreshCallback(this,context,requests));
			}
		}
		return this.request;
	}
    
	@Override
	protected void onPostExecute(BaseRequest result) {
		if (result!=null){
			if (this.mode==CacheMode.GET_CONTENT){
				if (this.listener!=null){
					this.listener.onComplete(result);
				}
			}else if(this.mode==CacheMode.GET_CACHE){
				// An empty cache read does not reach the listener. Instead an UPDATE_CACHE_REFRESH
				// task is started with the same request and listener, and that task reports the
				// fresh reply.
				if (result.getResponse()!=null){
					if (this.listener!=null){
						this.listener.onComplete(result);
					}
				}else{				
					//首次请求缓存无结果，立即进行缓存更新并通知前台
					this.sender.requestAsync(CacheMode.UPDATE_CACHE_REFRESH,this.request,this.listener);
				}
			}else if(this.mode==CacheMode.GET_CACHE_REFRESH){				
				// The listener can be called twice here: once with the cached response, and again
				// from the chained UPDATE_CACHE_REFRESH task.
				if (result.getResponse()!=null){
					if (this.listener!=null){
						this.listener.onComplete(result);
					}
				}
				//已请求缓存，再进行缓存更新并通知前台
				this.sender.requestAsync(CacheMode.UPDATE_CACHE_REFRESH,this.request,this.listener);	
			}else if(this.mode==CacheMode.UPDATE_CACHE){
				
			}else if(this.mode==CacheMode.UPDATE_CACHE_REFRESH){
				if (result.getResponse()!=null){
					if (this.listener!=null){
						this.listener.onComplete(result);
					}
				}				
			}
		}else{
			// A null result comes only from a task built without a request, and only GET_CONTENT
			// passes that null on to the listener.
			if (this.mode==CacheMode.GET_CONTENT){
				if (this.listener!=null){
					this.listener.onComplete(result);
				}
			}
		}
	}
}
