package n1;

/**
 * Stand-in for the Mobile Ads AdListener: a() is called when a shown ad is closed.
 */
public abstract class b_2 {
    public void a() {
    }
}
