// Stand-in for the outside QR scanner activity (a camera device; no registry serves it), written from this app's
// callers. It scans nothing: it finishes at once with the result code in its starting intent's int extra
// EXTRA_RESULT_CODE (callers match R.string.scandoctor, scanpatient, scanpublic) and, as result data, all the extras
// of its starting intent ("name", "id" (long), "title", "session" are the ones callers read).
package cn.hugo.android.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String EXTRA_RESULT_CODE = "scan.resultCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(getIntent().getIntExtra(EXTRA_RESULT_CODE, RESULT_CANCELED), new Intent().putExtras(getIntent()));
        finish();
    }
}
