package app.api.model;

/** The site's reply to a new comment. */
public final class CommentResponse {
    public int id;
    public String status;
}
