/*
 * Pages the feed parsed from assets/feed.json into a video list that it shares with a RecyclerView
 * adapter. addPage continues at the list's current size, so the list must hold a prefix of the
 * feed. onLoadMore shows a null loading row at once, then swaps it for the next page in a
 * main-looper task and calls back so the adapter may ask again.
 */
package app.media.video.feed.core.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.media.video.feed.core.listener.LoadMoreListener;
import app.media.video.feed.core.model.VideoItem;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * Pages through the feed bundled as assets/feed.json into an adapter's list of videos.
 */
public class LoadMoreListenerImpl implements LoadMoreListener {
    private static final int PAGE_SIZE = 10;
    private final List<VideoItem> feed;
    private final List<VideoItem> videos;
    private final RecyclerView.Adapter<?> adapter;
    private final Runnable loaded;

    /**
     * @param loaded sets the adapter's isLoading back to false once a page has been added
     */
    public LoadMoreListenerImpl(Context context, List<VideoItem> videos, RecyclerView.Adapter<?> adapter, Runnable loaded) {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("feed.json"))) {
            // The whole feed is parsed once, here; a read failure makes construction throw.
            feed = Arrays.asList(new Gson().fromJson(reader, VideoItem[].class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.videos = videos;
        this.adapter = adapter;
        this.loaded = loaded;
    }

    /**
     * Appends the page of the feed that follows the videos already listed; false past the feed's end.
     */
    public boolean addPage() {
        int start = videos.size();
        if (start >= feed.size()) return false;
        // For example, start 20 on a 25-entry feed copies entries 20 to 24.
        videos.addAll(feed.subList(start, Math.min(start + PAGE_SIZE, feed.size())));
        return true;
    }

    /**
     * Shows the loading row, then replaces it with the next page. The adapter sets its isLoading only
     * after this returns, so the page is added from the main thread's queue.
     */
    @Override
    public void onLoadMore() {
        videos.add(null);
        adapter.notifyItemInserted(videos.size() - 1);
        new Handler(Looper.getMainLooper()).post(() -> {
            videos.remove(videos.size() - 1);
            boolean added = addPage();
            adapter.notifyDataSetChanged();
            // Past the feed's end the callback is skipped, so isLoading stays as it was.
            if (added) loaded.run();
        });
    }
}
