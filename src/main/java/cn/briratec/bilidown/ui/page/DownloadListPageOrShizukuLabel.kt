/*
 * Label "or use" plus the app name, offered as an alternative; Row content only.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DownloadListPageOrShizukuLabel(): Unit {
    Text(text = "或使用Shizuku")
}
