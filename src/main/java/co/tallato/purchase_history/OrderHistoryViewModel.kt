/*
 * Packs the page size, page number, sort field and direction into OrderHistoryUseCaseValue and
 * returns the use case's LiveData. It keeps no paging state; the caller tracks its position.
 */
package co.tallato.purchase_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

class OrderHistoryViewModel(private val orderHistoryUseCase: OrderHistoryUseCase) : ViewModel(){
    fun getOrders(perPage:Int, pageNo:Int,sortBy:String,order:String): LiveData<Result<Data>>?{
        return orderHistoryUseCase.getLiveData(OrderHistoryUseCaseValue(perPage,pageNo,sortBy,order))
    }
}
