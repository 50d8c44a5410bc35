/*
 * Feed entry of a title and a thumbnail address, filled by Gson and serializable so it can travel
 * in intents.
 */
package app.media.video.feed.core.model;

import java.io.Serializable;

/**
 * One video of the feed; Serializable because the list travels in an Intent.
 */
public class VideoItem implements Serializable {
    public String title, thumbnailUrl;
}
