/*
 * Supplies coroutine scopes for IO and main-thread work, plus a PassViewFactory built from the
 * Application.
 */
package co.tallato.di.modules

import android.app.Application

import co.tallato.use_tickets.passview.PassViewFactory

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Module
class UiModule {
    /**
     * A fresh Job on each call lets each injected scope be cancelled on its own.
     */
    @Provides
    fun coroutineIoScope(): CoroutineScope {
        return CoroutineScope(Job() + Dispatchers.IO)
    }

    @Provides
    fun coroutineUiScope(): CoroutineScope {
        return CoroutineScope(Job() + Dispatchers.Main)
    }

    @Provides
    fun providePassViewFactory(application: Application) =
        PassViewFactory(application)
}
