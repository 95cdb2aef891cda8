package com.news.app.data.model;

import com.google.gson.annotations.SerializedName;

/** A WordPress text field: its HTML under {@code rendered}. */
public class Rendered {
    @SerializedName("rendered")
    public String text;
}
