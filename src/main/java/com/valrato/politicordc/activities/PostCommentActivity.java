/*
 * Shows a comment form for one post and checks the name, email and comment fields when the post
 * button is tapped. Submission starts only when all three checks pass. onCreate reads the post id
 * from the intent and sets this activity as the click listener for the back arrow and the post
 * button. onClick then routes each click by comparing the tapped view with those cached views.
 * Views are found once through findCachedView and kept in a map, and the comments service delegate
 * builds the service from the Retrofit client the first time its value is read.
 */
package com.valrato.politicordc.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.ViewIds;
import com.app.client.network.ApiClient;
import app.api.CommentsService;
import app.listeners.CommentSubmitLambda;
import app.main.MainActivity;
import app.util.ScreenHelpers;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Retrofit;

public final class PostCommentActivity extends MainActivity implements View.OnClickListener {

    public static final KProperty[] delegatedProperties;
    public final Lazy commentsServiceDelegate;
    /**
     * Maps view id to found view; stays null until the first findCachedView call creates it.
     */
    public HashMap viewCache;

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        // A null result from findViewById is stored too, but get returns null for it, so the
        // lookup runs again on the next call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * -1 means no post id was passed; onCreate overwrites it with the "postItemId" extra, keeping
     * -1 as the default.
     */
    public int postItemId = -1;

    @Override
    public void onClick(View v) {
        if (v == null) {
            // checkNotNullParameter throws for a null view, so the throw below is never reached.
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }
        // Clicks on any view other than the back arrow or post button do nothing.
        if (Intrinsics.areEqual(v, this.findCachedView(ViewIds.ivBack))) {
            onBackPressed();
        } else {
            if (Intrinsics.areEqual(v, this.findCachedView(ViewIds.btnPostComment))) {
                EditText nameField = (EditText) findCachedView(ViewIds.etName);
                Intrinsics.checkNotNullExpressionValue(nameField, "etName");
                // formValid stays 0 unless the name, email and comment checks all pass, since each
                // later check runs only after the earlier one succeeded.
                int formValid = 0;
                if (ScreenHelpers.checkFilled(v, nameField, com.valrato.politicordc.R.string.name_validation)) {
                    EditText emailField = (EditText) findCachedView(ViewIds.etEmail);
                    Intrinsics.checkNotNullExpressionValue(emailField, "etEmail");
                    int emailValid;
                    if (emailField.getText().toString().length() > 4) {
                        String text = emailField.getText().toString();
                        Pattern emailPattern = Pattern.compile("[a-zA-Z0-9._+!#$%&'*/=?^`{|}~-]+@[a-z]+\\.+[a-z].+");
                        Intrinsics.checkNotNullExpressionValue(emailPattern, "Pattern.compile(pattern)");
                        if (emailPattern.matcher(text).matches()) {
                            // Clearing the error removes a message left from an earlier failed
                            // attempt.
                            emailField.setError(null);
                            emailValid = 1;
                        } else {
                            emailField.setError(emailField.getContext().getString(com.valrato.politicordc.R.string.email_validation_format));
                            emailValid = 0;
                        }
                    } else {
                        boolean isEmpty = emailField.getText().toString().length() == 0;
                        // Empty text gets the empty message; one to four characters get the short
                        // message.
                        emailField.setError(emailField.getContext().getString(isEmpty ? com.valrato.politicordc.R.string.email_validation_empty : com.valrato.politicordc.R.string.email_validation_short));
                        emailValid = 0;
                    }

                    // The comment field is validated only when the email passed, so a bad email
                    // leaves formValid at 0.
                    if (emailValid != 0) {
                        EditText commentField = (EditText) findCachedView(ViewIds.etComment);
                        Intrinsics.checkNotNullExpressionValue(commentField, "etComment");
                        formValid = ScreenHelpers.checkFilled(v, commentField, com.valrato.politicordc.R.string.comment_validation) ? 1 : 0;
                    }
                }

                if (formValid != 0) {
                    // The submit callback built over this activity is passed on only after every
                    // check succeeded.
                    j.a.a.b_2.a(this, null, new CommentSubmitLambda(this), 1);
                }
            }
        }
    }

    /** Turns the back arrow for right to left, reads the post id from the intent and sets the click listeners. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.valrato.politicordc.R.layout.activity_post_comment);
        int layoutDirection = getLayoutDirectionCode();
        // The whole screen's direction comes from getLayoutDirectionCode, apart from the
        // preference below that only rotates the arrow.
        ViewCompat.setLayoutDirection(findViewById(com.valrato.politicordc.R.id.postCommentParent), layoutDirection);
        // The flag is read from the private "shared_data" preferences and defaults to false.
        if (this.getSharedPreferences("shared_data", Context.MODE_PRIVATE).getBoolean("RTL_ENABLED", false)) {
            ImageView ivBack = (ImageView) this.findCachedView(ViewIds.ivBack);
            Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
            ivBack.setRotation(180.0F);
        }

        this.postItemId = this.getIntent().getIntExtra("postItemId", -1);
        ((ImageView) this.findCachedView(ViewIds.ivBack)).setOnClickListener(this);
        ((Button) this.findCachedView(ViewIds.btnPostComment)).setOnClickListener(this);

    }


    static {
        // One entry, the reflected commentsService property that the lazy delegate backs.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl commentsServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PostCommentActivity.class), "commentsService", "getCommentsService()Lcom/valrato/politicordc/network/CommentsService;");
        Reflection.property1(commentsServiceProperty);
        properties[0] = commentsServiceProperty;
        delegatedProperties = properties;
    }

    public PostCommentActivity() {
        // Creates the comments service lazily from the Retrofit client
        final class CommentsServiceInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Retrofit retrofit = ApiClient.Companion.getRetrofit(PostCommentActivity.this);
                // Without a Retrofit client the lazy value becomes null instead of a service.
                return retrofit != null ? (CommentsService) retrofit.create(CommentsService.class) : null;
            }

            public CommentsServiceInitializer() {
                super(0);
            }
        }
        // Kotlin's lazy defaults to synchronized mode, so the initializer runs at most once per
        // activity.
        commentsServiceDelegate = LazyKt.lazy(new CommentsServiceInitializer());
    }

}
