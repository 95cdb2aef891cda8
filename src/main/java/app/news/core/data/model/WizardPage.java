package app.news.core.data.model;

import java.io.Serializable;

/** One page of the intro: its title, subtitle and image. */
public final class WizardPage implements Serializable {
    public final String title;
    public final String subtitle;
    public final String imageUrl;

    public WizardPage(String title, String subtitle, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }
}
