/*
 * Remove callback that ignores its Boolean argument and stores a RemoveTask for its record in the
 * shared dialog state.
 */
package cn.briratec.bilidown.ui.page

import androidx.compose.runtime.MutableState

import cn.briratec.bilidown.db.dao.OutRecord

internal class ProgressPageRemoveConfirm(
    private val item: OutRecord,
    private val reconfirmRemoveDialogAction: MutableState<ProgressPageAction.RemoveTask>,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        reconfirmRemoveDialogAction.value = ProgressPageAction.RemoveTask(item)
    }

}
