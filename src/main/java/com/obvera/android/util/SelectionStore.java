/*
 * Persists the user's chosen items in default SharedPreferences as two parallel comma-joined
 * strings, with ids under SPU_ZX_IDS and "label_suffix" names under SPU_ZX_NAMES. saveSelection or
 * saveItems writes them and loadIds and loadNames read them back. Index i of each loaded list
 * refers to the same item, so both keys are always written together in one commit. Keys and names
 * must not contain commas for the lists to round-trip.
 */
package com.obvera.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obvera.android.model.BetItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectionStore {

	// 保存用户下注选号的全部Id和名字
	public static void saveSelection(Context context, List<BetItem> allItems) {
		// A later duplicate of a key overwrites the earlier one in the map; checkedIds keeps the
		// order of allItems.
		Map<String, BetItem> existedMap = new HashMap<String, BetItem>();
		List<String> checkedIds = new ArrayList<String>();
		for (BetItem betItem : allItems) {
			existedMap.put(betItem.key, betItem);
			if (betItem.checked) {
				checkedIds.add(betItem.key);
			}
		}
		StringBuilder newIds = new StringBuilder();
		StringBuilder newNames = new StringBuilder();

		// 加载之前的列表，原有且仍选中的项目保持原顺序，原有选中被取消时才进行清除
		List<String> existeds = loadIds(context);
		// Every id placed here comes from checkedIds, so the existedMap.get calls below never
		// return null.
		List<String> newChecked = new ArrayList<String>();
		List<String> newNeme = new ArrayList<String>();
		// 保存用的参数设置
		SharedPreferences.Editor setting = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();

		// 首先找到原有的列表，将其中选中的部分加入集合
		for (String idItem : existeds) {
			if (checkedIds.contains(idItem)) {
				newChecked.add(idItem);
				newNeme.add(existedMap.get(idItem).label + "_"
						+ existedMap.get(idItem).suffix);
			}

		}
		// 将当前选中的部分加入集合
		for (String idItem : checkedIds) {
			// Example: stored "1_2,3_4", now checked 5_6 then 3_4. The first loop keeps 3_4, this
			// loop appends 5_6, giving "3_4,5_6"; the contains check also drops duplicate keys.
			if (!newChecked.contains(idItem)) {
				newChecked.add(idItem);
				newNeme.add(existedMap.get(idItem).label + "_"
						+ existedMap.get(idItem).suffix);
			}
		}

		// 此处是将列表转换成可以成功保存的字符串，以便操作
		for (String idItem : newChecked) {
			newIds.append(idItem + ",");
		}
		int idLength = newIds.length();
		// Removes the trailing comma; it is skipped when nothing is selected, which stores an
		// empty string.
		if (idLength != 0) {
			newIds.deleteCharAt(idLength - 1);
		}
		setting.putString("SPU_ZX_IDS", newIds.toString());
		for (String nameItem : newNeme) {
			newNames.append(nameItem + ",");
		}
		int nameLength = newNames.length();
		if (nameLength != 0) {
			newNames.deleteCharAt(nameLength - 1);
		}
		setting.putString("SPU_ZX_NAMES", newNames.toString());
		setting.commit();
	}

	// 加载之前的选号
	public static List<String> loadIds(Context context) {
		// 已经选中的列表数据
		List<String> existID = new ArrayList<String>();
		String idsStr = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("SPU_ZX_IDS", "");
		if (!idsStr.isEmpty()) {
			// The isEmpty guard matters because splitting "" yields one empty entry, not an empty
			// list.
			String[] idsStrArray = idsStr.split(",");
			for (String str : idsStrArray) {
				existID.add(str);
			}
		}
		return existID;
	}

	// 加载之前所选号码的名称
	public static List<String> loadNames(Context context) {
		// 已经选中的列表数据
		List<String> existNames = new ArrayList<String>();
		String namesStr = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("SPU_ZX_NAMES", "");
		if (!namesStr.isEmpty()) {
			String[] nameStrArray = namesStr.split(",");
			for (String nstr : nameStrArray) {
				existNames.add(nstr);
			}
		}
		return existNames;
	}

	// 直接保存给定列表中全部项目的Id和名字
	public static void saveItems(Context context, List<BetItem> betItems) {

		// Unlike saveSelection, this ignores checked and the stored order: every item is written
		// in list order, replacing the previous lists.
		StringBuilder newIds = new StringBuilder();
		StringBuilder newNames = new StringBuilder();

		// 保存用的参数设置
		SharedPreferences.Editor setting = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();

		// 此处是将列表转换成可以成功保存的字符串，以便操作
		for (BetItem beitem : betItems) {
			newIds.append(beitem.key + ",");
		}
		int idLength = newIds.length();
		if (idLength != 0) {
			newIds.deleteCharAt(idLength - 1);
		}
		setting.putString("SPU_ZX_IDS", newIds.toString());
		for (BetItem item : betItems) {
			newNames.append(item.label + "_" + item.suffix + ",");
		}
		int nameLength = newNames.length();
		if (nameLength != 0) {
			newNames.deleteCharAt(nameLength - 1);
		}
		setting.putString("SPU_ZX_NAMES", newNames.toString());
		setting.commit();
	}

}
