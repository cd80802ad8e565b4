package services;

/**
 * The shared services; the clock gives the current time in milliseconds.
 */
public final class ServiceRegistry {
    public static ServiceRegistry instance = new ServiceRegistry(System::currentTimeMillis);

    public final Clock clock;

    public ServiceRegistry(Clock clock) {
        this.clock = clock;
    }

    public interface Clock {
        long now();
    }
}
