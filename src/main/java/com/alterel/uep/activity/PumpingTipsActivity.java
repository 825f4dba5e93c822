/*
 * Shows the tips layout in a window whose alpha is lowered to 0.3. taskWorking returns null for
 * every name, so no network request is built here. Scrolling to the last item asks the base class
 * for a cache refresh of Doctor_GetIntegral.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.AbsListView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetIntegral;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.ListScrollListener;

public class PumpingTipsActivity extends BaseActivity implements TaskListener, ListScrollListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pumping_tips);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Window alpha applies to the whole window, layout content included, so everything is
		// drawn at 30% opacity.
		lp.alpha = 0.3f;
		getWindow().setAttributes(lp);
	}
	
	@Override
	public BaseRequest taskWorking(String[] param) {
		return null;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] param) {
		removeProgressDlg();
		if(request != null) {
			if(param[0].equals(Doctor_GetIntegral.class.getName())){
				
			}
			
		}
	}

	@Override
	public boolean onScrollEnd(AbsListView absListView, boolean isLastItem) {
		// onScrollEnd returns false whether or not a refresh was requested.
		if(isLastItem){
			updateCacheRefresh(Doctor_GetIntegral.class.getName());
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2) {

	}

	@Override
	public boolean canLoadMore() {
		// Always reports that no more items can be loaded.
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {

	}
	
}
