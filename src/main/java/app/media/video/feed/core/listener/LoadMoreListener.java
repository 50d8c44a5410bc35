/*
 * Callback through which a list adapter asks for the next page of rows.
 */
package app.media.video.feed.core.listener;

/**
 * Called by a list adapter when its list is scrolled near the end.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
