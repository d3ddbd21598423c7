/*
 * Label "grant permission for all files"; the RowScope receiver limits calls to Row content.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DownloadListPageAllFilesLabel(): Unit {
    Text(text = "授予所有文件的权限")
}
