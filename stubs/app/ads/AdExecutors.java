package app.ads;

// Stand-in (see package-info).
public class AdExecutors {
    public static final AdExecutor listenerExecutor = new AdExecutor();
    public static final AdExecutor taskExecutor = new PoolExecutor();
}
