package com.news.app.data.model;

/** A WordPress category with its number of posts. */
public class Category {
    public int id;
    public String name;
    public int count;
}
