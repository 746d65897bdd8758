/*
 * Abstract base for stores that call the Overture REST API. It keeps the Rx API client and, from
 * the three-argument constructor only, a coroutine API client, while RestApiStore keeps the
 * Application.
 */
package co.tallato.data.net.store;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

/**
 * Base store to be inherited by all Overture REST APIs
 */

public abstract class OvertureRestApiStore extends RestApiStore {

    protected final OvertureRestApi restApi;
    protected final CoroutineOvertureApi coroutineApi;

    protected OvertureRestApiStore(Application application, final OvertureRestApi
            restApi, final CoroutineOvertureApi coroutineApi) {
        super(application);
        this.restApi = restApi;
        this.coroutineApi = coroutineApi;
    }

    protected OvertureRestApiStore(Application application, final OvertureRestApi
            restApi) {
        super(application);
        this.restApi = restApi;
        // coroutineApi stays null here, so subclasses built through this constructor must not
        // dereference it.
        this.coroutineApi = null;
    }
}
