/*
 * Player screen built from two intent extras: VideoData, the picked video as Gson JSON, fills the
 * title and the Glide-loaded thumbnail, and VideoList seeds the related list. Both extras must be
 * present.
 */
package com.zendanor.haryanavi.video.dance.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendanor.haryanavi.video.dance.Adapter.RelatedVideosAdapter;
import com.zendanor.haryanavi.video.dance.R;

import app.media.video.feed.core.model.VideoItem;
import app.media.video.feed.core.ui.LoadMoreListenerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The player screen: the video from VideoData (the feed has no video address, so its title and
 * thumbnail) over the related videos from VideoList.
 */
public class VideoPlayActivity extends Activity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // VideoItem's public fields map straight from the JSON keys title and thumbnailUrl.
        VideoItem video = new Gson().fromJson(getIntent().getStringExtra("VideoData"), VideoItem.class);
        ((TextView) findViewById(R.id.txt_video_name)).setText(video.title);
        Glide.with(this).load(video.thumbnailUrl).into((ImageView) findViewById(R.id.img_video_thumb));
        // A copy, since the list may be the caller's own when the intent is not parcelled.
        List<VideoItem> videos = new ArrayList<>((List<VideoItem>) getIntent().getSerializableExtra("VideoList"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RelatedVideosAdapter adapter = new RelatedVideosAdapter(this, videos, recyclerView, true);
        // No page is added here: the list starts as the caller's rows, and since the loader
        // resumes at the list's size, 10 passed rows go on with feed entry 10.
        adapter.loadMoreListener = new LoadMoreListenerImpl(this, videos, adapter, () -> adapter.isLoading = false);
        recyclerView.setAdapter(adapter);
    }
}
