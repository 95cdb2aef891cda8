package d.e.b.b.a;

/**
 * Stand-in for the ads SDK's ad listener (the SDK is not served here). The stand-in never loads
 * an ad, so {@link #d()}, called once an ad has loaded, is never called by it.
 */
public abstract class b_2 {
    public void d() {
    }
}
