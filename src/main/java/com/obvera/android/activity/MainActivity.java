/*
 * Shows the user's saved items with their quotes and offers edit, add, refresh and sort controls.
 * Saved ids and names come from SelectionStore. fetchRemote requests every item and passes the
 * reply to MainResponseHandler. getSortedDomains filters allDomains down to the saved ids in saved
 * order and applies sortMode, and refreshList pushes domains into the adapter. Each listener and
 * the handler receives the activity, which is why several fields and methods are package-private.
 * fetchRemote runs from both initList and onResume, so a first launch sends it twice.
 */
package com.obvera.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.obvera.android.R;
import com.obvera.android.adapter.ItemListAdapter;
import com.obvera.android.model.BetItem;
import com.obvera.android.model.CountComparator;
import com.obvera.android.model.PercentComparator;
import com.obvera.android.util.SelectionStore;
import com.obvera.android.util.SaltedStringCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {

	private View topBar, emptyView;
	private Button editButton, titleButton;
	private ImageButton addButton;
	ImageButton refreshButton;
	TextView sortNameView, sortValueView, sortRateView;
	private ListView listView;
	private ItemListAdapter adapter;

	/**
	 * 1 sorts with CountComparator and 2 sorts the same way then reverses. 3 and 4 do the same
	 * with PercentComparator. Any other value keeps the saved order.
	 */
	int sortMode = 0;
	List allDomains = new ArrayList(); // all domains
	List<BetItem> domains = new ArrayList(); // save checked domains
	private AsyncHttpClient httpClient = new AsyncHttpClient();

	private void bindTopBar() {
		topBar = findViewById(R.id.topBar);
		editButton = (Button) findViewById(R.id.backBtn);
		titleButton = (Button) findViewById(R.id.titleButton);
		addButton = (ImageButton) findViewById(R.id.settingsBtn);
		refreshButton = (ImageButton) findViewById(R.id.refreshBtn);

		editButton.setText("编辑");
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(new MainEditClickListener(this));

		// domains is still empty here, because loadSavedDomains runs later in initList. So the
		// edit button starts invisible until refreshList sets it again.
		if (domains.isEmpty()) {
			editButton.setVisibility(View.INVISIBLE);
		} else {
			editButton.setVisibility(View.VISIBLE);
		}

		titleButton.setText("域名行情");

		addButton.setImageResource(R.drawable.add);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new MainAddClickListener(this));

		refreshButton.setImageResource(R.drawable.refresh);
		refreshButton.setVisibility(View.VISIBLE);
		refreshButton.setOnClickListener(new MainRefreshClickListener(this));
	}

	private void bindViews() {
		sortNameView = (TextView) findViewById(R.id.nameView);
		sortValueView = (TextView) findViewById(R.id.valueView);
		sortRateView = (TextView) findViewById(R.id.rateView);
		listView = (ListView) findViewById(R.id.itemListView);
		emptyView = findViewById(R.id.emptyView);
	}

	private void initList() {
		sortNameView.setOnClickListener(new MainResetFilterListener(this));
		sortValueView.setOnClickListener(new MainValueToggleListener(this));
		sortRateView.setOnClickListener(new MainRateToggleListener(this));

		loadSavedDomains();
		adapter = new ItemListAdapter(this, domains);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MainItemClickListener(this));
		emptyView.setOnClickListener(new MainAddButtonListener(this));
		listView.setEmptyView(emptyView);

		fetchRemote();
	}

	/**
	 * ids and names are parallel lists paired by index, so names must hold at least as many
	 * entries as ids.
	 */
	private void loadSavedDomains() {
		List ids = SelectionStore.loadIds(this);
		List names = SelectionStore.loadNames(this);

		for (int i = 0; i < ids.size(); i++) {
			BetItem domain = new BetItem((String) ids.get(i), (String) names.get(i));
			domains.add(domain);
		}
	}

	final void fetchRemote() {
		refreshButton.setImageResource(R.drawable.refreshing);
		HashMap params = new HashMap();
		String time = System.currentTimeMillis() + "";
		params.put("act", "index");
		params.put("time", time);
		params.put("sign", SaltedStringCodec.applySalt(time));
		RequestParams requestparams = new RequestParams(params);
		httpClient.get("http://www.quotes.example/app.php",
				requestparams, new MainResponseHandler(MainActivity.this));
	}

	/**
	 * First marks each item as checked if its key is saved, then collects matches in saved-id
	 * order. For example, saved [b, a] over allDomains [a, b, c] sets a and b checked and c
	 * unchecked, and gives [b, a] in mode 0. Saved ids with no match are dropped, and a repeated
	 * saved id yields the item twice.
	 */
	final List getSortedDomains() {
		List sortedAllDomains = new ArrayList(); // list of sorted saved items
		List checked = SelectionStore.loadIds(this);
		for (BetItem domain : (List<BetItem>) allDomains) {
			domain.checked = checked.contains(domain.key);
		}
		for (String savedDomain : (List<String>) checked) {
			for (BetItem domain : (List<BetItem>) allDomains) {
				if (savedDomain.equals(domain.key)) {
					sortedAllDomains.add(domain);
					break;
				}
			}
		}
		switch (sortMode) {
			case 1:
				Collections.sort(sortedAllDomains, new CountComparator());
				break;
			case 2:
				Collections.sort(sortedAllDomains, new CountComparator());
				Collections.reverse(sortedAllDomains);
				break;
			case 3:
				Collections.sort(sortedAllDomains, new PercentComparator());
				break;
			case 4:
				Collections.sort(sortedAllDomains, new PercentComparator());
				Collections.reverse(sortedAllDomains);
				break;
			default:
				break;
		}
		return sortedAllDomains;
	}

	final void refreshList() {
		// The edit button follows the list: it is hidden when domains is empty and shown
		// otherwise.
		adapter.setItems(domains);
		adapter.notifyDataSetChanged();
		if (domains.isEmpty()) {
			editButton.setVisibility(View.INVISIBLE);
		} else {
			editButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		bindTopBar();
		bindViews();
		initList();

		com.umeng.update.c_2.a(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.b_2.b(this);
		// Refreshes quotes every time the screen returns to the foreground.
		fetchRemote();
	}
}
