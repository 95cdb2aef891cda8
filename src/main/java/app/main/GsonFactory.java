package app.main;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance; each call to invoke() builds a new Gson.
 */
public final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Object invoke() {
        return new Gson();
    }

    public GsonFactory() {
        super(0);
    }
}
