package co.tallato.sdk.data.annotation

import java.lang.annotation.Documented
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Represents local data source.
 */
@Documented
@Retention(RUNTIME)
annotation class Local
