/*
 * Shows one of two screens inside the same activity class, chosen by the integer extra
 * "INTENT_EXTRA_SCREEN_TYPE". With type 0 or no extra, a pass list fragment reports the chosen
 * passes through onPassesSelected. That method starts a fresh instance of this activity with type
 * 1 and the pass and rider-type uuids, and that instance shows the fare medium fragment. The new
 * instance is started with request code 100, so onActivityResult here can react to its result.
 */
package co.tallato.manage.unattach_passes

import android.content.Intent
import android.os.Bundle

import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.sdk.Pass
import co.tallato.sdk.RiderType
import co.tallato.widgets.util.replaceFragment

class UnattachedPassesActivity : ToolbarActivity(), AttachPassCallBackListener {
    override fun getLayoutRes(): Int = R.layout.activity_unattached_tickets

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 110 from the attach screen restarts this screen with the same intent
        if (requestCode == 100 && resultCode == 110) {
            // Finishing before starting makes the old instance leave while the new one rebuilds
            // from the same intent extras, so the screen type and title stay as they were.
            finish()
            startActivity(intent)
        }
    }

    /**
     * super is not called, so default back handling, including any popping of the fragment back
     * stack, is skipped and the activity closes at once.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent?.extras?.getString("title"))

        // On recreation the fragment manager restores the shown fragment itself, so only the
        // callback, which points at this activity instance, is attached again.
        if (savedInstanceState == null) {
            setFragment(intent?.extras?.getInt("INTENT_EXTRA_SCREEN_TYPE", 0))
        } else {
            (supportFragmentManager.findFragmentById(R.id.container) as? UnattachedPassListFragment)
                ?.setAttachPassCallback(this)
        }
    }

    /**
     * Both lists are reduced to uuid strings so they fit in intent extras; for example, two
     * selected passes give a two-item passIds list.
     */
    override fun onPassesSelected(passList: List<Pass>, riderType: List<RiderType>) {
        val passIds = arrayListOf<String>()
        passList.forEach {
            passIds.add(it.uuid)
        }
        val riderTypes = arrayListOf<String>()
        riderType.forEach {
            riderTypes.add(it.uuid)
        }

        startActivityForResult(
            Intent(
                baseContext,
                UnattachedPassesActivity::class.java
            ).also {
                it.putStringArrayListExtra(
                    FareMediumListToAttachPassFragment.ARGS_PASSES_TO_ATTACH,
                    ArrayList(passIds)
                )
                it.putStringArrayListExtra(
                    FareMediumListToAttachPassFragment.ARGS_COMMON_RIDER_TYPE,
                    ArrayList(riderTypes)
                )

                it.putExtra(
                    "INTENT_EXTRA_SCREEN_TYPE",
                    1
                )

                it.putExtra(
                    "title",
                    supportActionBar?.title
                )

            },
            100
        )
    }

    /**
     * A null screen type or any value other than 1 falls to the list fragment, and missing id
     * lists become empty lists.
     */
    fun setFragment(screenType: Int?) {
        when (screenType) {
            1 -> {
                val passIds = intent?.getStringArrayListExtra(
                    FareMediumListToAttachPassFragment.ARGS_PASSES_TO_ATTACH
                ) ?: arrayListOf()
                val riderTypes =
                    intent?.getStringArrayListExtra(
                        FareMediumListToAttachPassFragment.ARGS_COMMON_RIDER_TYPE
                    ) ?: arrayListOf()
                replaceFragment(
                    FareMediumListToAttachPassFragment.newInstance(
                        passIds,
                        riderTypes
                    ),
                    R.id.container,
                    true
                )
            }
            else -> {
                replaceFragment(
                    UnattachedPassListFragment().apply { setAttachPassCallback(this@UnattachedPassesActivity) },
                    R.id.container,
                    true
                )
            }

        }

    }
}
