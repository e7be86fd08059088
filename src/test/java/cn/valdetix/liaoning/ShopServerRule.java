package cn.valdetix.liaoning;

import cn.valdetix.liaoning.server.ShopServer;
import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in of the shop's server once (per class loader, so once per Robolectric sandbox),
 * resets its state to the seed before each test and makes it the JVM's http and https proxy, so the
 * app's fixed URLs reach it. The trust store for its certificate is set by the pom's argLine.
 */
public final class ShopServerRule extends ExternalResource {

    private static ShopServer server;

    @Override
    protected void before() throws Throwable {
        synchronized (ShopServerRule.class) {
            if (server == null) {
                server = new ShopServer();
            }
        }
        server.reset();
        String port = String.valueOf(server.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
    }

    public ShopServer server() {
        return server;
    }
}
