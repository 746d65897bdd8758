/*
 * Keeps a local database table of organization config key-value pairs in step with the remote org
 * config. On construction it injects its service and database, then seeds the table from the
 * passed config if the table is empty. updateConfig later fetches the remote config and replaces
 * every stored row. Both paths flatten a config through getEntityListFromConfig and run as
 * GlobalScope coroutines whose Jobs are returned to the caller.
 */
package co.tallato.sdk.remote_config

import androidx.annotation.VisibleForTesting
import co.tallato.sdk.di.SdkComponent
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase
import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The config argument is used only as seed data for an empty table and is not kept.
 */
class RemoteConfigUpdater(
    sdkComponent: SdkComponent,
    clientId: String,
    config: RemoteConfig?
) {
    /**
     * Set by sdkComponent.inject in init; visible so tests can replace it.
     */
    @VisibleForTesting
    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    @VisibleForTesting
    @Inject
    lateinit var remoteConfigDatabase: RemoteConfigDatabase

    /**
     * Built once per instance and sent with every updateConfig fetch; for example, clientId abc
     * gives Client client_id=abc.
     */
    private val authHeader = "Client client_id=$clientId"

    init {
        // Must run before updateDefaults, because that coroutine reads the lateinit database. An
        // uninitialized property would throw, and the catch would then skip seeding without any
        // other sign.
        sdkComponent.inject(this)
        updateDefaults(config)
    }

    // Flattens parent and child organization configs into entities tagged with their legacy organization uuid.
    private fun getEntityListFromConfig(config: RemoteConfig?): ArrayList<RemoteConfigEntity> {
        // A null config yields an empty list. Entities come out in this order: parent config,
        // parent client config, then each child's config and client config. For example, a parent
        // with two config entries and one client entry, plus one child with one config entry,
        // gives four entities, and the first three are tagged with the parent's uuid. Duplicate
        // keys are kept as separate entities.
        val entityList = arrayListOf<RemoteConfigEntity>()
        config?.let {
            if (!it.parentOrg.organizationConfig.isEmpty()) {
                (0 until it.parentOrg.organizationConfig.size).forEach { counter ->
                    val entity = RemoteConfigEntity(
                        id = 0,
                        key = config.parentOrg.organizationConfig[counter].key,
                        value = config.parentOrg.organizationConfig[counter].value,
                        uuid = config.parentOrg.legacyOrganizationUuid
                    )
                    entityList.add(entity)
                }
            }
            if (!it.parentOrg.organizationClientConfig.isEmpty()) {
                (0 until it.parentOrg.organizationClientConfig.size).forEach { counter ->
                    val entity = RemoteConfigEntity(
                        id = 0,
                        key = config.parentOrg.organizationClientConfig[counter].key,
                        value = config.parentOrg.organizationClientConfig[counter].value,
                        uuid = config.parentOrg.legacyOrganizationUuid
                    )
                    entityList.add(entity)
                }
            }
            if (!it.childOrg.isEmpty()) {

                (0 until it.childOrg.size).forEach { childCounter ->
                    if (!config.childOrg[childCounter].organizationConfig.isEmpty()) {
                        (0 until config.childOrg[childCounter].organizationConfig.size).forEach { childOrgConfigCounter ->
                            val entity = RemoteConfigEntity(
                                id = 0,
                                key = config.childOrg[childCounter].organizationConfig[childOrgConfigCounter].key,
                                value = config.childOrg[childCounter].organizationConfig[childOrgConfigCounter].value,
                                uuid = config.childOrg[childCounter].legacyOrganizationUuid
                            )
                            entityList.add(entity)
                        }
                    }
                    if (!config.childOrg[childCounter].organizationClientConfig.isEmpty()) {
                        (0 until config.childOrg[childCounter].organizationClientConfig.size).forEach { childOrgClientConfigCounter ->
                            val entity = RemoteConfigEntity(
                                id = 0,
                                key = config.childOrg[childCounter].organizationClientConfig[childOrgClientConfigCounter].key,
                                value = config.childOrg[childCounter].organizationClientConfig[childOrgClientConfigCounter].value,
                                uuid = config.childOrg[childCounter].legacyOrganizationUuid
                            )
                            entityList.add(entity)
                        }
                    }
                }
            }
        }
        return entityList
    }

    private fun updateDefaults(config: RemoteConfig?): Job = GlobalScope.launch {
        try {
            Timber.tag("Customer").d("updateDefault Config: ${Thread.currentThread().name}")
            // Seeding happens only when the table is null or empty, so existing rows, fetched ones
            // included, are never overwritten by the passed config.
            val defaultConfig = remoteConfigDatabase.configDao().getAllConfig()
            if (defaultConfig == null || defaultConfig.isEmpty()) {
                config?.let {
                    val entityList = getEntityListFromConfig(it)
                    remoteConfigDatabase.configDao().insertConfig(entityList)
                }
            }
        } catch (e: Exception) {
            // Failures are only printed, and the Job still completes normally.
            e.printStackTrace()
        }
    }

    fun updateConfig(): Job = GlobalScope.launch {
        try {
            Timber.tag("Customer").d("updateConfig: ${Thread.currentThread().name}")
            val responseObject = remoteConfigService.getRemoteConfigs(authHeader, CONFIG_TYPE)
            // Rows change only when the response reports no error and carries data; otherwise the
            // stored config stays as it was.
            responseObject.takeIf { responseObject.getErrorIfAny() == null }?.data?.let { config ->
                val entityList = getEntityListFromConfig(config)
                // Truncating first makes the insert a full replacement, so keys dropped remotely
                // don't linger.
                remoteConfigDatabase.configDao().truncate()
                remoteConfigDatabase.configDao().insertConfig(entityList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
