/*
 * Feeds an expandable list with sessions split into three fixed groups: pinned sessions, the rest,
 * and a menu group holding one sentinel item (id -1) drawn as a load-more row. loadSessions
 * rebuilds the groups from a session list, filtered by type and sorted newest first, then notifies
 * the list; getChildView binds each row and resolves its icon. With loadImages on, icons come from
 * the disk cache or are refreshed in the background through the icon tasks, deduplicated by
 * iconLoading. With it off, getChildView records per-cell state in view tags that loadHeaderIcon
 * later reads to load icons one cell at a time.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionExpandableAdapter extends BaseExpandableListAdapter {
    public static String TAG = "SessionExpandableAdapter";

    Activity activity;

    /**
     * Receives the menu text view when the load-more row is tapped; while null, taps do nothing.
     */
    public OnLoadMoreClickListener listener;
    /**
     * Chooses the load-more row's text: 0 shows the load-all string, any other value the load-new
     * string.
     */
    public int mode = 0;
    /**
     * When true, getChildView resolves icons while binding; when false it only sets placeholders
     * and view tags, leaving cached avatars to loadHeaderIcon.
     */
    private boolean loadImages = true;

    /**
     * groupArray is already allocated here because field initializers run before the constructor
     * body, even though the field is declared at the end of the class; filling all three slots
     * keeps clearGroups from dereferencing null.
     */
    public SessionExpandableAdapter(Activity activity) {
        this.activity = activity;
        groupArray[0] = new SessionGroup(this, "top");
        groupArray[1] = new SessionGroup(this, "其他");
        groupArray[2] = new SessionGroup(this, "menu");
    }

    public void setLoadImages(boolean loadImages) {
        this.loadImages = loadImages;
    }

    /**
     * Avatar or icon keys, without the size suffix, whose background refresh has been submitted.
     * Nothing in this class removes entries, so each key triggers at most one task for the
     * adapter's lifetime.
     */
    Map<String, String> iconLoading = new HashMap<String, String>();

    private Gson gson = new Gson();
    /**
     * Last filter passed to loadSessions; getChildView reads it again when setting the name text.
     */
    private int filterType = 0;

    /**
     * Rebuilds all three groups and notifies the list. filterType 0 keeps every type except 2,
     * setting type 6 aside; 2 keeps only type 2; 10 keeps only type 10; -1 keeps everything; any
     * other value leaves both session groups empty. Kept sessions with showTop 1 go to the pinned
     * group. Example, filterType 0 with A (type 0, showTop 1), B (type 2), C (type 6), D (type 10,
     * showTop 0): pinned gets A and C, other gets D, B is dropped.
     */
    public void loadSessions(List<SessionInfo> list, int filterType) {

        // Must run before groups is refilled; otherwise three more groups would be appended after
        // the previous three.
        clearGroups();
        this.filterType = filterType;
        // With no sessions the list still gets three groups, pinned and other empty, so the
        // load-more row stays reachable.
        if (list == null || list.size() == 0) {
            groupArray[0] = new SessionGroup(this, "top");
            groupArray[1] = new SessionGroup(this, "其他");
            groupArray[2] = new SessionGroup(this, "menu");
            List<SessionInfo> top = new ArrayList<SessionInfo>();
            List<SessionInfo> other = new ArrayList<SessionInfo>();
            List<SessionInfo> menu = new ArrayList<SessionInfo>();
            menu.add(createLoadMoreItem());
            groupArray[0].items = top;
            groupArray[1].items = other;
            groupArray[2].items = menu;
            for (int i = 0; i < groupArray.length; i++) {
                groups.add(groupArray[i]);
            }
            notifyDataSetChanged();
            return;
        }

        List<SessionInfo> top = new ArrayList<SessionInfo>();
        List<SessionInfo> other = new ArrayList<SessionInfo>();
        List<SessionInfo> menu = new ArrayList<SessionInfo>();
        // The menu group always holds exactly one sentinel item, which getChildView recognises by
        // id -1.
        menu.add(createLoadMoreItem());


        SessionInfo secretary = null;
        if (filterType == 0) {
            for (SessionInfo s : list) {
                if(s.type == 6){
                    // the last secretary session is pinned to the top group
                    secretary = s;
                    continue;
                }
                if (s.type == 10) {
                    if (s.showTop == 1) {
                        top.add(s);
                    } else {
                        other.add(s);
                    }
                    continue;
                }
                if (s.type == 2 || s.type == 6 || s.type == 10) {
                    continue;
                }
                if (s.showTop == 1) {
                    top.add(s);
                } else {
                    other.add(s);
                }
            }
        } else if (filterType == 2) {
            for (SessionInfo s : list) {
                if (s.type == 2) {
                    if (s.showTop == 1) {
                        top.add(s);
                    } else {
                        other.add(s);
                    }
                }
            }
        } else if (filterType == 10) {
            for (SessionInfo s : list) {
                if (s.type == 10) {
                    if (s.showTop == 1) {
                        top.add(s);
                    } else {
                        other.add(s);
                    }
                }
            }
        } else if (filterType == -1) {
            for (SessionInfo s : list) {
                if (s.showTop == 1) {
                    top.add(s);
                } else {
                    other.add(s);
                }
            }
        }
        // Added after the loop, so sortByTime then places it among the pinned sessions by its
        // message time rather than keeping it first; it is only ever set under filterType 0.
        if (secretary != null) {
            top.add(secretary);
        }

        // The menu group is left unsorted since it only holds the sentinel.
        sortByTime(top);
        sortByTime(other);

        groupArray[0].items = top;
        groupArray[1].items = other;
        groupArray[2].items = menu;
        // Appended in slot order, so groups positions 0, 1, 2 match groupArray; getGroupView
        // relies on position 1 being the other group.
        for (int i = 0; i < groupArray.length; i++) {
            groups.add(groupArray[i]);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnLoadMoreClickListener listener) {
        this.listener = listener;
    }

    /**
     * A bare SessionInfo with id -1, the marker getChildView uses to draw the load-more row
     * instead of a session.
     */
    public SessionInfo createLoadMoreItem() {
        SessionInfo info = new SessionInfo();
        info.id = -1l;
        return info;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Empties each group's current list in place and drops the groups from the list view; after
     * this call alone the adapter reports no groups until loadSessions runs.
     */
    public void clearGroups() {
        groups.clear();
        groupArray[0].items.clear();
        groupArray[1].items.clear();
        groupArray[2].items.clear();
    }

    /**
     * Reads through groups, not groupArray, so it fails with an index error when groups is empty
     * or a position is out of range.
     */
    public SessionInfo getChildItem(int groupPosition, int childPosition) {
            return groups.get(groupPosition).items.get(childPosition);
    }

    /**
     * Returns null; callers wanting the bound item use getChildItem.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Binds one row. A new cell is inflated once and its child views cached in a SessionViewHolder
     * kept in the view's tag; recycled cells reuse that holder, so each visibility, text and image
     * below must be set again on every bind. Besides the visible fields, the icon view's tag and
     * the header name view's tag carry state that loadHeaderIcon reads.
     */
    @Override
    public View getChildView(int index, int childPosition, boolean isLast, View view, ViewGroup parent) {
        SessionViewHolder holder = null;
        if (view == null) {
            holder = new SessionViewHolder();
            view = activity.getLayoutInflater().inflate(R.layout.cell_session, null);
            holder.itemView = view.findViewById(R.id.session_item);
            holder.menuView = view.findViewById(R.id.session_menu);
            holder.menuText = (TextView) view.findViewById(R.id.menu_text);
            holder.tipIcon = (RoundImageView) view.findViewById(R.id.session_list_tip);
            holder.icon = (RoundImageView) view.findViewById(R.id.session_icon);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            holder.lastMsgText = (TextView) view.findViewById(R.id.last_msg);
            holder.modTimeText = (TextView) view.findViewById(R.id.mod_time);
            holder.headerNameText = (TextView) view.findViewById(R.id.header_name);
            holder.sessionTypeText = (TextView) view.findViewById(R.id.session_type);
            view.setTag(holder);
        } else {
            holder = (SessionViewHolder) view.getTag();
        }
        SessionInfo info = groups.get(index).items.get(childPosition);
        // Sentinel row from createLoadMoreItem: the session layout is hidden and the menu layout
        // shown.
        if (info.id == -1) {
            holder.itemView.setVisibility(View.GONE);
            holder.menuView.setVisibility(View.VISIBLE);
            if (mode == 0) {
                holder.menuText.setText(R.string.load_all);
            } else {
                holder.menuText.setText(R.string.load_new);
            }
            // A fresh listener per bind targets this holder's menu text; the adapter's listener
            // field is read at click time, so a later setListener still takes effect.
            holder.menuView.setOnClickListener(new LoadMoreClickListener(this, holder));
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.menuView.setVisibility(View.GONE);
            // Hidden first so a recycled row does not keep the previous session's unread marker.
            holder.tipIcon.setVisibility(View.GONE);
            if (SessionManager.getInstance().hasUnreadSessionMessage(info.id)) {
                holder.tipIcon.setVisibility(View.VISIBLE);
            }
            // Cleared because only some branches below write initials; a recycled row would
            // otherwise show another session's letters.
            holder.headerNameText.setText("");
            holder.icon.setBackgroundColor(0xffffffff);
            if(loadImages){
                // Type 2 without an avatar draws a local head picture picked by relatedPatientId
                // plus initials from groupDesc: the group's creator sees the last two characters,
                // anyone else the first. Example with groupDesc "ABCD": creator gets "CD", others
                // "A"; a groupDesc shorter than two characters leaves shortName null.
                if(info.type == 2){
                    if (CommonUtils.isEmpty(info.groupAvatar)) {

                        holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(info.relatedPatientId));
                        String shortName = null;
                        // Any exception while reading the doctor entity leaves shortName as
                        // assigned so far, null if nothing was assigned.
                        try {
                            if (MainApplication.getInstance().getDoctorEntity() != null) {
                                // Compares the session's creator with the logged-in doctor's
                                // database id.
                                if (info.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                                    if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                        shortName = info.groupDesc.substring(info.groupDesc.length() - 2, info.groupDesc.length());
                                    }
                                } else {
                                    if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                        shortName = info.groupDesc.substring(0, 1);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                        holder.headerNameText.setText(CacheDateUtils.lastTwoChars(shortName));
                    } else {
                        // The cache check uses the suffixed key while iconLoading uses the bare
                        // avatar, so one refresh task per avatar is submitted however many rows
                        // show it; loadImage is called on both paths.
                        if (!isIconCached(info.groupAvatar + "@200w_1l_2o")) {
                            if (!iconLoading.containsKey(info.groupAvatar)) {
                                Task.call(new UserIconLoadTask(this,info), Task.BACKGROUND_EXECUTOR);
                                iconLoading.put(info.groupAvatar, info.groupAvatar);
                            }
                            holder.icon.setDefaultResourceId(R.drawable.usericon);
                            holder.icon.loadImage(info.groupAvatar + "@200w_1l_2o");
                        } else {
                            holder.icon.setDefaultResourceId(R.drawable.usericon);
                            holder.icon.loadImage(info.groupAvatar + "@200w_1l_2o");
                        }
                    }
                }else if(info.type == 6){
                    holder.icon.setImageResource(R.drawable.secretary);
                }else if (info.type == 10) {
                    // Type 10 sessions take their image key from getIcon rather than groupAvatar.
                    DebugLogCat.LogDbg(TAG,"public number icon:"+info.getIcon());
                    String iconKey = info.getIcon();
                    if (CommonUtils.isEmpty(iconKey)) {
                        holder.icon.setImageResource(R.drawable.public_number_icon);
                    } else {

                        // Uncached: the public number placeholder is shown and a
                        // PublicIconLoadTask submitted once per key, without calling loadImage as
                        // the cached path does.
                        if (!isIconCached(iconKey + "@200w_1l_2o")) {

                            if (!iconLoading.containsKey(iconKey)) {
                                Task.call(new PublicIconLoadTask(this,info), Task.BACKGROUND_EXECUTOR);
                                DebugLogCat.LogDbg(TAG,"强制更新图片");
                                iconLoading.put(iconKey, iconKey);
                            }

                            holder.icon.setImageResource(R.drawable.public_number_icon);
                        } else {
                            holder.icon.setDefaultResourceId(R.drawable.public_number_icon);
                            holder.icon.loadImage(iconKey + "@200w_1l_2o");
                        }

                    }
                }else{

                    if ( !CommonUtils.isEmpty(info.groupAvatar)) {


                        // If the avatar is not cached, the default icon is shown in its place.
                        if (!isIconCached(info.groupAvatar + "@200w_1l_2o")) {
                            DebugLogCat.LogDbg(TAG,"会话图标不存在："+info.id+","+info.groupAvatar);
                            holder.icon.setImageResource(R.drawable.usericon);
                            if (!iconLoading.containsKey(info.groupAvatar)) {
                                Task.call(new SessionIconLoadTask(this,info), Task.BACKGROUND_EXECUTOR);
                                iconLoading.put(info.groupAvatar, info.groupAvatar);
                            }
                        } else {
                            holder.icon.setDefaultResourceId(R.drawable.usericon);
                            holder.icon.loadImage(info.groupAvatar + "@200w_1l_2o");
                        }


                    } else {
                        // No avatar: the generic icon by default; type 0 replaces it with a head
                        // picture chosen by session id and the last two characters of groupDesc,
                        // e.g. "ABCD" gives "CD".
                        holder.icon.setImageResource(R.drawable.usericon);
                        if (info.type == 0) {
                            holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(info.id));
                            String shortName = null;
                            try {
                                if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                    shortName = info.groupDesc.substring(info.groupDesc.length() - 2, info.groupDesc.length());
                                }
                            } catch (Exception e) {

                            }
                            holder.headerNameText.setText(CacheDateUtils.lastTwoChars(shortName));
                        }
                    }
                }
            }else{
                // With loadImages off the icon view's tag drives the bind: loadHeaderIcon sets "1"
                // after loading a view, MarkIconLoadedTask sets "3", and any other value marks a
                // cell not yet resolved. Every branch here stores the session in the header name
                // view's tag for loadHeaderIcon.
                if (info.type == 6) {
                    holder.icon.setImageResource(R.drawable.secretary);
                    holder.headerNameText.setTag(info);
                } else {
                    // Tag "1": the avatar is loaded directly, or with no avatar a local picture is
                    // drawn according to type.
                    if ("1".equals(holder.icon.getTag())) {
                        if (!CommonUtils.isEmpty(info.groupAvatar)) {
                            holder.icon.loadImage(info.groupAvatar + "@200w_1l_2o");
                            holder.headerNameText.setTag(info);
                        } else {
                            if (info.type == 0) {
                                holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(info.id));
                                String shortName = null;
                                try {
                                    if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                        shortName = info.groupDesc.substring(info.groupDesc.length() - 2, info.groupDesc.length());
                                    }
                                } catch (Exception e) {

                                }
                                holder.headerNameText.setText(CacheDateUtils.lastTwoChars(shortName));
                            } else if (info.type == 2) {
                                holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(info.relatedPatientId));
                                String shortName = null;
                                try {
                                    if (MainApplication.getInstance().getDoctorEntity() != null) {
                                        if (info.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                                            if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                                shortName = info.groupDesc.substring(info.groupDesc.length() - 2, info.groupDesc.length());
                                            }
                                        } else {
                                            if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                                shortName = info.groupDesc.substring(0, 1);
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                holder.headerNameText.setText(CacheDateUtils.lastTwoChars(shortName));
                            }else if (info.type == 10) {
                                holder.icon.loadImage(info.groupAvatar + "@200w_1l_2o");
                                holder.headerNameText.setTag(info);
                            } else {
                                holder.icon.setImageResource(R.drawable.usericon);
                            }
                            holder.headerNameText.setTag(info);
                        }
                    } else if ("3".equals(holder.icon.getTag())) {
                        holder.icon.setImageResource(R.drawable.usericon);
                        holder.headerNameText.setTag(info);
                    } else {
                        // Unresolved cell with an avatar: placeholder now, and the suffixed key
                        // stored in the icon tag so loadHeaderIcon can load it from cache later.
                        if (!CommonUtils.isEmpty(info.groupAvatar)) {
                            holder.headerNameText.setTag(info);
                            holder.icon.setImageResource(R.drawable.usericon);
                            holder.icon.setTag(info.groupAvatar + "@200w_1l_2o");
                        } else {
                            // No avatar: tag "2" makes loadHeaderIcon skip this cell, and the
                            // local picture and initials are drawn here instead.
                            holder.icon.setTag("2");
                            holder.headerNameText.setTag(info);
                            if (info.type == 2) {
                                holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(info.relatedPatientId));
                                String shortName = null;
                                try {
                                    if (MainApplication.getInstance().getDoctorEntity() != null) {
                                        if (info.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                                            if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                                shortName = info.groupDesc.substring(info.groupDesc.length() - 2, info.groupDesc.length());
                                            }
                                        } else {
                                            if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                                shortName = info.groupDesc.substring(0, 1);
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                holder.headerNameText.setText(CacheDateUtils.lastTwoChars(shortName));
                            } else if (info.type == 0) {
                                holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(info.id));
                                String shortName = null;
                                try {
                                    if (info.groupDesc != null && info.groupDesc.length() >= 2) {
                                        shortName = info.groupDesc.substring(info.groupDesc.length() - 2, info.groupDesc.length());
                                    }
                                } catch (Exception e) {

                                }
                                holder.headerNameText.setText(CacheDateUtils.lastTwoChars(shortName));
                            } else if (info.type == 10) {
                                holder.icon.setImageResource(R.drawable.public_number_icon);
                            }
                        }
                    }

                }
            }

            // Hidden first for recycled rows, then shown only for types 6, 2, 0 and 10; a type 2
            // session not created by the current doctor gets the second label instead of the
            // first.
            holder.sessionTypeText.setVisibility(View.GONE);
            if(info.type == 6){
                holder.sessionTypeText.setText("客服");
                holder.sessionTypeText.setVisibility(View.VISIBLE);
            }else if (info.type == 2) {
                holder.sessionTypeText.setText("患者");
                holder.sessionTypeText.setVisibility(View.VISIBLE);
                if (MainApplication.getInstance().getDoctorEntity() != null) {
                    if (info.createUserId != MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                        holder.sessionTypeText.setText("协作组");
                    }
                }
            } else if (info.type == 0) {
                holder.sessionTypeText.setText("医生");
                holder.sessionTypeText.setVisibility(View.VISIBLE);
            } else if (info.type == 10) {
                holder.sessionTypeText.setText("公众号");
                holder.sessionTypeText.setVisibility(View.VISIBLE);
            }

            if (filterType == 0 && info.type == 10) {
                holder.nameText.setText(info.groupDesc);
            } else {
                holder.nameText.setText(info.groupDesc);
            }
            // The last message line is built from the stored summary, not from the message itself.
            holder.lastMsgText.setText(SessionManager.getInstance().getMessagePreview(info.lastMessageType, info.lastMessageContent));
            holder.modTimeText.setText(CacheDateUtils.formatSmartDate(info.lastMessageDate));
        }

        return view;

    }

    @Override
    public int getChildrenCount(int index) {
        // Returns 0 for any index while groups is empty, e.g. after clearGroups, instead of
        // indexing an empty list.
        return groups.size() == 0 ? 0 : groups.get(index).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int index, boolean isCollapsed, View view, ViewGroup parent) {
        // Reuses the inflated title cell; the title shows only above the other group (position 1)
        // and only when the pinned group has items, so it separates the two.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_sessiongrouptitle, null);
        }
        View titleView = view.findViewById(R.id.group_title);
        if (index == 1 && groupArray[0].items.size() > 0) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Both getChildId and getGroupId return 0, so the ids cannot identify items across
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Bubble sort in place, newest first: a larger lastMessageDate goes earlier. It is O(n^2) and
     * stable, so equal times keep their input order.
     */
    public void sortByTime(List<SessionInfo> sessions) {
        if (sessions != null && sessions.size() > 1) {
            for (int i = 0; i < sessions.size() - 1; i++) {
                for (int j = 1; j < sessions.size() - i; j++) {
                    // compareTo below 0 means the earlier element is older, so the pair swaps.
                    // Example with dates 5, 9, 7: the first pass gives 9, 5, 7 then 9, 7, 5; the
                    // second pass finds nothing to swap.
                    if (Long.valueOf(sessions.get(j - 1).lastMessageDate).compareTo(Long.valueOf(sessions.get(j).lastMessageDate)) < 0) {
                        SessionInfo info = sessions.get(j - 1);
                        sessions.set(j - 1, sessions.get(j));
                        sessions.set(j, info);
                    }
                }
            }
        }
    }

    /**
     * True only when a file named by FileNameUtil for this key exists in the image directory; an
     * empty key returns false without touching the disk.
     */
    public boolean isIconCached(String imageKey) {
        boolean ret = false;
        if (!CommonUtils.isEmpty(imageKey)) {
            String fileName = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(imageKey);
            File f = new File(fileName);
            if (f.exists()) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Resolves one cell's icon after a bind with loadImages off. Cells whose icon is tagged "1",
     * "2" or "3" are skipped; otherwise the session comes from the header name view's tag. When
     * the suffixed avatar file is not cached, the placeholder is shown and MarkIconLoadedTask
     * runs, which tags the view "3". When cached, the icon tag set by getChildView is used as the
     * image key and the view is then tagged "1", so repeated calls for that cell do no work.
     */
    public void loadHeaderIcon(View cell) {

        RoundImageView icon = (RoundImageView) cell.findViewById(R.id.session_icon);
        TextView headerNameText = (TextView) cell.findViewById(R.id.header_name);
        if (icon != null) {
            if (!"1".equals(icon.getTag()) && !"2".equals(icon.getTag()) && !"3".equals(icon.getTag())) {
                SessionInfo info = (SessionInfo) headerNameText.getTag();
                if (info != null) {
                    if (!CacheDateUtils.hasCachedFile(info.groupAvatar + "@200w_1l_2o")) {
                        icon.setImageResource(R.drawable.usericon);
                        // Submitted without Task.BACKGROUND_EXECUTOR, unlike the tasks in
                        // getChildView, so it runs on Bolts' default executor for Task.call.
                        Task.call(new MarkIconLoadedTask(this,info,icon));
                    } else {
                        String imageKey = "";
                        if (icon.getTag() != null) {
                            imageKey = icon.getTag().toString();
                        }
                        icon.setDefaultResourceId(R.drawable.usericon);
                        icon.loadImage(imageKey);
                        icon.setTag("1");
                    }
                }
            }
        }
    }


    /**
     * Groups the list view sees; in this class it holds either none or the three groupArray
     * entries, in slot order.
     */
    public List<SessionGroup> groups = new ArrayList<SessionGroup>();
    /**
     * Fixed slots: 0 pinned sessions, 1 the rest, 2 the load-more menu; getGroupView reads slot 0
     * directly.
     */
    SessionGroup[] groupArray = new SessionGroup[3];
}
