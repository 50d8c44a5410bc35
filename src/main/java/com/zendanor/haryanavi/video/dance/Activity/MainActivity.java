/*
 * Launcher screen: builds one list that the adapter and the page loader share, fills the first
 * page, then attaches the loader and the adapter.
 */
package com.zendanor.haryanavi.video.dance.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendanor.haryanavi.video.dance.Adapter.CategorySongListAdapter;
import com.zendanor.haryanavi.video.dance.R;

import app.media.video.feed.core.model.VideoItem;
import app.media.video.feed.core.ui.LoadMoreListenerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the bundled feed, a page at a time.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<VideoItem> videos = new ArrayList<>();
        CategorySongListAdapter adapter = new CategorySongListAdapter(this, videos, recyclerView, false);
        // The callback clears the adapter's isLoading flag after each added page, so it may
        // request another.
        LoadMoreListenerImpl listener = new LoadMoreListenerImpl(this, videos, adapter, () -> adapter.isLoading = false);
        // The first page goes in before setAdapter, so the first layout already shows ten rows.
        listener.addPage();
        adapter.loadMoreListener = listener;
        recyclerView.setAdapter(adapter);
    }
}
