package co.tallato.data.schedules.local

import android.content.Context
import co.tallato.gtfs.GtfsDb

/**
 *
 * @param {Context} context - context used to open the GtfsDb, which manages scheduling data access.
 *
 */
class GTFSDbHelper(context: Context) : GtfsDb(context)
