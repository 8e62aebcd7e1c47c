/*
 * Keeps incoming notices in three in-memory lists chosen by each item's type code, and records
 * every item's id. addNotifications routes a batch into the lists, trims the medium and
 * interstitial lists to a single entry, saves the interstitial list to shared preferences as JSON
 * and raises badge flags. loadInterstitialNotifications reads that JSON back into the interstitial
 * list, and removeNotification drops one item, wipes the stored copy and sets needsRefresh. One
 * shared instance comes from getInstance, and AppContextHolder must already hold a context before
 * any method that touches preferences runs.
 */
package com.elmetia.notice;

import android.content.Context;
import android.content.SharedPreferences;

import com.kryptanium.util.KTLog;
import com.kryptanium.util.PreferenceUtils;
import com.elmetia.core.AppContextHolder;
import com.elmetia.core.FeatureFlags;
import com.elmetia.core.BadgeFlags;
import com.elmetia.model.NoticeItem;
import com.elmetia.model.NoticeBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeArrayStack {
	
	ArrayList<NoticeBase> interstitialList = new ArrayList<NoticeBase>();
	ArrayList<NoticeBase> mediumList = new ArrayList<NoticeBase>();
	ArrayList<NoticeBase> weakList = new ArrayList<NoticeBase>();
	
	/**
	 * Every incoming item's id is appended here, whatever its type, including unknown types and
	 * interstitial items dropped while the feature flag is off; duplicates are not filtered.
	 */
	ArrayList<String> noticeIds =  new ArrayList<String>();
	
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	static NoticeArrayStack instance;
	
	/**
	 * Set to true by removeNotification; nothing in this class sets it back to false.
	 */
	public boolean needsRefresh = false;
	
	public static NoticeArrayStack getInstance(){
		if(instance == null){
			instance = new NoticeArrayStack();
		}
		
		return instance;
	}
	
	public void addNotifications(ArrayList<NoticeBase> list){
		if(list != null){
			
			ArrayList<NoticeBase> newMediumNotifications = new ArrayList<NoticeBase>();
			ArrayList<NoticeBase> newInterstitialNotifications = new ArrayList<NoticeBase>();
			boolean hasNewWeakNotification = false;
			boolean hasNewMediumNotification = false;
			boolean hasNewInterstitialNotification = false;

			for(NoticeBase model : list){
				// Every element is cast to NoticeItem, so any other NoticeBase subtype in the list
				// throws ClassCastException here.
				NoticeItem item = (NoticeItem)model;
				
				noticeIds.add(item.id);
				
				// 0: weak, 1: medium, 3: interstitial
				switch (item.type) {
				// Weak items are appended straight to weakList and, unlike the other two lists,
				// are never trimmed.
				case 0:
					weakList.add(model);
					hasNewWeakNotification = true;
					break;
				case 1:
					newMediumNotifications.add(model);
					hasNewMediumNotification = true;
					break;
				// With the flag off, type 3 items are skipped here but their ids were already
				// added to noticeIds above.
				case 3:
					if(FeatureFlags.interstitialEnabled)
					{
						newInterstitialNotifications.add(model);
						hasNewInterstitialNotification = true;
					}
					break;
				default:
					break;
				}
			}
			if(!newMediumNotifications.isEmpty())
			{
				mediumList.addAll(0, newMediumNotifications);
				
				// keep only the newest entry
				int deleteNum = mediumList.size() - 1;
				for(int i = 0; i < deleteNum; i++)
				{
					mediumList.remove(mediumList.size()-1);
				}
			}
			
			if(FeatureFlags.interstitialEnabled)
			{
				if(!newInterstitialNotifications.isEmpty())
				{
					interstitialList.addAll(0, newInterstitialNotifications);
					
					int deleteNum = interstitialList.size() - 1;
					for(int i = 0; i < deleteNum; i++)
					{
						interstitialList.remove(interstitialList.size() - 1);
					}
				}
			}
			
			// Runs on every non-null batch, even one with no interstitial items, so the stored
			// JSON is rewritten from the current list each time.
			saveInterstitialNotifications();
			
			//badge
			if(hasNewWeakNotification)
				BadgeFlags.setFlag(128, true);
			if(hasNewMediumNotification)
				BadgeFlags.setFlag(64, true);
			if(hasNewInterstitialNotification)
				BadgeFlags.setFlag(32, true);
		}
	}
	
	public void removeNotification(NoticeItem notice){
		if(notice != null){
			
			// ArrayList.remove(Object) drops only the first matching id string.
			noticeIds.remove(notice.id);
			
			// Only types 1 and 3 are removed from their lists, and removal relies on the item's
			// equals; a type 0 item stays in weakList.
			switch (notice.type) {
			case 1:
				mediumList.remove(notice);
				break;
			case 3:
				interstitialList.remove(notice);
				break;
			default:
				break;
			}
			
			//clear sharedpreferences
			clearStoredNotifications();
			
			needsRefresh = true;
		}
	}
	
	/**
	 * Writes {"interstitial_notifications": [item JSON...]} under the preference key, or removes
	 * the key when the list is empty. If serializing throws, the error is logged and the editor is
	 * committed with no new value, so the earlier stored string stays.
	 */
	private void saveInterstitialNotifications() {
		
		if(FeatureFlags.interstitialEnabled)
		{
			Context context = AppContextHolder.getContext();
			SharedPreferences.Editor editor = PreferenceUtils.getEditor(context);
			
			if(interstitialList.isEmpty()){
				editor.remove(SP_KEY_INTERSTITIAL_NOTIFICATIONS);
			}else{
				try {

					JSONObject json = new JSONObject();
					JSONArray array = new JSONArray();
					for (NoticeBase model : interstitialList) {
						NoticeItem item = (NoticeItem) model;
						array.put(item.toJSON());
					}
					json.put(KEY_INTERSTITIAL_NOTIFICATIONS, array);

					editor.putString(SP_KEY_INTERSTITIAL_NOTIFICATIONS,
							json.toString());
				} catch (Exception e) {
					KTLog.d("KTNoticeArrayStack", "", e);
				}
			}

			PreferenceUtils.commit(editor);
		}
	}

	/**
	 * Appends to interstitialList without clearing it first, so a second call adds the stored
	 * items again. If the stored object has no array under the key, array is null and the
	 * resulting exception is caught and logged.
	 */
	public void loadInterstitialNotifications() {

		if (FeatureFlags.interstitialEnabled) {
			Context context = AppContextHolder.getContext();

			String data = PreferenceUtils.getPreferences(context).getString(
					SP_KEY_INTERSTITIAL_NOTIFICATIONS, null);
			if (data != null) {
				try {
					JSONArray array = new JSONObject(data).optJSONArray(
							KEY_INTERSTITIAL_NOTIFICATIONS);
					int len = array.length();
					for (int i = 0; i < len; i++) {
						NoticeItem item = new NoticeItem();
						item.fromJSON(array.optJSONObject(i), null);
						interstitialList.add(item);
					}
				} catch (Exception ex) {
					KTLog.d("KTNoticeArrayStack", "", ex);
				}
			}
		}
	}
	
	/**
	 * Returns the live list, so changes made by callers alter this stack's state.
	 */
	public ArrayList<NoticeBase> getInterstitialNotifications(){
		return interstitialList;
	}
	
	public ArrayList<NoticeBase> getMediumNotifications(){
		return mediumList;
	}
	
	/**
	 * Does not check FeatureFlags.interstitialEnabled, unlike the save and load methods.
	 */
	public void clearStoredNotifications() {
		PreferenceUtils.putString(AppContextHolder.getContext(), SP_KEY_INTERSTITIAL_NOTIFICATIONS, null);
	}
	
	private static final String SP_KEY_INTERSTITIAL_NOTIFICATIONS = "kt_strong_notice_info";
	private static final String KEY_INTERSTITIAL_NOTIFICATIONS = "interstitial_notifications";
	
}
