/*
 * One shared instance holds the latest cloud Passes and the local pass list. Setters replace them
 * whole, the remove methods rebuild them without one uuid, and evictAll clears both. Every field
 * access goes through a synchronized method.
 */
package co.tallato.sdk.passcache;

import java.util.ArrayList;

import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;

import rx.Observable;

/**
 * SINGLETON
 * In-memory cache of the last cloud passes and local (offline) passes; PassCacheDatabaseManager
 * keeps them on disk. The observables emit null on a miss.
 */
public final class PassCacheManager {

    private static final PassCacheManager INSTANCE = new PassCacheManager();

    private Passes cloudPasses;
    private ArrayList<Pass> localPasses;

    private PassCacheManager() {
    }

    public static PassCacheManager get() {
        return INSTANCE;
    }

    public synchronized void cacheCloudPasses(Passes passes) {
        cloudPasses = passes;
    }

    public synchronized void cacheLocalPasses(ArrayList<Pass> passes) {
        localPasses = passes;
    }

    public synchronized Passes cloudPasses() {
        return cloudPasses;
    }

    private synchronized ArrayList<Pass> localPasses() {
        return localPasses;
    }

    public Observable<Passes> cloudPassesObservable() {
        // defer reads the field when a subscriber subscribes, not when the observable is built, so
        // each subscriber gets the value current at that moment.
        return Observable.defer(() -> Observable.just(cloudPasses()));
    }

    public Observable<ArrayList<Pass>> localPassesObservable() {
        return Observable.defer(() -> Observable.just(localPasses()));
    }

    public synchronized void removeCloudPass(String uuid) {
        if (cloudPasses != null) {
            // Builds a new Passes from filtered copies of both the pass list and the locked-pass
            // list, so the previous Passes object and its lists are left unchanged.
            cloudPasses = new Passes(without(cloudPasses.getPasses(), uuid), without(cloudPasses.getLockedPasses(), uuid));
        }
    }

    public synchronized void removeLocalPass(String uuid) {
        if (localPasses != null) {
            localPasses = without(localPasses, uuid);
        }
    }

    public synchronized void evictAll() {
        cloudPasses = null;
        localPasses = null;
    }

    /**
     * Returns a new list of the passes whose uuid differs. A null input gives an empty list, and
     * every matching entry is dropped, not only the first.
     */
    private static ArrayList<Pass> without(ArrayList<Pass> passes, String uuid) {
        ArrayList<Pass> kept = new ArrayList<>();
        if (passes != null) {
            for (Pass pass : passes) {
                if (!pass.getUuid().equals(uuid)) {
                    kept.add(pass);
                }
            }
        }
        return kept;
    }
}
