/*
 * Lays out activity_search, hides its title bar, binds the cancel button and exposes the search
 * field and list to subclasses.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alterel.uep.doctor.R;

public class BaseSearchActivity extends BaseActivity {
	public EditText searchEdit;
	public View titleBarView;
	public Button cancelButton;
	public ListView listView;
	private TextWatcher textWatcher;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);
			
		initSearchViews();
	
	}
	
	public void initSearchViews() {
		

		  initTopStatusBar();
		  titleBarView = findViewById(R.id.title_bar_view);
		  titleBarView.setVisibility(View.GONE);
	
		  searchEdit = (EditText) findViewById(R.id.searchEdit); 
		  
		  cancelButton = (Button)findViewById(R.id.cancel_btn);
		  cancelButton.setOnClickListener(new BaseSearchCloseListener(this));
		  
		  listView = (ListView) findViewById(R.id.listview1);
	}
	
	public void setTextWatcher(TextWatcher textWatcher) {
		// Null is ignored, and each non-null call adds one more watcher to searchEdit while
		// earlier ones stay attached; initSearchViews must have run first.
		if(textWatcher != null) {
			this.textWatcher = textWatcher;
			searchEdit.addTextChangedListener(this.textWatcher);
		}
	}

	
}
