package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.OutListPageLambda1(): Unit {
    // Label "confirm delete"; pairs with the cancel label in OutListPageLambda2.
    Text(text = "确认删除")
}
