/*
 * Property delegate that keeps a cart list as a Gson JSON string in SharedPreferences under one
 * key, and pushes each written list to a LiveData. A value that is missing, empty or fails to
 * parse is read as an empty list.
 */
package co.tallato.data.cart.local

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import co.tallato.sdk.model.product_search.entity.EntityResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.Lazy
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.json.JSONException

class CartItemPreference(private val preferences: Lazy<SharedPreferences>, private val name: String, private val gson: Gson, private val listener: MutableLiveData<List<EntityResult>>) : ReadWriteProperty<Any, List<EntityResult>> {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<EntityResult>) {
        val stringValue = gson.toJson(value)
        // edit without commit = true applies the change asynchronously, so the value may not be on
        // disk yet when setValue returns.
        preferences.value.edit {
            putString(name, stringValue)
        }
        // postValue hands the list to the main thread, so setValue can be called from any thread.
        listener.postValue(value)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): List<EntityResult> {
        return try {
            val stringValue = preferences.value.getString(name, "[]")
            if (stringValue.isNullOrEmpty())
                emptyList()
            else
                gson.fromJson<List<EntityResult>>(stringValue, object : TypeToken<List<EntityResult>>() {}.type)
        } catch (e: JSONException) {
            emptyList<EntityResult>()
        } catch (e: Exception) {
            emptyList<EntityResult>()
        }
    }
}
