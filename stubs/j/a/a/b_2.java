package j.a.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Anko's {@code doAsync} (Anko is not served here): runs the task on a background
 * thread with the receiver, and hands an exception to the handler when one is given.
 */
public final class b_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static <T> Future<?> a(T receiver, Function1<Throwable, ?> exceptionHandler, Function1<Object, ?> task, int defaults) {
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(receiver);
            } catch (RuntimeException error) {
                if (exceptionHandler == null) {
                    throw error;
                }
                exceptionHandler.invoke(error);
            }
            return null;
        });
    }
}
