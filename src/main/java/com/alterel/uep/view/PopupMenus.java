/*
 * Builds and shows PopupWindow-based menus and cards: bottom action sheets, small menus placed
 * near an anchor view, a share sheet, a full-screen call prompt and a group QR-code card. The
 * builders inflate a layout, bind an adapter or views, and attach small listener classes that
 * dismiss the window and report the choice. They then set size, background, outside-touch and
 * focus before showAtLocation and update. The two internal builders accept String labels or
 * TypedPayload items, and labels win when both are given. getStatusBarHeight and measureListHeight
 * supply offsets for the anchor-relative variants.
 */
package com.alterel.uep.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alterel.uep.adapter.PopupMenuAdapter;
import com.alterel.uep.adapter.PopupSimpleAdapter;
import com.alterel.uep.bean.TypedPayload;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class PopupMenus {

    /**
     * Bottom action sheet of string labels. Tapping a row dismisses and reports its index through
     * MenuItemClickListener, while the cancel row gets PopupDismissClickListener with the same
     * listener.
     */
    public static void showListMenu(Activity activity, String[] labels, ActionSheetListener listener) {
        PopupWindow window = new PopupWindow(activity);

        View root = activity.getLayoutInflater().inflate(R.layout.popupmenuview, null);

        ListView listView = (ListView)root.findViewById(R.id.plistview);
        PopupSimpleAdapter adapter = new PopupSimpleAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MenuItemClickListener(window, listener));

        View labelView = root.findViewById(R.id.cancel_textView_ly);
        labelView.setOnClickListener(new PopupDismissClickListener(window, listener));

        adapter.setLabels(labels);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The empty background drawable goes with outside-touch and focus: PopupWindow needs a
        // non-null background for outside taps and the back key to dismiss it on older platform
        // versions.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        // Gravity.BOTTOM with zero offsets pins the full-width, content-high sheet to the bottom
        // of the screen.
        window.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
        window.update();
    }

    /**
     * Same bottom sheet for an ActionSheetListener2; it passes null payloads, so showMenuWithList
     * feeds the adapter from labels.
     */
    public static void showStringMenu(Activity activity, String[] labels, ActionSheetListener2 listener) {
        showMenuWithList(activity, labels, null, listener);
    }

    /**
     * Shared bottom-sheet builder. Row taps go to PopupListItemClickListener, which is handed both
     * labels and payloads; the cancel row gets PopupCloseClickListener.
     */
    private static void showMenuWithList(Activity activity, String[] labels, List<TypedPayload> payloads, ActionSheetListener2 listener) {
        PopupWindow window = new PopupWindow(activity);

        View root = activity.getLayoutInflater().inflate(R.layout.popupmenuview, null);

        ListView listView = (ListView)root.findViewById(R.id.plistview);
        PopupSimpleAdapter adapter = new PopupSimpleAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PopupListItemClickListener(window, labels, listener, payloads));

        View labelView = root.findViewById(R.id.cancel_textView_ly);
        labelView.setOnClickListener(new PopupCloseClickListener(window, listener));

        // Labels take precedence: payloads are shown only when labels is null, and a call with
        // both null hands null to setItems.
        if (labels != null) {
            adapter.setLabels(labels);
        } else {
            adapter.setItems(payloads);
        }
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        window.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
        window.update();
    }

    /**
     * Small 150dp-wide menu of labels shown with PopupMenuAdapter; PopupItemClickListener receives
     * the window, listener and labels.
     */
    public static void showPublicMenuAnchored(Activity activity, View anchor, String[] labels, ActionSheetListener3 listener) {
        PopupWindow window = new PopupWindow(activity);

        View root = activity.getLayoutInflater().inflate(R.layout.popuppublicmenuview, null);

        ListView listView = (ListView)root.findViewById(R.id.plistview);
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PopupItemClickListener(window, listener, labels));

        adapter.setLabels(labels);
        // The anchor's width and height, not its screen position, become the x and y offsets
        // below.
        int offsetX = anchor.getWidth();
        int offsetY = anchor.getHeight();
        window.setWidth(CacheDateUtils.dpToPx(activity, 150.0F));
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // With NO_GRAVITY, x and y are measured from the top-left: x = anchor width minus the
        // list's current width, y = status-bar height plus anchor height. For a 200x120px anchor,
        // list width 0 and no status-bar offset, the menu appears at (200, 120).
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX - listView.getWidth(), getStatusBarHeight(activity) + offsetY);
        window.update();
    }

    /**
     * Right-aligned 150dp menu of labels just below the anchor, with an optional row text colour
     * (0 keeps the adapter's default).
     */
    public static void showPublicMenuAtScreen(Activity activity, View anchor, String[] labels, ActionSheetListener3 listener, int textColor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int offsetX = anchor.getWidth();
        int offsetY = anchor.getHeight();

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, used to align the popup's right edge with the screen edge.
        int x = wm.getDefaultDisplay().getWidth();

        int[] location2 = new int[2];
        // x places the popup's right edge on the screen's right edge: a 1080px screen with 150dp
        // at 450px gives x = 630. y is the anchor's screen top plus its height, which is its
        // bottom edge.
        location2[0] = x - CacheDateUtils.dpToPx(activity, 150.0F);
        location2[1] = location[1] + offsetY;
        // Width 150 matches the dp used for x. Gravity 0 equals Gravity.NO_GRAVITY, so location2
        // is used as absolute offsets. Background 0 keeps the layout's own.
        showPublicMenuInternal(activity, anchor, labels, null, listener, 150, 0, textColor, 0, location2);
    }

    /**
     * Same placement as showPublicMenuAtScreen, but rows come from TypedPayload items; labels go
     * in as null so the builder calls setItems.
     */
    public static void showPublicListMenu(Activity activity, View anchor, List<TypedPayload> payloads, ActionSheetListener3 listener, int textColor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int offsetX = anchor.getWidth();
        int offsetY = anchor.getHeight();

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int x = wm.getDefaultDisplay().getWidth();

        int[] location2 = new int[2];
        location2[0] = x - CacheDateUtils.dpToPx(activity, 150.0F);
        location2[1] = location[1] + offsetY;
        showPublicMenuInternal(activity, anchor, null, payloads, listener, 150, 0, textColor, 0, location2);
    }

    /**
     * Common builder for the public menus. width is in dp, and 0 falls back to 150. Gravity.BOTTOM
     * pins the popup to the bottom and ignores location. Any other gravity uses location[0] and
     * location[1] as offsets, so location must then be non-null. textColor and backgroundColor of
     * 0 leave the adapter and layout defaults.
     */
    private static void showPublicMenuInternal(Activity activity, View anchor, String[] labels, List<TypedPayload> payloads, ActionSheetListener3 listener, int width, int gravity, int textColor, int backgroundColor, int[] location) {
        PopupWindow window = new PopupWindow(activity);
        View root = activity.getLayoutInflater().inflate(R.layout.popuppublicmenuview, null);
        View view = root.findViewById(R.id.popup_view);
        if (backgroundColor != 0) {
            // A nonzero backgroundColor is applied as a drawable resource id on popup_view, not as
            // a colour value.
            view.setBackgroundResource(backgroundColor);
        }
        ListView listView = (ListView) root.findViewById(R.id.plistview);
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity);
        if (textColor != 0) {
            adapter.setTextColor(textColor);
        }
        listView.setAdapter(adapter);
        // PublicListItemClickListener gets both sources; exactly one of labels or payloads is
        // non-null from the public callers.
        listView.setOnItemClickListener(new PublicListItemClickListener(window, labels, listener, payloads));
        if (labels != null) {
            adapter.setLabels(labels);
        } else {
            adapter.setItems(payloads);
        }
        window.setWidth(CacheDateUtils.dpToPx(activity, width == 0 ? 150 : width));
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        if (gravity == Gravity.BOTTOM) {
            window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            window.showAtLocation(anchor, gravity, location[0], location[1]);
        }
        window.update();
    }

    /**
     * Menu exactly as wide as the anchor, placed so its bottom edge sits 1dp above the anchor's
     * top edge.
     */
    public static void showPublicMenuBelow(Activity activity, View anchor, String[] labels, ActionSheetListener3 listener) {
        PopupWindow window = new PopupWindow(activity);

        View root = activity.getLayoutInflater().inflate(R.layout.popuppublicmenuview, null);

        ListView listView = (ListView)root.findViewById(R.id.plistview);
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PopupItemClickListener(window, listener, labels));

        adapter.setLabels(labels);
        int offsetX = anchor.getWidth();
        int offsetY = anchor.getHeight();
        window.setWidth(offsetX);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];
        int margin = CacheDateUtils.dpToPx(activity, 1.0F);
        // Example: an anchor top at y=800, three rows measured at 120px each, and a 1dp margin of
        // 3px give y = 800 - 360 - 3 = 437. Only row heights are summed, so dividers and list
        // padding are not in the offset.
        y = y - measureListHeight(listView) - margin;
        // x is the anchor's left edge, so the menu lines up with the anchor horizontally.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        window.update();
    }

    /**
     * Status-bar height added to y offsets. Before KITKAT it reads the system "status_bar_height"
     * dimen. From KITKAT on, or when that resource id is not found, it returns 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        // 状态栏高度
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * Sums the height of every adapter row by building a fresh view per position with getView(i,
     * null, listView) and measuring it unconstrained in both directions. A null or empty adapter
     * gives 0. Each call inflates one view per row, so cost grows with the item count.
     */
    public static int measureListHeight(ListView listView) {
        int height = 0;
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i=0; i<count; i++) {
                View view = adapter.getView(i, null, listView);
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height += view.getMeasuredHeight();
            }
        }
        return height;
    }

    /**
     * Share sheet with two to four buttons. items must be non-null because its length is read
     * below, and the first two buttons' listeners read items[0] and items[1].
     */
    public static void showShareMenu(Activity activity, String[] items, ActionSheetListener2 listener, String shareInfo) {
        PopupWindow window = new PopupWindow(activity);

        View root = activity.getLayoutInflater().inflate(R.layout.popup_share_view, null);
        // A tap on the sheet's root outside the buttons dismisses it.
        root.setOnClickListener(new CallPopupDismissListener(window));
        Button cancelButton = (Button) root.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new PopupCloseClickListener(window, listener));
        Button button1 = (Button) root.findViewById(R.id.button1);
        button1.setOnClickListener(new ShareButton1Listener(window, listener, items));

        Button button2 = (Button) root.findViewById(R.id.button2);
        button2.setOnClickListener(new ShareButton2Listener(window, listener, items));
        // Buttons 3 and 4 are made visible and wired only when enough items exist; with three
        // items button3 appears and button4 keeps the layout's visibility.
        if (items.length >= 3) {
            Button button3 = (Button) root.findViewById(R.id.button3);
            button3.setVisibility(View.VISIBLE);
            button3.setOnClickListener(new ShareButton3Listener(window, listener, items));
        }

        if (items.length >= 4) {
            Button button4 = (Button) root.findViewById(R.id.button4);
            button4.setVisibility(View.VISIBLE);
            button4.setOnClickListener(new ShareButton4Listener(window, listener, items));
        }

        TextView tv = (TextView) root.findViewById(R.id.share_textview);
        // When CommonUtils.isEmpty reports shareInfo empty, the caption is cleared instead of
        // showing it.
        if (CommonUtils.isEmpty(shareInfo)) {
            tv.setText("");
        } else {
            tv.setText(shareInfo);
        }

        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        window.showAtLocation(cancelButton, Gravity.BOTTOM, 0, 0);
        window.update();
    }

    /**
     * Full-screen call prompt. A tap anywhere on its root dismisses it, and the window is returned
     * so the caller can also dismiss it.
     */
    public static PopupWindow showCallPopup(Activity activity) {
        PopupWindow window = new PopupWindow(activity);

        View root = activity.getLayoutInflater().inflate(R.layout.show_call_popup, null);
        root.setOnClickListener(new CallPopupDismissListener(window));

        // imageView is used only as the parent view for showAtLocation.
        ImageView imageView = (ImageView) root.findViewById(R.id.imageView1);

        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        window.showAtLocation(imageView, Gravity.CENTER, 0, 0);
        window.update();
        return window;
    }

    /**
     * Full-screen card for a friend group showing head image, name, member count and QR code;
     * entity must be non-null since its fields are read directly.
     */
    public static PopupWindow showCooperationPopup(Activity activity, Api_FRIEND_FriendGroupBaseEntity entity, CooperationCallback cb) {
        PopupWindow window = new PopupWindow(activity);

        View root = activity.getLayoutInflater().inflate(R.layout.show_cooperation_popup, null);
        root.setOnClickListener(new CooperationPopupDismissListener(window));
        Button closeButton = (Button) root.findViewById(R.id.qrcode_close);
        closeButton.setOnClickListener(new CooperationCloseListener(window));

        RoundImageView headImage = (RoundImageView) root.findViewById(R.id.head);
        // The head image is loaded only for a non-empty groupHead; otherwise the RoundImageView
        // keeps what the layout gives it.
        if (!CommonUtils.isEmpty(entity.groupHead)) {
            headImage.loadImage(entity.groupHead);
        }

        TextView nameView = (TextView) root.findViewById(R.id.name);
        nameView.setText(entity.groupName);

        TextView countView = (TextView) root.findViewById(R.id.member_count);
        // Member count text is totalNumber followed by "人", so 12 becomes "12人".
        countView.setText(String.valueOf(entity.totalNumber) + "人");

        DelayedImageView qrCode = (DelayedImageView) root.findViewById(R.id.qrcode);
        // The QR view gets groupQrCode as its key, and SaveQrCodeClickListener later caches the
        // image under the same key.
        qrCode.setImageKey(entity.groupQrCode);

        TextView saveView = (TextView) root.findViewById(R.id.applycardbtn2);
        saveView.setOnClickListener(new SaveQrCodeClickListener(qrCode, entity, activity));

        TextView closeViewX = (TextView) root.findViewById(R.id.applycardbtn3);
        // applycardbtn3 hands the caller's CooperationCallback and the window to
        // PopupViewClickListener.
        closeViewX.setOnClickListener(new PopupViewClickListener(cb, window));

        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setContentView(root);
        // Shown centered, using its own root as the parent view.
        window.showAtLocation(root, Gravity.CENTER, 0, 0);
        window.update();
        return window;
    }

}
