/*
 * Carries a new comment as the body of CommentsService.addComment.
 */
package app.api.model;

/** A new comment, under the names WordPress takes. */
public final class CommentRequest {
    public final int post;
    public final String content;
    /**
     * Under Gson's default naming, the underscored field names become the JSON keys as they stand,
     * which matches the keys the comments endpoint reads.
     */
    public final String author_name;
    public final String author_email;
    public final String author_url;

    public CommentRequest(int post, String content, String authorName, String authorEmail, String authorUrl) {
        this.post = post;
        this.content = content;
        this.author_name = authorName;
        this.author_email = authorEmail;
        this.author_url = authorUrl;
    }
}
