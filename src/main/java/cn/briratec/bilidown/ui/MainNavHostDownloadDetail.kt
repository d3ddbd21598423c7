/*
 * Renders the download detail destination: it reads the packageName and dirPath string arguments
 * from the back stack entry and passes them, with the stored NavHostController, to
 * DownloadDetailPage.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cn.briratec.bilidown.ui.page.DownloadDetailPage
import kotlin.jvm.internal.Lambda

internal class MainNavHostDownloadDetail(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Missing route arguments fall back to an empty string
        val packageName = it.arguments?.getString("packageName") ?: ""
        // Each key falls back on its own, so one value can be present while the other is empty.
        val dirPath = it.arguments?.getString("dirPath") ?: ""
        // The argument order is controller, then package name, then directory path.
        DownloadDetailPage(navController, packageName, dirPath)
    }
}
