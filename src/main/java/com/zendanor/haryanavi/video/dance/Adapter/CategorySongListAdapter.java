/*
 * Shows a list of video items in a RecyclerView, where a null entry becomes a spinner row and any
 * other entry becomes a title and thumbnail row. A scroll listener set up in the constructor calls
 * loadMoreListener when the user nears the end, guarded by the shared isLoading flag. Tapping a
 * video stores a play intent and flags in MyApplication's static fields, then starts
 * VideoPlayActivity from the context, which must be an Activity.
 */
package com.zendanor.haryanavi.video.dance.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zendanor.haryanavi.video.dance.Activity.VideoPlayActivity;
import com.zendanor.haryanavi.video.dance.R;
import com.zendanor.haryanavi.video.dance.Utill.MyApplication;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import app.media.video.feed.core.model.VideoItem;
import app.media.video.feed.core.listener.LoadMoreListener;

import java.io.Serializable;
import java.util.List;

public class CategorySongListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<VideoItem> videos;
    /**
     * When true, a tap also stores the hosting Activity in MyApplication.activity.
     */
    public Boolean keepActivity;
    /**
     * Set to true once a load-more request fires, and stays true until code outside this class
     * sets it back to false; until then no further requests are made.
     */
    public boolean isLoading;
    public LoadMoreListener loadMoreListener;
    public int lastVisibleItem, firstVisibleItem, visibleThreshold = 2;

    public CategorySongListAdapter(Context context, List<VideoItem> videos, RecyclerView recyclerView, Boolean keepActivity) {
        this.context = context;
        this.videos = videos;
        this.keepActivity = keepActivity;
        // The listener is attached only for a LinearLayoutManager, since it relies on that
        // manager's visible-position lookups; with any other layout manager, no load-more calls
        // happen.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Asks for more items once the scroll position comes within the threshold
                    if (!isLoading
                            && layoutManager.getItemCount() <= (lastVisibleItem + visibleThreshold)) {
                        // Example: with 10 rows and the last visible row at position 8, 10 <= 8 +
                        // 2 holds and a load fires; at position 7, 10 <= 9 fails.
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                        // This is set even when no listener is registered, so a listener attached
                        // later gets no call until isLoading is cleared.
                        isLoading = true;
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects type 1, the loading row; every real item gets type 0.
        return videos.get(position) == null ? 1 : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.category_song_container, parent, false);
            viewHolder = new MyViewholer(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);

            viewHolder = new LoadingViewHolder(view);
        }
        // getItemViewType yields only 0 or 1, so the null start value is never returned.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewholer) {
            final MyViewholer viewholer = (MyViewholer) holder;
            final VideoItem video = videos.get(position);
            viewholer.txt_video_name.setText(video.title);
            Glide.with(context).load(video.thumbnailUrl).into(viewholer.img_video_thumb);

            viewholer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole list travels as a Serializable extra and the tapped item as Gson
                    // JSON; the intent is also kept in the app-wide MyApplication.videoIntent.
                    MyApplication.videoIntent = new Intent(context, VideoPlayActivity.class).putExtra("VideoList", (Serializable) videos).putExtra("VideoData", new Gson().toJson(video));
                    // False marks the tap as coming from a category list; RelatedVideosAdapter
                    // sets true here instead.
                    MyApplication.isFromRelated = false;
                    if (keepActivity)
                        MyApplication.activity = (Activity) context;
                    Activity activity = (Activity) context;
                    // Playback state is cleared before the player activity starts.
                    MyApplication.resetPlaybackState();
                    activity.startActivity(MyApplication.videoIntent);
                }
            });
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a video row; ButterKnife.bind fills its thumbnail and title fields through the
     * matching MyViewholer_ViewBinding class.
     */
    public class MyViewholer extends RecyclerView.ViewHolder {

        public ImageView img_video_thumb;
        public TextView txt_video_name;

        public MyViewholer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
