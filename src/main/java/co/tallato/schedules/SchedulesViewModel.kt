/*
 * Exposes GTFS schedule lookups to the UI. Each fetch method launches a coroutine in uiScope,
 * awaits one use case, and on Result.Success stores the returned list in the matching LiveData.
 * Any other result is only logged with Timber, so observers keep their previous value. The fetch
 * methods share no state beyond these LiveData fields.
 */
package co.tallato.schedules

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.schedules.GTFSRequestValues
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase
import co.tallato.domain.interactor.schedules.GetDestinationStops
import co.tallato.domain.interactor.schedules.GetOriginStops
import co.tallato.domain.interactor.schedules.GetSchedules
import co.tallato.domain.model.common.Result
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.sdk.schedules.ScheduleItem
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

/**
 * ViewModel class for Schedules module
 */
class SchedulesViewModel(private val originStopsUseCase: GetOriginStops,
                         private val destinationStopsUseCase: GetDestinationStops,
                         private val schedulesUseCase: GetSchedules,
                         private val agenciesUseCase: GetAgenciesUseCase)
    : BaseViewModel() {

    /**
     * Lazy creation gives each field one MutableLiveData instance on first access, which observers
     * and setters then share.
     */
    val originListLiveData by lazy { MutableLiveData<List<Stop>>() }
    val stopListLiveData by lazy { MutableLiveData<List<Schedule>>() }
    val agenciesLiveData by lazy { MutableLiveData<List<Agency>>() }
    val destinationsLiveData by lazy { MutableLiveData<List<Stop>>() }
    val scheduleLiveData by lazy { MutableLiveData<List<ScheduleItem>>() }

    init {
        // Reading CustomerMobileApp.component requires it to be set up before this ViewModel is
        // constructed.
        CustomerMobileApp.component.inject(this)
    }

    fun getAgencies() = uiScope.launch {
        val response = agenciesUseCase.invoke(UseCase.EmptyRequestValues())
        when (response) {
            is Result.Success -> {
                // Assigning value rather than calling postValue must happen on the main thread, so
                // this relies on uiScope dispatching there.
                agenciesLiveData.value = response.data
            }
            else -> Timber.d("UnImplemented else block: Schedules")
        }
    }

    fun getDestinations(stop: Stop) = uiScope.launch {
        // Only the chosen stop's identifier is sent to find its destinations.
        val response = destinationStopsUseCase.invoke(GTFSRequestValues(stop.identifier))
        when (response) {
            is Result.Success -> destinationsLiveData.value = response.data
            else -> Timber.d("UnImplemented else block: Schedules")
        }
    }

    fun getOriginList() = uiScope.launch {
        val response = originStopsUseCase.invoke(UseCase.EmptyRequestValues())
        when (response) {
            is Result.Success -> {
                originListLiveData.value = response.data
            }
            else -> Timber.d("UnImplemented else block: Schedules")
        }
    }

    fun getStopTimes(origin: String, destination: String, date: Date?) = uiScope.launch {
        // The date may be null and is passed on unchanged; the Schedule results land in
        // stopListLiveData, not scheduleLiveData.
        val response = schedulesUseCase.invoke(GTFSRequestValues(origin, destination, date))
        when (response) {
            is Result.Success -> {
                stopListLiveData.value = response.data
            }
            else -> Timber.d("UnImplemented else block: Schedules")
        }
    }

    fun loadScheduleItems(scheduleItem: List<ScheduleItem>) = uiScope.launch {
        // No use case is involved; the caller's list is published as given.
        scheduleLiveData.value = scheduleItem
    }
}
