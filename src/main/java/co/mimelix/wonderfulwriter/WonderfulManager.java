/*
 * Holds a single process-wide instance carrying the host's WonderfulInterface and a WonderfulBus.
 * init must run before the writer reads the interface through the static accessor. Later init
 * calls return the first instance and ignore their argument.
 */
package co.mimelix.wonderfulwriter;

public class WonderfulManager {
    private static WonderfulManager instance;

    private WonderfulBus wonderfulBus;
    private WonderfulInterface wonderfulInterface;

    public static WonderfulManager init(WonderfulInterface wonderfulInterface) {
        if (instance == null) {
            instance = new WonderfulManager(wonderfulInterface);
        }

        return instance;
    }

    public static WonderfulManager getInstance() {
        return instance;
    }

    private WonderfulManager(WonderfulInterface wonderfulInterface) {
        this.wonderfulInterface = wonderfulInterface;
        this.wonderfulBus = new WonderfulBus();
    }

    protected static WonderfulInterface getWonderfulInterface() {
        return instance.wonderfulInterface;
    }

    public WonderfulBus getWonderfulBus() { return wonderfulBus; }
}
