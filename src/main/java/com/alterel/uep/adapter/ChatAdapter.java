/*
 * Holds the messages of one chat session and turns each into a list row whose layout depends on
 * the message type and on whether the logged-in doctor sent it. addMessage and addMessages are the
 * ways in: they drop ids already held, keep order notices only when they target this doctor, and
 * re-sort the list ascending by id before notifying the list view. getItemViewType and
 * inflateItemLayout apply the same type-and-sender table, so a recycled row always has the layout
 * getView expects. getView fills a MessageViewHolder on first inflation, caches it in the view
 * tag, then hands the message to a bind method per type. Sender, patient and order data that must
 * be fetched arrive later, either through Bolts tasks that run in the background and finish on the
 * UI thread or through service callbacks, and the message stored as a view tag lets a late result
 * tell whether the row still shows it.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alterel.uep.activity.FilePreviewActivity;
import com.alterel.uep.activity.WebViewActivity;
import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.FileHelper;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import bolts.Task;

public class ChatAdapter extends BaseAdapter{

	/**
	 * Built from the activity and used to inflate every row layout; the news cards in
	 * buildNewsView use the activity's own inflater instead.
	 */
	private LayoutInflater inflater;
	/**
	 * Set through setSession and read only by bindHeader, where it picks the avatar source for
	 * other senders: type 6 uses a fixed bundled image, and type 2 loads the related patient. When
	 * it is null, every other sender takes the doctor-fetch path.
	 */
	private Api_SESSION_Session session;

	/**
	 * The logged-in doctor, whose id is compared with each message's fromUserId to choose the sent
	 * or received variant. It stays null if the lookup in the constructor throws, and then every
	 * order notice (type 14) fails the target check and is dropped.
	 */
	Api_DOCTOR_DoctorBasicEntity doctor;
	/**
	 * When true, getView shows the checkbox on text (type 0) and image (type 1) rows and draws its
	 * state from selectedMessages; other row types never show it.
	 */
	boolean selectMode = false;
	Activity activity;

	/**
	 * Shared parser for the JSON kept in message content. Parsed into a raw Map, JSON numbers come
	 * back as Double, so ids and amounts are read through CommonUtils.toLong/toInt with a fallback
	 * instead of being cast.
	 */
	Gson gson = new Gson();
	SessionMessageCallback listener;
	/**
	 * Keyed by message id; getView only checks whether an id is present to choose the selected or
	 * unselected checkbox image.
	 */
	public Map<Long, Api_SESSION_SessionMessage> selectedMessages = new HashMap<>();
	/**
	 * Kept sorted ascending by id after every add, so a list position in getView is the message's
	 * rank by id.
	 */
	List<Api_SESSION_SessionMessage> messages = new ArrayList<>();

	/**
	 * Used as a set of ids already accepted into messages (key and value are the same id). An
	 * order notice rejected for another doctor is not recorded, so it is checked again if it
	 * arrives again.
	 */
	private Map<Long, Long> seenMessageIds = new HashMap<>();
	/**
	 * LinkedHashMap used as an insertion-ordered set. Entries are added on each call to
	 * getUniqueTextContents and never removed, so content from earlier calls stays in the result.
	 */
	private Map<String, String> uniqueTextContents = new LinkedHashMap<>();

	/**
	 * Needs an Activity rather than a plain Context because rows start activities and news cards
	 * use the activity's inflater.
	 */
	public ChatAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		try {
			// Any failure here is swallowed, leaving doctor null; the bind methods wrap their use
			// of doctor in try blocks that swallow the resulting exceptions.
			doctor = MainApplication.getInstance().getDoctorEntity().dbEntity;
		} catch (Exception e) {
		}

	}

	public void setListener(SessionMessageCallback listener) {
		this.listener = listener;
	}

	/**
	 * Returns the distinct content strings of type 1 messages, which inflateItemLayout renders as
	 * images, in first-seen order. For contents a, b, a the result is [a, b]; a later call still
	 * contains a and b even if those messages are gone.
	 */
	final String[] getUniqueTextContents() {
		if (messages != null && messages.size() > 0) {
			for (Api_SESSION_SessionMessage m : messages) {
				if (m.type == 1) {
					if (!uniqueTextContents.containsKey(m.content))
						uniqueTextContents.put(m.content, m.content);
				}
			}
		}
		// Copies the keys out in the map's insertion order; i ends equal to the array length.
		String[] array = new String[uniqueTextContents.size()];
		Iterator<String> iterator = uniqueTextContents.keySet().iterator();
		int i = 0;
		while (iterator.hasNext()) {
			String key = iterator.next();
			array[i] = key;
			i++;
		}

		return array;

	}

	/**
	 * Batch insert. Each accepted id is recorded before the next message is checked, so duplicates
	 * inside one batch are dropped as well as ids added earlier. The list is sorted and the view
	 * notified once for the whole batch, not per message.
	 */
	public synchronized void addMessages(List<Api_SESSION_SessionMessage> messages) {
		if (messages != null) {
			for (Api_SESSION_SessionMessage msg : messages) {
				// A message whose id was already accepted is skipped whatever its type, so
				// re-delivered pages are harmless.
				if (seenMessageIds.containsKey(msg.id))
					continue;
				if (msg.type == 14) {// 订单通知
					// 只显示发给当前医生的订单通知
					Map map = gson.fromJson(msg.content, Map.class);
					if (map != null) {
						long targetUserId = CommonUtils.toLong(map.get("targetUserId"), 0);
						if (doctor != null && doctor.id == targetUserId) {// 一样
							seenMessageIds.put(msg.id, msg.id);
							this.messages.add(msg);
						}
					}

				} else {
					seenMessageIds.put(msg.id, msg.id);
					this.messages.add(msg);
				}

			}
			// Sorting has to happen before notifyDataSetChanged, because the list view re-reads
			// rows by position straight afterwards.
			sortMessagesById(this.messages);
			notifyDataSetChanged();
		}
	}
	/**
	 * True once any message other than a type 10 system notice came from the doctor. A withdrawn
	 * message is rewritten to type 10 by addMessage or getView, so after that it no longer counts.
	 */
	public boolean hasSentMessage(){
		if(this.messages!=null){
			for(Api_SESSION_SessionMessage msg:this.messages){
				if(msg.type==10){
					continue;
				}else if(doctor.id==msg.fromUserId){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Does not refresh the list; checkboxes change only when getView next runs, so callers need to
	 * trigger a redraw.
	 */
	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	public boolean isSelectMode() {
		return selectMode;
	}

	/**
	 * Affects only rows bound after the call, since bindHeader reads the session at bind time.
	 */
	public void setSession(Api_SESSION_Session session) {
		this.session = session;
	}

	/**
	 * Single insert with one extra rule for type 13 withdrawal notices: their content is the id of
	 * the withdrawn message, and if that message is held it is rewritten in place as a type 10
	 * notice reading "<sender nick>已撤销消息". The notice itself is then added too and renders as a
	 * system row.
	 */
	public synchronized void addMessage(Api_SESSION_SessionMessage msg) {
		if (msg != null) {
			if (msg.type == 13) {
				if (seenMessageIds.containsKey(msg.id))
					return;
				// The target id is checked against the seen set before the list is scanned, so a
				// notice for a message not yet loaded costs no scan here; getView repeats the
				// rewrite when the notice row is drawn.
				if (seenMessageIds.containsKey(CommonUtils.toLong(msg.content, 0))) {
					long mid = CommonUtils.toLong(msg.content, 0);
					for (Api_SESSION_SessionMessage m : messages) {
						if (mid == m.id) {
							// Changing the type also changes the row's view type to 0 on the next
							// getView, so it is drawn as a centred system line instead of a
							// bubble.
							m.type = 10;
							m.content = m.fromNick + "已撤销消息";
							break;
						}
					}
				}
				// The notice is kept even when its target was not found.
				seenMessageIds.put(msg.id, msg.id);
				this.messages.add(msg);

			} else if (msg.type == 14) {// 订单通知
				// 只显示发给当前医生的订单通知
				if (seenMessageIds.containsKey(msg.id))
					return;
				// Same target check as in addMessages: without a targetUserId equal to the
				// doctor's id the notice is neither recorded nor shown.
				Map map = gson.fromJson(msg.content, Map.class);
				if (map != null) {
					long targetUserId = CommonUtils.toLong(map.get("targetUserId"), 0);
					if (doctor != null && doctor.id == targetUserId) {// 一样
						seenMessageIds.put(msg.id, msg.id);
						this.messages.add(msg);
					}
				}

			} else {
				if (seenMessageIds.containsKey(msg.id))
					return;
				seenMessageIds.put(msg.id, msg.id);
				this.messages.add(msg);
			}

			// Sorted after every single insert so that a message arriving out of order still lands
			// in id order.
			sortMessagesById(this.messages);
			notifyDataSetChanged();
		}
	}

	/**
	 * Smallest id in the list, or 0 when the list is empty. With positive ids the first element is
	 * taken, then replaced by any smaller one; for ids 12, 7, 9 the result is 7. Because the list
	 * is kept sorted, this is the first element's id.
	 */
	public synchronized long getMinMessageId() {
		long rId = 0;
		if (messages == null)
			return rId;
		for (Api_SESSION_SessionMessage m : messages) {
			if (rId == 0) {
				rId = m.id;
			} else if (rId > m.id)
				rId = m.id;
		}
		return rId;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Maps message type and sender to a row view type. Sender-dependent types give one number for
	 * the doctor's own messages and another for the rest: for example, type 3 from the doctor
	 * gives 8, from anyone else 7. Types 10 and 13 share 0, and type 11 gives 13 whatever the
	 * sender. Unknown types, or an exception such as a null doctor, give -1, which AdapterView
	 * treats as a type to ignore, so such rows are not recycled.
	 */
	@Override
	public int getItemViewType(int pos) {
		Api_SESSION_SessionMessage message = messages.get(pos);

		try {
			if (message.type == 0) {
				return doctor.id == message.fromUserId ? 2 : 1;
			} else if (message.type == 1) {
				return doctor.id == message.fromUserId ? 4 : 3;
			} else if (message.type == 2) {
				return doctor.id == message.fromUserId ? 6 : 5;
			} else if (message.type == 3) {
				return doctor.id == message.fromUserId ? 8 : 7;
			} else if (message.type == 4) {
				return doctor.id == message.fromUserId ? 10 : 9;
			} else if (message.type == 10 || message.type == 13) {
				return 0;
			} else if (message.type == 11) {
				return 13;
			} else if (message.type == 12) {//公众号
				return doctor.id == message.fromUserId ? 12 : 11;
			} else if (message.type == 14) {
				return doctor.id == message.fromUserId ? 21 : 14;
			} else if (message.type == 15) {//问卷
				return doctor.id == message.fromUserId ? 16 : 15;
			} else if (message.type == 16) {//资料
				return doctor.id == message.fromUserId ? 18 : 17;
			} else if (message.type == 17) {//网页
				return doctor.id == message.fromUserId ? 20 : 19;
			} else if (message.type == 18) {//随访计划
				// Unlike most pairs, the doctor's own follow-up plan takes the lower number (24)
				// and others take 25; getView groups both values together, so the order makes no
				// difference there.
				return doctor.id == message.fromUserId ? 24 : 25;
			} else if (message.type == 19) {//某个人的名片
				return doctor.id == message.fromUserId ? 22 : 23;
			}

		} catch (Exception e) {
		}

		return -1;
	}

	/**
	 * Chooses the layout with the same type-and-sender branching as getItemViewType; both must
	 * change together, or a recycled view of one layout would be handed to a row expecting
	 * another. Unknown types fall back to the plain text layouts.
	 */
	private View inflateItemLayout(Api_SESSION_SessionMessage message, int position) {
		switch (message.type) {
		case 0:
			if (doctor.id == message.fromUserId) {
				return inflater.inflate(R.layout.cell_chat_sent_message, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_message, null);
			}

		case 1:
			if (doctor.id == message.fromUserId) {
				return inflater.inflate(R.layout.cell_chat_sent_image, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_image, null);
			}

		case 2:
			if (doctor.id == message.fromUserId) {
				return inflater.inflate(R.layout.cell_chat_sent_voice, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_voice, null);
			}
		case 3:
			if (doctor.id == message.fromUserId) {
				return inflater.inflate(R.layout.cell_chat_sent_patient, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_patient, null);
			}
		case 4:
			if (doctor.id == message.fromUserId) {
				return inflater.inflate(R.layout.cell_chat_sent_file, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_file, null);
			}
		case 10:
		case 13:
			return inflater.inflate(R.layout.cell_chat_system_message, null);
		case 11:
			return inflater.inflate(R.layout.cell_chat_system_news, null);
		case 12:
			if (doctor.id == message.fromUserId) {//我的会话
				return inflater.inflate(R.layout.cell_chat_sent_card, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_card, null);
			}
		case 14:
			if (doctor.id == message.fromUserId) {//我的会话
				return inflater.inflate(R.layout.cell_chat_sent_service, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_service, null);
			}
		case 15:
			if (doctor.id == message.fromUserId) {//我的会话
				return inflater.inflate(R.layout.cell_chat_sent_visit, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_visit, null);
			}
		case 16:
			if (doctor.id == message.fromUserId) {//我的会话
				return inflater.inflate(R.layout.cell_chat_sent_teach, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_teach, null);
			}
		case 17:
			if (doctor.id == message.fromUserId) {//我的会话
				return inflater.inflate(R.layout.cell_chat_sent_webpage, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_webpage, null);
			}
		case 18:
			if (doctor.id == message.fromUserId) {//我的会话
				return inflater.inflate(R.layout.cell_chat_sent_visit_plan, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_visit_plan, null);
			}
		case 19:
			if (doctor.id == message.fromUserId) {//我的会话
				return inflater.inflate(R.layout.cell_chat_sent_doctor, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_doctor, null);
			}
		default:
			if (doctor.id == message.fromUserId) {
				return inflater.inflate(R.layout.cell_chat_sent_message, null);
			} else {
				return inflater.inflate(R.layout.cell_chat_received_message, null);
			}
		}

	}

	@Override
	public int getViewTypeCount() {
		// Must be larger than the largest value getItemViewType returns (25); a new row type with
		// a higher number needs this raised.
		return 26;
	}

	/**
	 * A fresh row is inflated and its holder filled with the view ids that its view type's layout
	 * provides, then cached in the view tag. A recycled row reuses the cached holder, which is
	 * valid only because the list view recycles within the same view type. After that, checkbox
	 * state and content are rebound on every call, since a recycled row still holds the previous
	 * message's state.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Api_SESSION_SessionMessage message = messages.get(position);
		int type = getItemViewType(position);

		MessageViewHolder holder;
		if (convertView == null) {
			convertView = inflateItemLayout(message, position);
			holder = new MessageViewHolder();
			// 设置viewtype
			if (type == 2 || type == 1) {
				try {
					holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
					holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
					holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
					holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
					holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
					holder.mainText = (TextView) convertView.findViewById(R.id.message);
				} catch (Exception e) {
				}
			} else if (type == 4 || type == 3) {
				try {
					holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
					holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
					holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
					holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
					holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
					holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar1);
					holder.image = (DelayedImageView) convertView.findViewById(R.id.image);
				} catch (Exception e) {
				}
			} else if (type == 6 || type == 5) {
				try {
					holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
					holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
					holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
					holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
					holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
					holder.contentLayout = convertView.findViewById(R.id.voice_ly);
					holder.image = (DelayedImageView) convertView.findViewById(R.id.image);
					holder.mainText = (TextView) convertView.findViewById(R.id.textView1);
				} catch (Exception e) {
				}
			} else if (type == 8 || type == 7) {
				try {
					holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
					holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
					holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
					holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
					holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
					holder.roundImage = (RoundImageView) convertView.findViewById(R.id.image);
					holder.contentLayout = convertView.findViewById(R.id.layout_ly);
					holder.mainText = (TextView) convertView.findViewById(R.id.patient_name);
					holder.sexIcon = (ImageView) convertView.findViewById(R.id.patient_sex);
					holder.subText = (TextView) convertView.findViewById(R.id.head_text);
					holder.descText = (TextView) convertView.findViewById(R.id.patient_age);
				} catch (Exception e) {
				}
			} else if (type == 10 || type == 9) {
				try {
					holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
					holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
					holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
					holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
					holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
					holder.contentLayout = convertView.findViewById(R.id.layout_ly);
					holder.image = (DelayedImageView) convertView.findViewById(R.id.image);
					holder.mainText = (TextView) convertView.findViewById(R.id.file_name);
				} catch (Exception e) {
				}
			} else if (type == 0) {
				// System rows (types 10 and 13) have only a single line of text.
				holder.mainText = (TextView) convertView.findViewById(R.id.textView1);

			} else if (type == 13) {
				holder.container = (LinearLayout) convertView.findViewById(R.id.chat_news_view);

			} else if (type == 21 || type == 14) {
				holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
				holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
				holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
				// For order-notice rows the whole row is the content layout, which lets
				// bindService collapse the entire row by giving it zero height.
				holder.contentLayout = convertView;
				holder.contentView = convertView.findViewById(R.id.content_view);
				holder.mainText = (TextView) convertView.findViewById(R.id.content_text);
				holder.subText = (TextView) convertView.findViewById(R.id.message);
				holder.descText = (TextView) convertView.findViewById(R.id.msg_bottom_tips);
				holder.container = (LinearLayout) convertView.findViewById(R.id.content_view2);
			}else if(type==15 || type==16) {//随访问卷
				holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
				holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
				holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
				holder.contentLayout = convertView.findViewById(R.id.layout_ly);
				holder.image = (DelayedImageView) convertView.findViewById(R.id.image);
				holder.mainText = (TextView) convertView.findViewById(R.id.file_name);
				holder.subText = (TextView) convertView.findViewById(R.id.file_type);
				holder.descText = (TextView) convertView.findViewById(R.id.file_desc);

			}else if(type==17 || type==18) {//教学材料
				holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
				holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
				holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
				holder.contentLayout = convertView.findViewById(R.id.layout_ly);
				holder.image = (DelayedImageView) convertView.findViewById(R.id.image);
				holder.mainText = (TextView) convertView.findViewById(R.id.file_name);
				holder.subText = (TextView) convertView.findViewById(R.id.file_type);
				holder.descText = (TextView) convertView.findViewById(R.id.file_desc);

			}else if(type==19 || type==20) {//网页
				holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
				holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
				holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
				holder.contentLayout = convertView.findViewById(R.id.layout_ly);
				holder.image = (DelayedImageView) convertView.findViewById(R.id.image);
				holder.mainText = (TextView) convertView.findViewById(R.id.file_name);
				holder.descText = (TextView) convertView.findViewById(R.id.file_desc);

			}else if(type==11 || type==12) {//公众号
				try {
					holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
					holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
					holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
					holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
					holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
					holder.roundImage = (RoundImageView) convertView.findViewById(R.id.image);
					holder.mainText = (TextView) convertView.findViewById(R.id.text_title);
					holder.subText = (TextView) convertView.findViewById(R.id.text_content);
					holder.descText = (TextView) convertView.findViewById(R.id.text_more);
				}catch (Exception e) {
				}

			}else if(type==25 || type==24) {//随访计划
				holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
				holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
				holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
				holder.contentLayout = convertView.findViewById(R.id.layout_ly);
				holder.mainText = (TextView) convertView.findViewById(R.id.visit_title);
				holder.subText = (TextView) convertView.findViewById(R.id.visit_date);
				holder.descText = (TextView) convertView.findViewById(R.id.visit_remark);

			}else if(type==23 || type==22) {//名片
				holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
				holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
				holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
				holder.contentLayout = convertView.findViewById(R.id.layout_ly);
				holder.roundImage = (RoundImageView) convertView.findViewById(R.id.image);
				holder.mainText = (TextView) convertView.findViewById(R.id.doctor_name);
				holder.subText = (TextView) convertView.findViewById(R.id.doctor_title);
				holder.descText = (TextView) convertView.findViewById(R.id.doctor_hospital);
				holder.extraText = (TextView) convertView.findViewById(R.id.doctor_department);

			}

			// Without caching the holder, every recycled row would repeat all the findViewById
			// calls.
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		// Only text and image rows touch the checkbox; other holders may not have one.
		if (selectMode) {
			if (message.type == 0 || message.type == 1) {
				holder.checkbox.setVisibility(View.VISIBLE);

				if (selectedMessages.get(message.id) != null) {
					holder.checkbox.setImageResource(R.drawable.invitecell_selceted_icon);
				} else {
					holder.checkbox.setImageResource(R.drawable.invitecell_selcet_icon);
				}
			}
		} else {
			if (message.type == 0 || message.type == 1) {
				holder.checkbox.setVisibility(View.GONE);
			}
		}

		// 消息内容
		switch (message.type) {
		case 0:
			bindText(message, holder);
			break;
		case 2:
			bindVoice(message, holder);
			break;
		case 1:
			bindImage(message, holder);
			break;
		case 4:
			bindFile(message, holder);
			break;
		case 3:
			bindPatientCard(message, holder);
			break;
		case 13:
			// A withdrawal notice's content is the id of the withdrawn message. If that message is
			// in the list it is rewritten as a system notice and the notice's own text is hidden,
			// so one line appears instead of two. The rewritten message is redrawn only on its
			// next bind.
			long repeatWithdraw = CommonUtils.toLong(message.content, 0);
			for (Api_SESSION_SessionMessage m : messages) {
				if (repeatWithdraw == m.id) {
					m.type = 10;
					m.content = m.fromNick + "已撤销消息";
					holder.mainText.setVisibility(View.GONE);
					break;
				}
			}
			break;
		case 10:
			// Set visible explicitly because a recycled system row may have been hidden while
			// showing a withdrawal notice.
			holder.mainText.setVisibility(View.VISIBLE);
			holder.mainText.setText(message.content);
			break;
		case 15:
			bindSurvey(message, holder);
			break;
		case 11:
			// The news card is rebuilt on each bind, and the container is cleared first so a
			// recycled row does not keep cards from the message it showed before.
			View newsView = buildNewsView(message);
			holder.container.removeAllViews();
			if (newsView != null)
				holder.container.addView(newsView);
			break;
		case 12:
			bindPublicAccount(message, holder);
			break;
		case 19:
			bindDoctorCard(message, holder);
			break;
		case 14:
			bindService(message, holder);
			break;
		case 16:
			bindTeachingMaterial(message, holder);
			break;
		case 17:
			bindWebPage(message, holder);
			break;
		case 18:
			bindVisitPlan(message, holder);
			break;
		default:
			break;

		}

		return convertView;
	}
	/**
	 * Text content is rendered as HTML. The text view gets click and long-press listeners and the
	 * checkbox a click listener, each built with this adapter and the message.
	 */
	private void bindText(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		try {
			holder.mainText.setText(Html.fromHtml(message.content));

			holder.mainText.setOnClickListener(new SessionMessageClickListener(this, message));
			// 点击选择
			holder.checkbox.setOnClickListener(new MessageRetryClickListener(this, message));
			holder.mainText.setOnLongClickListener(new MessageLongPressListener(this, message));
		} catch (Exception e) {
		}
	}

	private void bindImage(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		try {
			// Thumbnails are requested with the same fixed suffix used for every avatar and card
			// image in this adapter.
			holder.image.loadImage(message.content + "@200w_1l_2o");
			holder.image.setOnClickListener(new ImageClickListener(this, message));
			holder.checkbox.setOnClickListener(new MessageRetryClickListener(this, message));
			// 长摁删除
			holder.image.setOnLongClickListener(new MessageDeleteLongClickListener(this, message));
		} catch (Exception e) {
		}

	}

	/**
	 * Voice content is JSON with a key and a recordTime in seconds. The icon is 20dp by 26dp and
	 * its right margin grows 5dp per second up to 120dp, so longer clips give a wider bubble. For
	 * a recordTime of 7.2 the time rounds up to 8, the margin is 40dp and the label reads 8"; at
	 * 30 seconds the margin is capped at 120dp.
	 */
	private void bindVoice(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);

		try {
			String content = message.content;
			if (content != null) {
				Map map = gson.fromJson(content, Map.class);
				if (map != null && map.containsKey("key")) {
					String key = (String) map.get("key");
					int recordTime = (int) Math.ceil(CommonUtils.toFloat(map.get("recordTime"), 0));
					int t = CacheDateUtils.dpToPx(activity, 20);
					int h = CacheDateUtils.dpToPx(activity, 26);
					// The cap is applied before the dp conversion, so the margin never exceeds
					// 120dp on any screen density.
					int middle_left = CacheDateUtils.dpToPx(activity, recordTime * 5 > 120 ? 120 : recordTime * 5);

					LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(t, h);
					rl.setMargins(0, 0, middle_left, 0);
					holder.image.setLayoutParams(rl);

					holder.mainText.setText(String.format("%d\"", recordTime));
				}
			}
			// The side tag and the base icon follow the sender, and each side gets its own click
			// listener that also receives the holder.
			if (doctor.id == message.fromUserId) {
				holder.image.setTag("RIGHT");
				holder.image.setBackgroundResource(R.drawable.voice_right3);
				holder.contentLayout.setOnClickListener(new VoiceRightClickListener(this, holder, message));
			} else {
				holder.image.setTag("LEFT");
				holder.image.setBackgroundResource(R.drawable.voice_left3);
				holder.contentLayout.setOnClickListener(new VoiceLeftClickListener(this, holder, message));
			}

		} catch (Exception e) {
		}

	}

	/**
	 * The patient card's content is just the patient id, with 0 as the fallback. The name is
	 * cleared before the asynchronous load, so a recycled row does not show the previous patient's
	 * name while it waits.
	 */
	private void bindPatientCard(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		holder.contentLayout.setOnLongClickListener(new MessageCopyLongClickListener(this, message));
		// The row's current message, so a patient load that ends after the row is reused leaves
		// it alone.
		holder.mainText.setText("");
		holder.mainText.setTag(message);
		PatientService.getInstance().loadPatient(CommonUtils.toLong(message.content, 0), new PatientLoadCallback(this, holder, message));
	}

	/**
	 * File content is JSON with fileKey and fileName; the icon is chosen from the key, and a tap
	 * passes both to the preview listener. Null content leaves the row as it was.
	 */
	private void bindFile(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		try {
			if (message.content != null) {
				Map map = gson.fromJson(message.content, Map.class);
				String fileKey = (String) map.get("fileKey");
				String fileName = (String) map.get("fileName");

				holder.image.setImageResource(FileHelper.getInstance().getFileIcon(fileKey));
				holder.mainText.setText(fileName);
				holder.contentLayout.setOnClickListener(new FilePreviewClickListener(this, fileKey, fileName));
				holder.contentLayout.setOnLongClickListener(new MessageLongClickListener2(this, message));
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Survey content is JSON with name and surveyId. The "点击查看" hint appears only on messages from
	 * someone else; with a null doctor it stays hidden.
	 */
	private void bindSurvey(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		try {
			if (message.content != null) {
				Map map = gson.fromJson(message.content, Map.class);
				String name = (String) map.get("name");
				long surveyId = CommonUtils.toLong(map.get("surveyId"),0);


				holder.mainText.setText(name);
				holder.subText.setText("随访问卷");
				holder.descText.setText("点击查看");
				if(doctor!=null && message.fromUserId!=doctor.id){
					holder.descText.setVisibility(View.VISIBLE);
				}else{
					holder.descText.setVisibility(View.GONE);
				}

				holder.contentLayout.setOnClickListener(new VisitClickListener(this, surveyId, name));
			}

		} catch (Exception e) {
		}

	}
	/**
	 * Same card pattern as bindSurvey, reading fileName and fileId and showing the "患教资料" label.
	 */
	private void bindTeachingMaterial(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		try {
			if (message.content != null) {
				Map map = gson.fromJson(message.content, Map.class);
				String fileName = (String) map.get("fileName");
				long fileId = CommonUtils.toLong(map.get("fileId"),0);


				holder.mainText.setText(fileName);
				holder.subText.setText("患教资料");
				holder.descText.setText("点击查看");
				if(doctor!=null && message.fromUserId!=doctor.id){
					holder.descText.setVisibility(View.VISIBLE);
				}else{
					holder.descText.setVisibility(View.GONE);
				}

				holder.contentLayout.setOnClickListener(new PatientTeachClickListener(this, fileId));
			}

		} catch (Exception e) {
		}

	}
	/**
	 * Visit plan content is JSON. The follow-up date is shown only when it is above 0; otherwise
	 * the date view keeps whatever it held. The remark comes from the taskPlanDetails entry whose
	 * key is "content", and the last such entry wins: with details [{key:"content", value:"复查"}]
	 * the remark reads 复查.
	 */
	private void bindVisitPlan(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		try {
			if (message.content != null) {
				Map map = gson.fromJson(message.content, Map.class);
				long taskPlanId = CommonUtils.toLong(map.get("taskPlanId"),0);
				long followUpDate = CommonUtils.toLong(map.get("followUpDate"),0);
				int isNeedConfirm = CommonUtils.toInt(map.get("isNeedConfirm"),0);
				long taskPlanDetailId = CommonUtils.toLong(map.get("taskPlanDetailId"),0);
				if(followUpDate>0){
					String date = CacheDateUtils.formatDateChinese(followUpDate);
					holder.subText.setText(date);
				}
				String planName = (String) map.get("planName");
				List<Map> planDetails = (List<Map>) map.get("taskPlanDetails");
				holder.mainText.setText(planName);

				String remark = "";
				// The row's current message, so a status load that ends after the row is reused
				// leaves it alone; a plan without a remark shows none.
				holder.descText.setText("");
				holder.descText.setTag(message);
				if(planDetails!=null){
					for(Map planDetail:planDetails){
						if("content".equals(planDetail.get("key"))){
							remark=""+planDetail.get("value");
							holder.descText.setText(remark);
						}
					}
				}

				// The confirmation state loads off the UI thread only when the plan needs
				// confirming and has a detail id. The result is applied on the UI thread only
				// while the holder still shows this message.
				if(isNeedConfirm==1 && taskPlanDetailId>0){
					Task.call(new FetchNumberTask(this,taskPlanDetailId), Task.BACKGROUND_EXECUTOR)
							.continueWith(new ReplyStatusCallback(this,holder,remark,message), Task.UI_THREAD_EXECUTOR);
				}

				// The tap carries only taskPlanId, with 0 when the field is missing.
				holder.contentLayout.setOnClickListener(new VisitPlanClickListener3(this, taskPlanId));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Doctor card content is JSON with userId, name, title, hospital, department and headImg. The
	 * avatar loads only when headImg is non-empty, and a card whose userId is missing or 0 gets no
	 * new click listener.
	 */
	private void bindDoctorCard(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);	
		try {
			if (message.content != null) {
				Map map = gson.fromJson(message.content, Map.class);
				long userId = CommonUtils.toLong(map.get("userId"),0);
				String name = (String) map.get("name");
				String title = (String) map.get("title");
				String hospital = (String) map.get("hospital");
				String headImg = (String) map.get("headImg");
				String department = (String) map.get("department");
				holder.mainText.setText(name);
				holder.subText.setText(title);
				holder.descText.setText(hospital);
				holder.extraText.setText(department);
				if(!CommonUtils.isEmpty(headImg)){
					holder.roundImage.loadImage(headImg+"@200w_1l_2o");
				}
				if(userId>0){
					holder.contentLayout.setOnClickListener(new DoctorDetailClickListener3(this, userId));
				}
			}

		} catch (Exception e) {
		}

	}
	/**
	 * Web page content is JSON with title, description, picUrl and url. The placeholder image is
	 * set before loading so a slow or failed load shows the default picture.
	 */
	private void bindWebPage(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message, holder);
		try {

			if (message.content != null) {
				Map map = gson.fromJson(message.content, Map.class);
				String title = (String) map.get("title");
				String description = (String) map.get("description");
				String picUrl = (String) map.get("picUrl");
				String url = (String) map.get("url");

				holder.mainText.setText(title);
				holder.descText.setText(description);

				if(!CommonUtils.isEmpty(picUrl)){
					holder.image.setDefaultResourceId(R.drawable.default_image);
					holder.image.loadImage(picUrl);
				}

				holder.contentLayout.setOnClickListener(new WebShareClickListener(this, title,url));
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Public account content is JSON with icon, name and intro. Gson returns null for null
	 * content, and the map check then skips binding. Only the "more" text is clickable, and it
	 * receives the whole parsed map.
	 */
	private void bindPublicAccount(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		bindHeader(message,holder);
		try {
			Map map = gson.fromJson(message.content, Map.class);
			if (map != null) {

				holder.roundImage.setDefaultResourceId(R.drawable.public_number_icon);
				holder.roundImage.loadImage((String) map.get("icon"));
				holder.mainText.setText((String) map.get("name"));
				holder.subText.setText((String) map.get("intro"));

				// 跳转到公众号
				holder.descText.setOnClickListener(new PublicSessionClickListener(this, map, message));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 服务
	 * 
	 * @param message
	 * @param holder
	 */
	private void bindService(final Api_SESSION_SessionMessage message, final MessageViewHolder holder) {
		// Order notice content is JSON. The amount adds money and luckMoneyAmount and drops the
		// fraction after dividing by 100: 1990 plus 500 gives 2490, so 24 is shown. spuType 7
		// always shows a product card. Every other spuType is shown only when targetUserId is the
		// doctor: 0 is a plain amount, 1 monthly consulting, 6 a phone-consult order whose buttons
		// load in the background, 8 a consult that opens its session, and anything else the
		// unsupported-content text. Rows for other targets collapse to zero height.
		bindHeader(message, holder);
		try {
			Map map = gson.fromJson(message.content, Map.class);
			if (map != null) {
				long targetUserId = CommonUtils.toLong(map.get("targetUserId"),0);
				int money = CommonUtils.toInt(map.get("money"),0)+CommonUtils.toInt(map.get("luckMoneyAmount"),0);
				// Float division followed by an int cast truncates toward zero, so 2499 gives 24,
				// not 25.
				int amount = (int)((float)money/100);
				int spuType = CommonUtils.toInt(map.get("spuType"), 0);
				// The product card is not filtered by targetUserId, so both parties see it; only
				// its left or right layout depends on the sender.
				if (spuType == 7 ) {
					holder.contentView.setVisibility(View.GONE);
					holder.subText.setVisibility(View.GONE);

					holder.descText.setVisibility(View.GONE);
					holder.container.setVisibility(View.VISIBLE);
					View serviceView = null;
					if (message.fromUserId == doctor.id) {// 我发起的
						serviceView = inflater.inflate(R.layout.cell_chat_service_right_type7, null);
					} else {// 对方发起的
						serviceView = inflater.inflate(R.layout.cell_chat_service_left_type7, null);
					}
					DelayedImageView mService_Image = (DelayedImageView) serviceView.findViewById(R.id.service_image);
					TextView service_name = (TextView) serviceView.findViewById(R.id.service_name);
					final long skuId = CommonUtils.toLong(map.get("skuId"), 0);
					service_name.setText(""+map.get("skuName"));
					TextView service_desc = (TextView) serviceView.findViewById(R.id.service_desc);
					if(map.get("skuDescp")!=null){
						// skuDescp holds a further JSON string, so it is turned into a string and
						// parsed a second time to reach the description.
						Map skuDescp = gson.fromJson(""+map.get("skuDescp"), Map.class);
						if(skuDescp!=null){
							service_desc.setText(""+skuDescp.get("description"));
						}
					}
					

					serviceView.setOnClickListener(new ConsultClickListener2(this, skuId));

					// The inflated card replaces whatever the recycled container held.
					holder.container.removeAllViews();
					holder.container.addView(serviceView);
				} else {

					if (doctor.id == targetUserId) {
						holder.contentView.setVisibility(View.VISIBLE);
						holder.subText.setVisibility(View.GONE);

						holder.descText.setVisibility(View.VISIBLE);
						holder.container.setVisibility(View.GONE);
						
						if (spuType == 0) {
							holder.contentView.setBackgroundResource(R.drawable.service_msg_bg1);
							holder.mainText.setText(amount + "U币");
							holder.mainText.setTextColor(activity.getResources().getColor(R.color.white));
						}

						else if (spuType == 1) {// 包月咨询
							holder.contentView.setBackgroundResource(R.drawable.service_msg_bg2);
							holder.mainText.setText("包月咨询服务" + "(" + amount + "U币)");
							holder.mainText.setTextSize(14);
						}

						else if (spuType == 6) {// 电话咨询订单
							// The order id, with 0 as the fallback, is what the background fetch
							// uses to fill the card's buttons afterwards.
							long orderId = CommonUtils.toLong(map.get("orderId"), 0);
							holder.contentView.setVisibility(View.GONE);
							holder.subText.setVisibility(View.GONE);
							holder.container.setVisibility(View.VISIBLE);

							View serviceView = inflater.inflate(R.layout.cell_chat_service_type6, null);
							TextView info = (TextView) serviceView.findViewById(R.id.type6_title);
							info.setText("我已经订购了您的电话咨询服务，支付了" + amount + "U币，请尽快与我联系");

							holder.container.removeAllViews();
							holder.container.addView(serviceView);

							// Fetched in the background; the callback receives the card view
							// itself, not the holder.
							Task.call(new FetchOrderTask(this, orderId), Task.BACKGROUND_EXECUTOR)
									.continueWith(new OrderButtonsCallback(this, serviceView), Task.UI_THREAD_EXECUTOR);

						} else if (spuType == 8) {
							holder.contentView.setBackgroundResource(R.drawable.service_msg_bg2);
							holder.mainText.setText("咨询服务" + "(" + amount + "U币)");
							holder.mainText.setTextSize(14);
							String features = (String) map.get("features");
							long sessionId = 0;
							// features is itself a JSON string; a session id is taken from it only
							// if it parses, and the row becomes tappable only when that id is
							// above 0.
							if (features != null) {
								Map featureMap = gson.fromJson(features, Map.class);
								if (featureMap != null) {
									sessionId = CommonUtils.toLong(featureMap.get("sessionId"), 0);
								}
							}

							if (sessionId > 0) {
								holder.contentLayout.setOnClickListener(new ConsultDetailClickListener(this, sessionId));
							}
						} else {
							holder.contentView.setVisibility(View.GONE);
							holder.container.setVisibility(View.GONE);
							holder.subText.setVisibility(View.VISIBLE);
							holder.subText.setText(R.string.no_support_read);
							holder.descText.setVisibility(View.VISIBLE);
						}
					}
					// 暂时不需要显示
					else {
						// Width fills the parent and height is 0, so the row stays in the list but
						// takes no space; contentLayout here is the whole row view.
						FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 0);
						holder.contentLayout.setLayoutParams(rl);

					}

				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the timestamp, avatar and nickname shared by the bubble rows. The doctor's own avatar
	 * is the loaded header image, or, without one, a drawable picked from the user id plus the
	 * last two characters of the name. Other senders get a fixed image for session type 6, a
	 * patient lookup when a type 2 session's related patient sent the message, and otherwise a
	 * background doctor fetch. The name is cleared and the message stored as the tag before any
	 * asynchronous load starts, so a recycled row shows no stale name.
	 */
	private void bindHeader(Api_SESSION_SessionMessage msg, MessageViewHolder holder) {

		if (msg != null && holder != null) {
			try {
				holder.timestamp.setText(CacheDateUtils.formatRelativeTime(msg.date));
				holder.headerName.setText("");
				// The row's current message, so a sender load that ends after the row is reused
				// leaves it alone.
				holder.headerName.setTag(msg);

				if (doctor.id == msg.fromUserId) {
					if(CommonUtils.isEmpty(doctor.headerImageUrl)){
						holder.headerIcon.setImageResource(CacheDateUtils.getHeadDrawable(msg.fromUserId));
						holder.headerName.setText(CacheDateUtils.lastTwoChars(doctor.name));
					}else{
						holder.headerIcon.setDefaultResourceId(R.drawable.usericon);
						holder.headerIcon.loadImage(doctor.headerImageUrl+"@200w_1l_2o");
					}
					holder.nickname.setText(msg.fromNick);
					// INVISIBLE rather than GONE keeps the nickname's space, so the doctor's
					// bubbles line up with the others.
					holder.nickname.setVisibility(View.INVISIBLE);
				} else {
					holder.headerIcon.setDefaultResourceId(R.drawable.usericon);

					if (session != null && session.type == 6) {
						Bitmap bitmap = BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.drawable.secretary);
						holder.headerIcon.setImageBitmap(RoundImageView.toRoundBitmap(bitmap));
					} else if (session != null && session.type == 2 && msg.fromUserId ==session.relatedPatientId ) {
						PatientService.getInstance().loadPatient(msg.fromUserId, new PatientInfoCallback(this,holder, msg));
					}else{
						Task.call(new DoctorFetchTask(this, msg), Task.BACKGROUND_EXECUTOR)
								.continueWith(new DoctorAvatarLoader(this, msg, holder), Task.UI_THREAD_EXECUTOR);
					}

					holder.nickname.setVisibility(View.VISIBLE);
					holder.nickname.setText(msg.fromNick);
				}

				// Set on every bind so a recycled avatar acts on the message it now shows.
				holder.headerIcon.setOnLongClickListener(new AvatarLongClickListener(this,msg));
				holder.headerIcon.setOnClickListener(new UserAvatarClickListener(this,msg));

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds an article card from a JSON array: a single card for one item, a list for more.
	 * Returns null for an empty array or on a parse error, and getView then leaves the container empty.
	 */
	public View buildNewsView(Api_SESSION_SessionMessage msg) {
		try {
			String content = msg.content;
			// Null content makes maps null; the size call then throws, the catch below swallows it
			// and the method returns null.
			List<Map> maps = gson.fromJson(content, List.class);
			if (maps.size() == 1) {

				final Map m = maps.get(0);
				if (m != null) {
					View p_news_view = activity.getLayoutInflater().inflate(R.layout.cell_public_news_one, null);

					TextView p_news_title = (TextView) p_news_view.findViewById(R.id.news_title);
					String title = (String) m.get("title");
					p_news_title.setText(title);

					TextView p_news_date = (TextView) p_news_view.findViewById(R.id.news_date);
					// The date comes from the message, not from the article entry.
					String date = CacheDateUtils.formatMonthDayChinese(msg.date);

					p_news_date.setText(date);

					DelayedImageView p_news_img = (DelayedImageView) p_news_view.findViewById(R.id.news_img);
					p_news_img.loadImage((String) m.get("picUrl"));

					TextView p_news_desc = (TextView) p_news_view.findViewById(R.id.news_desc);
					String desc = (String) m.get("description");
					p_news_desc.setText(desc);

					p_news_view.setOnClickListener(new ActionMapClickListener( this, m));

					return p_news_view;
				}

			} else if (maps.size() > 1) {
				int size = maps.size();
				// At most 10 articles are shown: with 14 entries, the first fills the header block
				// and entries 1 to 9 become list rows.
				if (size > 10)
					size = 10;
				View p_news_view = activity.getLayoutInflater().inflate(R.layout.cell_public_news_more, null);

				LinearLayout news_more_items = (LinearLayout) p_news_view.findViewById(R.id.news_more_items);
				news_more_items.removeAllViews();

				for (int i = 0; i < size; i++) {
					final Map m = maps.get(i);
					// 第一个特殊一点
					if (i == 0) {
						if (m != null) {

							// The first article uses views built into the multi-article layout;
							// the rest are inflated one per entry.
							View first_news_view = p_news_view.findViewById(R.id.first_news);

							TextView news_title = (TextView) p_news_view.findViewById(R.id.news_title);
							DelayedImageView p_news_img = (DelayedImageView) p_news_view.findViewById(R.id.news_img);
							p_news_img.loadImage((String) m.get("picUrl"));
							news_title.setText((String) m.get("title"));
							first_news_view.setOnClickListener(new RetryMapClickListener(this, m));

							TextView p_news_date = (TextView) p_news_view.findViewById(R.id.news_date);
							String date = CacheDateUtils.formatMonthDayChinese(msg.date);
							p_news_date.setText(date);
						}

					}
					// 其他的都是统一格式
					else {
						View p_news_items = activity.getLayoutInflater().inflate(R.layout.cell_public_news_more_items, null);
						// A null entry gets a row inflated for it, but that row is never added.
						if (m != null) {

							TextView p_news_title = (TextView) p_news_items.findViewById(R.id.news_title);
							p_news_title.setText((String) m.get("title"));

							DelayedImageView p_news_img = (DelayedImageView) p_news_items.findViewById(R.id.news_img);
							p_news_img.loadImage((String) m.get("picUrl"));

							View cut_line = p_news_items.findViewById(R.id.cut_line);
							// 最后一条不显示分割线
							if (i == size - 1) {
								cut_line.setVisibility(View.GONE);
							}

							p_news_items.setOnClickListener(new SaveMapClickListener(this, m));

							news_more_items.addView(p_news_items);

						}
					}

				}
				return p_news_view;
			}
		} catch (Exception   e) {

		}
		return null;
	}

	/**
	 * Opens the target of a news card entry. Taps that CommonUtils reports as double clicks are
	 * ignored. Type 0 treats url as an article id, with -1 as the fallback; type 1 opens the web
	 * view only when url is non-empty; type 2 opens the file preview with url as the path. Any
	 * other type, or a missing type (read as -1), does nothing.
	 */
	void handleLinkClick(Map<String, Object> m) {
		try {
			if (CommonUtils.isDoubleClick())
				return;

			String url = (String) m.get("url");
			int linkType = CommonUtils.toInt(m.get("type"), -1);
			String title = (String) m.get("title");
			String desc = (String) m.get("description");
			String picUrl = (String) m.get("picUrl");

			// 0:文章 1：网页
			if (linkType == 0) {// 跳转到文章
				openLinkArticle(CommonUtils.toLong(url,-1), title, picUrl, desc);
			} else if (linkType == 1) {// 跳转到网页

				if (!CommonUtils.isEmpty(url)) {
					Intent intent = new Intent(activity, WebViewActivity.class);
					intent.putExtra("actionType", "share");
					intent.putExtra("title", title);
					intent.putExtra("content", desc);
					intent.putExtra("picUrl", picUrl);
					intent.putExtra("url", url);
					intent.putExtra("linkType", "out");
					activity.startActivity(intent);
				}
			} else if (linkType == 2) {// 跳转到文件
				Intent intent = new Intent(activity, FilePreviewActivity.class);
				intent.putExtra("path", url);
				intent.putExtra("name", title);
				activity.startActivity(intent);
			}

		} catch (Exception   e) {

		}

	}

	/**
	 * Asks the repository for the "link"/"article" common parameters and leaves the rest to the
	 * callback, which receives the description before the picture URL, the opposite of this
	 * method's parameter order.
	 */
	private void openLinkArticle(final long amagerId,final String mTitle,final String mPicUrl,final String mDesc) {
		ApiRepository.getInstance().fetchCommonParams("link",
				"article", new ShareRequestCallback(this, amagerId, mTitle, mDesc, mPicUrl));
	}

	/**
	 * input: messagesList output: sorted messagesList 为Session内消息排序
	 * 
	 * @param messagesList
	 */

	public void sortMessagesById(List<Api_SESSION_SessionMessage> messagesList) {

		// Sorts ascending by id in place with adjacent swaps: pass i moves the largest remaining
		// id to index size-1-i. Swapping only on strictly greater keeps equal ids in their order.
		// For ids 5, 3, 4, the first pass gives 3, 4, 5 and the second swaps nothing. An empty or
		// single-item list skips the loop.
		for (int i = 0; i < messagesList.size() - 1; i++) {
			for (int j = 1; j < (messagesList.size() - i); j++) {
				// 按id排序
				Api_SESSION_SessionMessage cur = messagesList.get(j - 1);
				Api_SESSION_SessionMessage next = messagesList.get(j);

				if ((Long.valueOf(cur.id)).compareTo(Long.valueOf(next.id)) > 0) {

					messagesList.set(j - 1, next);
					messagesList.set(j, cur);
				}
			}
		}
	}
}
