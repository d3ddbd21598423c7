/*
 * Label "add"; a single Text, callable only from within a Row scope.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.ListPageAddLabel(): Unit {
    Text(text = "添加")
}
