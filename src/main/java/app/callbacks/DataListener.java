package app.callbacks;

/** Receives the data a request produced, or null. */
public interface DataListener {
    void onData(Object data);
}
