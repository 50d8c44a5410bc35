/*
 * Fills and later clears the progress bar field of RelatedVideosAdapter's loading-row holder. The
 * constructor finds the view with id progressBar1 inside the row's root view and stores it on the
 * holder. unbind drops that reference, and a second call throws instead of running twice.
 */
package com.zendanor.haryanavi.video.dance.Adapter;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zendanor.haryanavi.video.dance.R;

public class RelatedVideosAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
    public RelatedVideosAdapter.LoadingViewHolder target;

    public RelatedVideosAdapter$LoadingViewHolder_ViewBinding(RelatedVideosAdapter.LoadingViewHolder target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RelatedVideosAdapter.LoadingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
