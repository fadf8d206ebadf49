/*
 * Shows a selectable list of items that can be added to the saved selection. onCreate binds the
 * top bar and the list, then initList builds a SelectableItemAdapter over domains and starts
 * loadDomains. The response goes to DomainAddResponseHandler. Item clicks go to
 * DomainAddItemClickListener and the back button to DomainAddCancelListener. Each of these
 * receives the activity, and domains and adapter are package-private, so these same-package
 * classes can reach them.
 */
package com.obvera.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.obvera.android.R;
import com.obvera.android.adapter.SelectableItemAdapter;
import com.obvera.android.model.BetItem;
import com.obvera.android.util.SaltedStringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DomainAddActivity extends Activity {

    private View topBar;
    private ImageButton backButton;
    private Button titleButton;
    private ImageButton confirmButton;
    private ListView domainList;

    SelectableItemAdapter adapter;
    /**
     * Starts empty and is the very list the adapter was built on.
     */
    List<BetItem> domains = new ArrayList();
    private AsyncHttpClient httpClient = new AsyncHttpClient();

    private void bindTopBar() {
        topBar = findViewById(R.id.topBar);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        titleButton = (Button) findViewById(R.id.titleButton);
        // Looked up from the refresh button slot, but given no listener or visibility change here.
        confirmButton = (ImageButton) findViewById(R.id.refreshBtn);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DomainAddCancelListener(this));

        titleButton.setText("添加自选");
    }

    private void bindViews() {
        domainList = (ListView) findViewById(R.id.domainListView);
    }

    private void initList() {
        adapter = new SelectableItemAdapter(this, domains);
        domainList.setAdapter(adapter);
        domainList.setOnItemClickListener(new DomainAddItemClickListener(this));

        // Runs after the adapter is attached, so the response handler always finds an adapter in
        // place.
        loadDomains();
    }

    private void loadDomains() {
        // Sends act=index with time and sign taken from one timestamp string, the same request
        // MainActivity.fetchRemote sends.
        HashMap params = new HashMap();
        String time = System.currentTimeMillis() + "";
        params.put("act", "index");
        params.put("time", time);
        params.put("sign", SaltedStringCodec.applySalt(time));
        RequestParams requestParams = new RequestParams(params);
        httpClient.get("http://www.quotes.example/app.php",
                requestParams, new DomainAddResponseHandler(DomainAddActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_domain_add);

        bindTopBar();
        bindViews();
        initList();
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
    }
}
