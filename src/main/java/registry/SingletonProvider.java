package registry;

/**
 * The one shared provider that every ComponentSetFactory is given; app.factories.ComponentFactory
 * creates it on first use.
 */
public class SingletonProvider {
    public static SingletonProvider instance;
}
