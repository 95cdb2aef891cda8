package com.news.app.data.model;

import java.util.Map;

/** A WordPress comment; the avatar URLs are keyed by their size. */
public class Comment {
    public int id;
    public int post;
    public String author_name;
    public String date;
    public Rendered content;
    public Map<String, String> author_avatar_urls;
}
