/*
 * Finds which kind of app would open a link by comparing the activity that resolves it with the
 * one that resolves a bare http link.
 */
package co.tallato.shopping_cart

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object RedirectUtil {

    @JvmStatic
    fun determineResolveResult(context: Context, uri: Uri?): ResolveResult {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val pm = context.packageManager
        var resolveInfo = pm.resolveActivity(intent, 0)
        // Only the default handler counts here, so this gives the package of the browser set as
        // default, if there is one.
        val httpResolveInfo = pm.resolveActivity(httpIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var packageName: String? = resolveInfo?.activityInfo?.packageName
        val httpPackageName = httpResolveInfo?.activityInfo?.packageName

        return if (packageName != null) {
            when (packageName) {
                "android" -> ResolveResult(ResolveType.SYSTEM_COMPONENT)
                httpPackageName -> ResolveResult(ResolveType.DEFAULT_BROWSER)
                else -> ResolveResult(ResolveType.APPLICATION)
            }
        } else {
            ResolveResult(ResolveType.UNKNOWN)
        }
    }

    enum class ResolveType {
        SYSTEM_COMPONENT,
        DEFAULT_BROWSER,
        APPLICATION,
        UNKNOWN
    }

    data class ResolveResult(val resolveType: RedirectUtil.ResolveType)
}
