package com.news.app.data.model;

import java.util.ArrayList;
import java.util.List;

/** A WordPress post, with the fields the app reads. */
public class Post {
    public int id;
    public String date;
    public String link;
    public String slug;
    public Rendered title;
    public Rendered content;
    public int featured_media;
    public boolean sticky;
    public List<Integer> categories = new ArrayList<>();
    public List<Integer> tags = new ArrayList<>();
}
