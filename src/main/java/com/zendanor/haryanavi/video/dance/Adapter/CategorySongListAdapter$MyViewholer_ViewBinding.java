/*
 * Fills and clears the title and thumbnail fields of CategorySongListAdapter's video-row holder.
 * The constructor finds txt_video_name as a TextView and img_video_thumb as an ImageView inside
 * the row view. unbind nulls both fields and the holder reference, so a second unbind throws
 * IllegalStateException.
 */
package com.zendanor.haryanavi.video.dance.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zendanor.haryanavi.video.dance.R;

public class CategorySongListAdapter$MyViewholer_ViewBinding implements Unbinder {
    public CategorySongListAdapter.MyViewholer target;

    public CategorySongListAdapter$MyViewholer_ViewBinding(CategorySongListAdapter.MyViewholer target, View source) {
        this.target = target;

        target.txt_video_name = Utils.findRequiredViewAsType(source, R.id.txt_video_name, "field 'txt_video_name'", TextView.class);
        target.img_video_thumb = Utils.findRequiredViewAsType(source, R.id.img_video_thumb, "field 'img_video_thumb'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategorySongListAdapter.MyViewholer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_video_name = null;
        target.img_video_thumb = null;
    }
}
