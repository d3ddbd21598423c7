/*
 * Label "jump to" plus the app name; the RowScope receiver restricts it to Row content.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DownloadListPageOpenShizukuLabel(): Unit {
    Text(text = "跳转Shizuku")
}
