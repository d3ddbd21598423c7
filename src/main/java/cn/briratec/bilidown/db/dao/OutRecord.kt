package cn.briratec.bilidown.db.dao

import androidx.room.*

/** One export: [dirPath] is the part folder that is merged into [outFilePath]. */
@Entity
data class OutRecord(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val title: String,
    val cover: String,
    // 0 waiting, 1 done, 2 failed; -1 (not stored) done but the file is gone
    val status: Int,
    val outFilePath: String,
    val dirPath: String,
)

@Dao
interface OutRecordDao {
    @Query("SELECT * FROM OutRecord")
    fun all(): List<OutRecord>

    @Insert
    fun insert(record: OutRecord): Long

    // @Update matches rows by primary key, so the record must carry the id that insert returned.
    @Update
    fun update(record: OutRecord)

    @Delete
    fun delete(record: OutRecord)
}
