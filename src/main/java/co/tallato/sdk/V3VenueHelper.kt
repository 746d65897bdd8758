/*
 * Derives display text for the first pass of a Passes collection: destination, origin and venue
 * name. Origin and destination try the zone attribute pair, then the code pair, then parse the
 * first event's short name for one organization; any exception is printed and leaves an empty
 * string.
 */
package co.tallato.sdk

import co.tallato.sdk.TallatoSDK.SDKUtility
import timber.log.Timber

object V3VenueHelper {
    @JvmStatic
    fun getDestination(passes: Passes): String {
        var destination: String = ""
        // Read outside the try, so an empty pass list or a non-Pass element throws to the caller.
        val pass = passes.passes[0] as Pass
        try {
            if ((pass.getAttribute("origin_zone")) != null && (pass.getAttribute("destination_zone")) != null) {
                destination = pass.getAttribute("destination_zone")
            } else if ((pass.getAttribute("origin_code")) != null && (pass.getAttribute("destination_code")) != null) {
                destination = pass.getAttribute("destination_code")
            }
            else if ( SDKUtility.getOrganization() == "Union Pearson Express"){
                var event = pass.passEvents[0].let { (it as PassEvent).event }
                var dest = event?.shortName?.replace("_", " ")
                // Keeps the text from the first space on, leading space included, so "X_Y" becomes
                // " Y"; with no space, substring(-1) throws and the result stays empty.
                dest = dest?.substring(dest.indexOf(" "))
                destination=dest!!

            }

        }
        catch (e:Exception){
            e.printStackTrace()
        }
        return  destination
    }




    @JvmStatic
    fun getOrigin(passes: Passes): String {
        var origin: String = ""
        val pass = passes.passes[0] as Pass
        try {
            if ((pass.getAttribute("origin_zone")) != null && (pass.getAttribute("destination_zone")) != null) {
                origin = pass.getAttribute("origin_zone")
            } else if ((pass.getAttribute("origin_code")) != null && (pass.getAttribute("destination_code")) != null) {
                origin = pass.getAttribute("origin_code")
            }
            else if ( SDKUtility.getOrganization() == "Union Pearson Express"){
                val event = pass.passEvents[0].let { (it as PassEvent).event }
                var orig = event?.shortName?.replace("_", " ")
                // Keeps the text before the first space, so "X_Y" gives "X"; with no space,
                // indexOf returns -1 and substring throws.
                orig = orig?.substring(0,orig.indexOf(" "))
                origin= orig.toString()
            }



        }

        catch (e:Exception){
            e.printStackTrace()
        }
        return origin

    }

    @JvmStatic
    fun getSingleVenue(passes:Passes):String{
        Timber.tag("SPECIAL").e("getSingleVenue() called with: passes = [$passes]")
        try {
            var event = passes.passes[0].let { (it as Pass).passEvents[0].let { (it as PassEvent).event } }
            var venueName = event?.venueName
            Timber.tag("SPECIAL").e(venueName)
            // A null venue name throws here, so it falls back to the organization name like any
            // other failure.
            return venueName!!
        }
        catch (e:Exception){
            e.printStackTrace()
            return SDKUtility.getOrganization()
        }

    }
}
