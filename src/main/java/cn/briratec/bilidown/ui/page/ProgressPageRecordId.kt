/*
 * Returns a record's id; throws NullPointerException when id is null.
 */
package cn.briratec.bilidown.ui.page

import cn.briratec.bilidown.db.dao.OutRecord

internal object ProgressPageRecordId : (OutRecord) -> Long {

    override fun invoke(record: OutRecord): Long {
        return record.id!!
    }
}
