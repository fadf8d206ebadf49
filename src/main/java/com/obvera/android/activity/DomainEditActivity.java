/*
 * Lets the user reorder and remove saved items in a drag-sort list. onCreate takes the list from
 * the "domaininfos" intent extra, then initList installs drop and remove listeners and a
 * FavoriteListAdapter over that same list. The listeners receive the activity, and domains and
 * adapter are package-private, so these same-package classes can change them.
 */
package com.obvera.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.obvera.android.R;
import com.obvera.android.adapter.FavoriteListAdapter;
import com.obvera.android.model.BetItem;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

public class DomainEditActivity extends Activity {

    private View topBar;
    private ImageButton backButton;
    private Button titleButton;
    private ImageButton saveButton;
    private DragSortListView dragList;

    List<BetItem> domains;
    FavoriteListAdapter adapter;

    private void bindTopBar() {
        topBar = findViewById(R.id.topBar);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        titleButton = (Button) findViewById(R.id.titleButton);
        // Looked up from the refresh button slot, but given no listener here.
        saveButton = (ImageButton) findViewById(R.id.refreshBtn);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DomainEditCancelListener(this));

        titleButton.setText("编辑自选");
    }

    private void bindViews() {
        dragList = (DragSortListView) findViewById(R.id.dragListView);
    }

    private void initList() {
        dragList.setDropListener(new DomainEditDragListener(this));
        dragList.setRemoveListener(new DomainEditRemoveListener(this));

        adapter = new FavoriteListAdapter(this, domains);
        dragList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_domain_edit);

        // Must be set before initList, which builds the adapter on this list.
        domains = (List) getIntent().getSerializableExtra("domaininfos");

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
