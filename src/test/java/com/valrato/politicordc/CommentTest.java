/*
 * Drives PostCommentActivity's comment form against the Site rule's mock server. fill opens the
 * form for post 7, types the name, email and comment, and presses send. The tests check the JSON
 * body POSTed for a valid form, the toast shown while the screen stays open when the server is
 * down, and each field's French error message with no request sent.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.valrato.politicordc.activities.PostCommentActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Rule
    public final Site site = new Site();

    private static PostCommentActivity fill(String name, String email, String comment) {
        // Post 7 is passed under "postItemId", the same extra that PostActivity's comment button
        // sets.
        PostCommentActivity form = Robolectric.buildActivity(PostCommentActivity.class,
                new Intent(Site.context(), PostCommentActivity.class).putExtra("postItemId", 7)).setup().get();
        ((EditText) form.findViewById(R.id.etName)).setText(name);
        ((EditText) form.findViewById(R.id.etEmail)).setText(email);
        ((EditText) form.findViewById(R.id.etComment)).setText(comment);
        form.findViewById(R.id.btnPostComment).performClick();
        return form;
    }

    @Test
    public void aValidFormSendsTheCommentAndCloses() throws Exception {
        // The "comments" route answers the POST with an approved comment.
        site.route("comments", "{\"id\":12,\"status\":\"approved\"}");
        PostCommentActivity form = fill("Ami", "ami@exemple.cd", "Bien dit");
        // The form finishes itself after a successful send; await polls until it does.
        Site.await(form::isFinishing);
        RecordedRequest sent = site.server.takeRequest();
        assertEquals("POST", sent.getMethod());
        // The body carries the post id, content, name and email, with author_url sent as an empty
        // string, in this field order.
        assertEquals("{\"post\":7,\"content\":\"Bien dit\",\"author_name\":\"Ami\",\"author_email\":\"ami@exemple.cd\",\"author_url\":\"\"}",
                sent.getBody().readUtf8());
    }

    @Test
    public void aFailedSendToastsAndStays() throws Exception {
        // With the server shut down, the send fails and the form must show the French error toast.
        site.server.shutdown();
        PostCommentActivity form = fill("Ami", "ami@exemple.cd", "Bien dit");
        Site.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Une erreur est survenue, réessayez", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void eachFieldRuleStopsTheSendWithItsOwnError() throws Exception {
        // Checked one rule per call: an empty name, an empty email, "a@b" as too short, and
        // "ami@exemple" as invalid.
        assertEquals("Entrez votre nom", error(fill("", "ami@exemple.cd", "x"), R.id.etName));
        assertEquals("Entrez votre e-mail", error(fill("Ami", "", "x"), R.id.etEmail));
        assertEquals("E-mail trop court", error(fill("Ami", "a@b", "x"), R.id.etEmail));
        assertEquals("E-mail non valide", error(fill("Ami", "ami@exemple", "x"), R.id.etEmail));
        PostCommentActivity form = fill("Ami", "ami@exemple.cd", "");
        assertEquals("Entrez votre commentaire", error(form, R.id.etComment));
        // With a valid email, that field carries no error; only the empty comment is flagged.
        assertNull(((EditText) form.findViewById(R.id.etEmail)).getError());
        // The pause gives any stray asynchronous request time to reach the server before the count
        // is checked as zero.
        Thread.sleep(200);
        assertEquals(0, site.server.getRequestCount());
    }

    /**
     * Fails the test when the field has no error, and otherwise returns its text.
     */
    private static String error(PostCommentActivity form, int field) {
        CharSequence error = ((EditText) form.findViewById(field)).getError();
        assertTrue(error != null);
        return error.toString();
    }
}
