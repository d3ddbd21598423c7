/*
 * Lists the three bottom-bar tabs, each with the route the page host registers it under, its label
 * and its icon; bottomNavList sets their order on the bar and decides which routes show it.
 */
package cn.briratec.bilidown.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

sealed class BiliDownScreen(val route: String, val name: String, val icon: ImageVector) {
    object ListPage : BiliDownScreen("list", "应用", Icons.Filled.Home)
    object ProgressPage : BiliDownScreen("progress", "进度", Icons.Filled.Refresh)
    object OutListPage : BiliDownScreen("out_list", "导出", Icons.Filled.Done)
}

val bottomNavList = listOf(BiliDownScreen.ListPage, BiliDownScreen.ProgressPage, BiliDownScreen.OutListPage)
