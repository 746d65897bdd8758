/*
 * Hosts the schedules screen on the shared base activity, supplying its layout and marking the
 * schedule navigation item as checked.
 */
package co.tallato.schedules

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.sam.R

class SchedulesActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationViewCheckedItem("native_schedule")
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_schedules
    }

}
