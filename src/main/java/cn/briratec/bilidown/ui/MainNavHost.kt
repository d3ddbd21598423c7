/*
 * Registers every page route on the navigation controller, each with the same enter, exit,
 * pop-enter and pop-exit transitions, and starts at the app list. The tab pages and the download
 * list are called directly. The about, add-app and detail routes compose whatever their
 * MainNavHost helper returns, passing it the animated scope and the back-stack entry. Route
 * strings here must match those that pages navigate to.
 */
package cn.briratec.bilidown.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.*
import androidx.navigation.compose.*
import cn.briratec.bilidown.ui.page.*

fun NavGraphBuilder.defaultComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route,
    enterTransition = DefaultComposableEnterScale085,
    exitTransition = DefaultComposableExitFade1,
    popEnterTransition = DefaultComposableEnterScale115,
    popExitTransition = DefaultComposableExitFade2,
    content = content,
)

@Composable
fun MainNavHost(navController: NavHostController, modifier: Modifier) {
    NavHost(navController, BiliDownScreen.ListPage.route, modifier) {
        defaultComposable(BiliDownScreen.ListPage.route) { ListPage(navController) }
        defaultComposable(BiliDownScreen.ProgressPage.route) { ProgressPage() }
        defaultComposable(BiliDownScreen.OutListPage.route) { OutListPage() }
        defaultComposable("about") { MainNavHostAbout(navController)(this, it) }
        defaultComposable("add_app") { MainNavHostAddApp(navController)(this, it) }
        // A missing packageName argument becomes an empty string.
        defaultComposable("download_list?packageName={packageName}") {
            DownloadListPage(navController, it.arguments?.getString("packageName") ?: "")
        }
        defaultComposable("download_detail?packageName={packageName}&dirPath={dirPath}") {
            MainNavHostDownloadDetail(navController)(this, it)
        }
    }
}
