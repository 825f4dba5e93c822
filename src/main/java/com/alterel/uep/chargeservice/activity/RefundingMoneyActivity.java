/*
 * Lets the user attach photos and a remark to one order and send an Order_ProcessOrder request
 * with action code 7. orderId and price come from the launching intent. Photos returned to
 * onActivityResult (request code 0 with a content Uri, or 2 with the file named by
 * cameraPhotoName) are appended to photoPaths. showPhotos redraws the whole grid from that list
 * each time, and so does removePhoto when a delete icon is tapped. uploadPhotos uploads a list of
 * paths one at a time and reports through PhotoUploadCallback. Registered via setAsyncListener,
 * taskWorking builds the request and taskComplete handles its result.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterel.uep.activity.BaseActivity;
import com.alterel.uep.activity.TaskListener;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Order_ProcessOrder;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RefundingMoneyActivity
        extends BaseActivity
        implements TaskListener
{
    /**
     * photoPaths must be a non-null list before onActivityResult appends to it or showPhotos reads
     * it.
     */
    public RefundingMoneyActivity() {
        flag = 0;
        cameraRequestCode = 2;
        selectedPhotoPath = "";
        orderId = 0L;
        photoPaths = new ArrayList<String>();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_refunding_money);
        // Registers this activity as the TaskListener, so taskWorking and taskComplete below
        // receive its requests; this happens before initActivity wires any buttons.
        setAsyncListener(this);
        initActivity();
    }

    public void initActivity() {
        // A missing extra leaves orderId at 0, and taskWorking sends whatever value is here.
        orderId = getIntent().getLongExtra("orderId", 0L);
        setTopbarTitle(R.string.refunding_money, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new RefundFinishListener(this));
        setTopbarRightbtn(0, R.string.complete, new SubmitRefundClickListener(this));
        initViews();
    }

    public void initViews() {
        // The price extra is an int that is divided by 100 and shown with two decimals after the
        // prefix string. For example, 1999 becomes 19.99f and is shown as 19.99; a missing extra
        // shows 0.00.
        int i = getIntent().getIntExtra("price", 0);
        float f = (float) i / 100F;
        remarksEdit = (EditText) findViewById(R.id.editText1);
        priceEdit = (EditText) findViewById(R.id.editText2);
        priceEdit.setText(String.format("%s%.2f", new Object[] {
            "\uFFE5", Float.valueOf(f)
        }));
        photoLayout = (LinearLayout) findViewById(R.id.image_view);
        uploadButton = findViewById(R.id.upload_btn_view);
        uploadButton.setOnClickListener(new PhotoChooserClickListener(this));
    }

    /**
     * A returned photo is handled only when resultCode is -1 (Activity.RESULT_OK). The label0
     * block lets each request-code branch exit early without reaching the other.
     */
    protected void onActivityResult(int i, int j, Intent intent) {
        if (j == -1) {
            label0: {
                if (i == 0) {
                    String[] as = new String[1];
                    as[0] = "_data";
                    Uri uri = intent.getData();
                    String as1[] = new String[1];
                    as1[0] = "_data";
                    // Queries the returned Uri for its _data column. Calling loadInBackground
                    // directly runs the query on the calling thread, and the cursor is read right
                    // away.
                    Cursor cursor = (new CursorLoader(this, uri, as, null, null, null)).loadInBackground();
                    // The first row is read only when the cursor has a row and the column exists;
                    // otherwise nothing is added.
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(as1[0]) < 0)
                        break label0;
                    // The path is appended rather than replacing earlier ones, so photos
                    // accumulate and the grid is redrawn from the full list.
                    selectedPhotoPath = cursor.getString(cursor.getColumnIndex(as1[0]));
                    photoPaths.add(selectedPhotoPath);
                    showPhotos((LinearLayout) findViewById(R.id.image_view), photoPaths);
                    break label0;
                }
                // For request code 2, a null cameraPhotoName only shows a toast and adds nothing.
                if (i == 2)
                    if (cameraPhotoName == null) {
                        showToast("\u83B7\u53D6\u7167\u7247\u5931\u8D25");
                    } else {
                        // Joins the image cache directory and the file name with a slash; for
                        // example, dir /x/img and name a.jpg give /x/img/a.jpg.
                        selectedPhotoPath = (new StringBuilder(String.valueOf(CacheDateUtils.getImageDir()))).append("/").append(cameraPhotoName).toString();
                        photoPaths.add(selectedPhotoPath);
                        showPhotos((LinearLayout) findViewById(R.id.image_view), photoPaths);
                    }
            }
        }
    }




    /**
     * 展示图片
     * @param linearlayout
     * @param paths
     */
    public void showPhotos(LinearLayout linearlayout, ArrayList<String> paths)
    {
        // A null or empty list hides the container and returns before removeAllViews, so the old
        // child views stay attached but hidden.
        if (paths == null)
        {
            linearlayout.setVisibility(View.GONE);
            return;
        }

        final int count = paths.size();
        if (count <= 0)
        {
            linearlayout.setVisibility(View.GONE);
            return;
        }

        linearlayout.setVisibility(View.VISIBLE);
        // The grid is rebuilt from scratch on every call, so each listener created below carries
        // an index that matches the current list.
        linearlayout.removeAllViews();

        // Rows of four, rounded up: 5 paths give 5/4+1 = 2 rows, 8 paths give 8/4 = 2 rows, and 1
        // path gives 1 row.
        final int rowCount = count % 4 > 0 ? count / 4 + 1 : count / 4;
        int index = 0;
        for (int i = 0; i < rowCount; i++)
        {
            // Each inflated row has four image slots (img1 to img4) and four delete icons (tv1 to
            // tv4). Slots that are never reached are left as the layout defines them, because only
            // reached slots are set visible.
            View row = getLayoutInflater().inflate(R.layout.view_photos_del, null);
            row.setBackgroundColor(getResources().getColor(R.color.transparent));
            linearlayout.addView(row);

            if (index >= count)
                break;

            DelayedImageView image1 = (DelayedImageView) row.findViewById(R.id.img1);
            image1.setVisibility(View.VISIBLE);
            // Paths containing attachment are passed to setImagePath with the suffix appended; any
            // other path is decoded through the shared BitmapCache.
            if (paths.get(index).contains("attachment"))
                image1.setImagePath(paths.get(index) + "@200w_1l_2o");
            else
                image1.setImageBitmap(BitmapCache.getInstance().getBitmap(paths.get(index)));
            File file1 = new File(paths.get(index));
            // Slots 1 to 3 use the three RefundingPhotoPreviewListener classes, which open
            // ImagePreviewActivity on this one file; slot 4 uses ImagePreviewClickListener.
            image1.setOnClickListener(new RefundingPhotoPreviewListener(this, file1));

            // The delete icon is bound only for a non-empty path, and it carries the list index so
            // that removePhoto drops exactly this entry.
            if (paths.get(index).length() > 0)
            {
                ImageView text1 = (ImageView) row.findViewById(R.id.tv1);
                text1.setVisibility(View.VISIBLE);
                text1.setClickable(true);
                text1.setOnClickListener(new RefundingPhotoRemoveListener(this, index));
            }
            else
                ((ImageView) row.findViewById(R.id.tv1)).setVisibility(View.INVISIBLE);
            // index moves forward once per filled slot. The break after each slot stops a partial
            // last row: with 6 paths, row two fills img1 and img2 and then leaves the loop.
            index++;
            if (index >= count)
                break;

            DelayedImageView image2 = (DelayedImageView) row.findViewById(R.id.img2);
            image2.setVisibility(View.VISIBLE);
            if (paths.get(index).contains("attachment"))
                image2.setImagePath(paths.get(index) + "@200w_1l_2o");
            else
                image2.setImageBitmap(BitmapCache.getInstance().getBitmap(paths.get(index)));
            File file2 = new File(paths.get(index));
            image2.setOnClickListener(new RefundingPhotoPreviewListener2(this, file2));

            if (paths.get(index).length() > 0)
            {
                ImageView text2 = (ImageView) row.findViewById(R.id.tv2);
                text2.setVisibility(View.VISIBLE);
                text2.setClickable(true);
                text2.setOnClickListener(new RefundingPhotoRemoveListener2(this, index));
            }
            else
                ((ImageView) row.findViewById(R.id.tv2)).setVisibility(View.INVISIBLE);
            index++;
            if (index >= count)
                break;

            DelayedImageView image3 = (DelayedImageView) row.findViewById(R.id.img3);
            image3.setVisibility(View.VISIBLE);
            if (paths.get(index).contains("attachment"))
                image3.setImagePath(paths.get(index) + "@200w_1l_2o");
            else
                image3.setImageBitmap(BitmapCache.getInstance().getBitmap(paths.get(index)));
            File file3 = new File(paths.get(index));
            image3.setOnClickListener(new RefundingPhotoPreviewListener3(this, file3));

            if (paths.get(index).length() > 0)
            {
                ImageView text3 = (ImageView) row.findViewById(R.id.tv3);
                text3.setVisibility(View.VISIBLE);
                text3.setClickable(true);
                text3.setOnClickListener(new RefundingPhotoRemoveListener3(this, index));
            }
            else
                ((ImageView) row.findViewById(R.id.tv3)).setVisibility(View.INVISIBLE);
            index++;
            if (index >= count)
                break;

            DelayedImageView image4 = (DelayedImageView) row.findViewById(R.id.img4);
            image4.setVisibility(View.VISIBLE);
            if (paths.get(index).contains("attachment"))
                image4.setImagePath(paths.get(index) + "@200w_1l_2o");
            else
                image4.setImageBitmap(BitmapCache.getInstance().getBitmap(paths.get(index)));
            File file4 = new File(paths.get(index));
            image4.setOnClickListener(new ImagePreviewClickListener(this, file4));

            if (paths.get(index).length() > 0)
            {
                ImageView text4 = (ImageView) row.findViewById(R.id.tv4);
                text4.setVisibility(View.VISIBLE);
                text4.setClickable(true);
                text4.setOnClickListener(new RefundingPhotoRemoveListener4(this, index));
            }
            else
                ((ImageView) row.findViewById(R.id.tv4)).setVisibility(View.INVISIBLE);
            index++;
        }
    }

    /**
     * Uploads photos one at a time. It takes the head of remainingPhotos, which mutates that list,
     * and then does one of two things. For an existing file, it starts an upload and hands both
     * lists and done to a RefundUploadListener. For a path with no file on disk, it keeps the path
     * unchanged and recurses at once. done receives success and uploadedPhotos when success is
     * false or the list is empty. Example: [a.jpg (exists), b.jpg (missing)] adds
     * order/<uuid>.<extension>, then b.jpg.
     */
    public void uploadPhotos(boolean success, List<String> remainingPhotos, List<String> uploadedPhotos, PhotoUploadCallback done)
    {
        //标识是否上传失败的
        if (success && remainingPhotos != null && remainingPhotos.size() != 0)
        {
            //取出第一张图片
            final String first = (String) remainingPhotos.get(0);
            //将第一张图片从remainingPhotos去除
            remainingPhotos.remove(0);
            File file = new File(first);
            //判断文件是否存在
            if (file.exists())
            {
                //获取文件扩展名
                String extension = UploadManager.getInstance().getFileExtension(first);
                //创建需要上传到服务器的名字
                String uploadPath = String.format("order/%s.%s", new Object[] {
                    UUID.randomUUID().toString(), extension
                });
                // The server name is recorded before the upload is started.
                uploadedPhotos.add(uploadPath);
                UploadManager.getInstance().uploadImage(first, uploadPath, new RefundUploadListener(this, remainingPhotos, uploadedPhotos, done));
                return;
            } else
            {
                // A missing file is kept as-is and the next path is tried immediately, with
                // success passed as true.
                uploadedPhotos.add(first);
                uploadPhotos(true, remainingPhotos, uploadedPhotos, done);
                return;
            }
        } else
        {
            // Reached at the end of the chain, on an empty or null list, or as soon as a false
            // success arrives; any entries still in remainingPhotos are left unprocessed.
            done.onUploaded(success, uploadedPhotos);
            return;
        }
    }


    /**
     * Drops one path by index and redraws the grid. The guard skips a negative index or an empty
     * list; the index must also be below photoPaths.size().
     */
    final void removePhoto(int i)
    {
        if (photoPaths != null && photoPaths.size() > 0 && i >= 0)
        {
            photoPaths.remove(i);
            showPhotos((LinearLayout) findViewById(R.id.image_view), photoPaths);
        }
    }

    /**
     * Only the Order_ProcessOrder class name yields a request, built with action 7 for orderId and
     * the remark text; any other key returns null.
     */
    public BaseRequest taskWorking(String as[])
    {
        Order_ProcessOrder order_processorder = null;
        if (as[0].equals(Order_ProcessOrder.class.getName()))
        {
            order_processorder = new Order_ProcessOrder(7, orderId);
            order_processorder.setRemarks(remarksEdit.getText().toString());
            // An optional second argument is forwarded as custom params; with a single argument,
            // no custom params are set.
            if (as.length > 1)
                order_processorder.setCustomParams(as[1]);
        }
        return order_processorder;
    }

    /**
     * Always closes the progress dialog first, then reacts only to Order_ProcessOrder results.
     */
    public void taskComplete(BaseRequest baserequest, String as[])
    {
        removeProgressDlg();
        if (baserequest != null && as[0].equals(Order_ProcessOrder.class.getName()))
        {
            // This local flag shadows the field of the same name.
            boolean flag = false;
            String errCodeString = "\u64CD\u4F5C\u5931\u8D25,\u8BF7\u91CD\u8BD5";
            Api_ORDER_UpdateOrderResData resData = (Api_ORDER_UpdateOrderResData) baserequest.getResponse();
            // resultCode 0 means success. Any other code replaces the default failure text with
            // resultMsg. Data without a response keeps the default text.
            if (resData != null && resData.response != null && resData.response.resultCode == 0)
                flag = true;
            else
            if (resData != null && resData.response != null)
                errCodeString = resData.response.resultMsg;

            if (flag)
            {
                showToast("\u64CD\u4F5C\u5B8C\u6210");
                finish();
            } else
            if (resData == null) {
                if (!CommonUtils.isEmpty(baserequest.getReturnMessage()))
                    showToast(baserequest.getReturnMessage());
            } else {
                showToast(errCodeString);
            }
        }
    }

    EditText remarksEdit;
    EditText priceEdit;
    LinearLayout photoLayout;
    View uploadButton;
    private final int flag ;
    private final int cameraRequestCode ;
    private String selectedPhotoPath;
    long orderId;
    /**
     * Ordered list of photo paths. Its indices are what the remove listeners pass to removePhoto.
     */
    ArrayList<String> photoPaths;
    /**
     * Static, so it is shared by all instances; onActivityResult reads it for request code 2 and
     * treats null as no photo.
     */
    static String cameraPhotoName;
}
