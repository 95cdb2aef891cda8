/*
 * Holds a tag's id and display name, read back through getName.
 */
package com.news.app.data.model;

/** A WordPress tag. */
public class HashTag {
    public int id;
    public String name;

    public String getName() {
        return name;
    }
}
