/*
 * Stores an order with saveItems, then applies a checked set with saveSelection. The rule checked
 * is this: stored ids keep their stored order, newly checked ids are appended in the given order,
 * and unchecked ids are dropped. Names follow their ids. A selection with nothing checked leaves
 * the ids entry as an empty string.
 */
package com.obvera.android.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.obvera.android.model.BetItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectionStoreTest {

	private static BetItem item(String key, String label, boolean checked) {
		BetItem item = new BetItem(key, label);
		item.checked = checked;
		return item;
	}

	@Test
	public void selectionKeepsSavedOrderAppendsNewChoicesAndDropsUnchecked() {
		Context context = RuntimeEnvironment.getApplication();
		// This sets the stored order to 2_1, 1_2, 1_1.
		SelectionStore.saveItems(context, Arrays.asList(item("2_1", "ef_.net", false),
				item("1_2", "cd_.cn", false), item("1_1", "ab_.com", false)));

		SelectionStore.saveSelection(context, Arrays.asList(item("1_1", "ab_.com", true),
				item("1_2", "cd_.cn", false), item("2_1", "ef_.net", true),
				item("3_1", "gh_.org", true)));
		// Among the stored ids, 2_1 and 1_1 stay in stored order while the unchecked 1_2 is
		// dropped. The new 3_1 is appended last.
		assertEquals(Arrays.asList("2_1", "1_1", "3_1"), SelectionStore.loadIds(context));
		assertEquals(Arrays.asList("ef_.net", "ab_.com", "gh_.org"), SelectionStore.loadNames(context));

		SelectionStore.saveSelection(context, Arrays.asList(item("1_1", "ab_.com", false)));
		// The ids entry holds "" rather than being removed, because a missing key would return the
		// null default here.
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(context).getString("SPU_ZX_IDS", null));
		assertEquals(0, SelectionStore.loadNames(context).size());
	}
}
