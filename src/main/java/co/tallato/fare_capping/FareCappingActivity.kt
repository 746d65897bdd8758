package co.tallato.fare_capping

import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class FareCappingActivity : ToolbarActivity() {
    override fun getLayoutRes(): Int = R.layout.activity_fare_capping

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title extra is optional; when it is missing, a null title is passed.
        setToolbarTitle(intent.extras?.getString("title"))
        // The fragment is added on the first create only; after recreation the restored one stays.
        if (savedInstanceState == null) replaceFragment(
            FareCappingFragment(),
            R.id.container
        )
    }
}
