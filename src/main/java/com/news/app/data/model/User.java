package com.news.app.data.model;

/** A WordPress user. */
public class User {
    public int id;
    public String name;
}
