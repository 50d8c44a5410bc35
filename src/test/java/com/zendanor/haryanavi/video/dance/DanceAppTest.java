/*
 * Robolectric tests that drive the app through its launcher list, the paging on scroll, the player
 * screen and the global playback state. Each test launches MainActivity from the manifest's launch
 * intent and taps rows by clicking their laid-out views. It then reads the intent that was
 * started, and it drains the main looper with idle() wherever a posted page load must run. The
 * tests expect a bundled feed of 30 entries titled in order, so position n holds "Dance video
 * n+1".
 */
package com.zendanor.haryanavi.video.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendanor.haryanavi.video.dance.Activity.MainActivity;
import com.zendanor.haryanavi.video.dance.Activity.VideoPlayActivity;
import com.zendanor.haryanavi.video.dance.Adapter.CategorySongListAdapter;
import com.zendanor.haryanavi.video.dance.Adapter.RelatedVideosAdapter;
import com.zendanor.haryanavi.video.dance.Utill.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DanceAppTest {
    /** Starts the app as a launcher does, through the launch intent that the manifest names. */
    private static MainActivity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity with the given intent to a resumed, visible state; the cast
        // fails if the manifest's launcher is no longer MainActivity.
        return (MainActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static Intent tap(Activity activity, int position) {
        // Only rows already laid out have a view holder; for a position off screen this yields
        // null and the call throws.
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the next started intent and removes it, or null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, including the page append queued by
        // onLoadMore.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherListsFirstPageWithThumbnails() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        RecyclerView list = list(launch());
        assertEquals(10, list.getAdapter().getItemCount());
        CategorySongListAdapter.MyViewholer row = (CategorySongListAdapter.MyViewholer) list.findViewHolderForAdapterPosition(0);
        assertEquals("Dance video 1", row.txt_video_name.getText().toString());
        // Glide decodes the thumbnail off the main thread, so the loop polls up to 100 times,
        // about two seconds, idling the looper to deliver the result.
        for (int i = 0; i < 100 && row.img_video_thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(row.img_video_thumb.getDrawable());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilTheFeedEnds() throws ClassNotFoundException {
        RecyclerView list = list(launch());
        CategorySongListAdapter adapter = (CategorySongListAdapter) list.getAdapter();
        // RecyclerView reports a scroll after its first layout: at the top no page is asked for.
        assertTrue(list.getChildCount() > 0);
        assertEquals(10, adapter.videos.size());
        list.scrollBy(0, 100000);
        // Ten rows plus the null loading row.
        assertEquals(11, adapter.videos.size());
        RecyclerView.ViewHolder loading = adapter.createViewHolder(list, adapter.getItemViewType(10));
        adapter.bindViewHolder(loading, 10);
        assertTrue(((CategorySongListAdapter.LoadingViewHolder) loading).progressBar.isIndeterminate());
        // A scroll before the posted task runs adds nothing more, since isLoading is still set.
        list.scrollBy(0, 100000);
        assertEquals(11, adapter.videos.size());
        idle();
        // idle() removes the loading row and appends entries 10 to 19.
        assertEquals(20, adapter.videos.size());
        assertEquals("Dance video 11", adapter.videos.get(10).title);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(30, adapter.videos.size());
        // At 30 the feed is exhausted: the loading row is added and removed again, and no page
        // follows.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(30, adapter.videos.size());
        assertFalse(adapter.videos.contains(null));
    }

    @Test
    public void tapOnRowStartsPlayer() throws ClassNotFoundException {
        MainActivity main = launch();
        // Preset to true to prove that a pick from the launcher list clears the flag and does not
        // close the launcher.
        MyApplication.isFromRelated = true;
        Intent intent = tap(main, 1);
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(((CategorySongListAdapter) list(main).getAdapter()).videos, intent.getSerializableExtra("VideoList"));
        // Gson writes the fields in declaration order, so the extra must match this exact JSON.
        assertEquals("{\"title\":\"Dance video 2\",\"thumbnailUrl\":\"file:///android_asset/thumb2.png\"}", intent.getStringExtra("VideoData"));
        assertFalse(MyApplication.isFromRelated);
        assertFalse(main.isFinishing());
    }

    @Test
    public void playerShowsVideoAndRelatedList() throws ClassNotFoundException {
        Intent intent = tap(launch(), 3);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("Dance video 4", ((TextView) player.findViewById(R.id.txt_video_name)).getText().toString());
        assertEquals(10, list(player).getAdapter().getItemCount());
        assertTrue(list(player).findViewHolderForAdapterPosition(0) instanceof RelatedVideosAdapter.MyViewholer);
        // The related list resumes the feed after its ten passed rows.
        list(player).scrollBy(0, 100000);
        idle();
        assertEquals(20, list(player).getAdapter().getItemCount());
    }

    @Test
    public void tapOnRelatedVideoReplacesPlayer() throws ClassNotFoundException {
        Intent intent = tap(launch(), 0);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        Intent next = tap(player, 2);
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("VideoData").contains("Dance video 3"));
        // A related pick sets the flag, finishes the player it came from and clears the recorded
        // activity, as resetPlaybackState does.
        assertTrue(MyApplication.isFromRelated);
        assertTrue(player.isFinishing());
        assertNull(MyApplication.activity);
    }

    @Test
    public void bindingFillsViewsAndUnbindsOnce() throws ClassNotFoundException {
        RecyclerView list = list(launch());
        CategorySongListAdapter.MyViewholer row = (CategorySongListAdapter.MyViewholer) list.findViewHolderForAdapterPosition(0);
        // Binding the holder's fields again gives an Unbinder to check ButterKnife's unbind
        // contract.
        Unbinder unbinder = ButterKnife.bind(row, row.itemView);
        assertEquals(R.id.img_video_thumb, row.img_video_thumb.getId());
        unbinder.unbind();
        assertNull(row.txt_video_name);
        assertNull(row.img_video_thumb);
        // A second unbind is rejected because the bindings are already cleared.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
