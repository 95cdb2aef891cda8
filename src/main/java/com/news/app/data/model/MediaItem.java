package com.news.app.data.model;

/** A WordPress media item: a post's featured image. */
public class MediaItem {
    public int id;
    public String source_url;
}
