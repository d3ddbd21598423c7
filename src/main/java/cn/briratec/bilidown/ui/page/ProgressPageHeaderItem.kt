/*
 * Lazy-list item content that shows TaskProgress for the status read from the held
 * ProgressPageState.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ProgressPageHeaderItem(
    private val state: ProgressPageState,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TaskProgress(state.status)
    }
}
