/*
 * Turns a saved export record into an mp4 by copying the samples of a part folder's video and
 * audio files into one muxer, on a single background worker. start publishes the running title in
 * status, runs export, writes the record back as done or failed, then clears status and bumps
 * ended. Pages watch those two Compose states to show progress and to reload records. readEntry
 * and outDir also serve the pages that list parts and exported files.
 */
package cn.briratec.bilidown.task

import android.content.Context
import android.media.*
import android.os.Environment
import androidx.compose.runtime.*
import cn.briratec.bilidown.db.AppDatabase
import cn.briratec.bilidown.db.dao.OutRecord
import java.io.*
import java.nio.ByteBuffer
import kotlinx.coroutines.*
import org.json.JSONObject

/**
 * Throws if the part folder has no entry.json or its text is not a JSON object.
 */
fun readEntry(partDir: File) = JSONObject(File(partDir, "entry.json").readText())

fun outDir() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BiliDown")

data class TaskStatus(val title: String, val progress: Float)

/** Exports records one at a time, off the main thread. */
object OutTask {
    // The running export, null when idle.
    var status by mutableStateOf<TaskStatus?>(null)
        private set

    // How many exports have ended, so that a page reloads the records after each.
    var ended by mutableIntStateOf(0)
        private set

    // A parallelism of one queues the starts, so exports run one after another; the supervisor
    // keeps one failed child from cancelling later ones.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    fun start(context: Context, record: OutRecord) = scope.launch {
        status = TaskStatus(record.title, 0f)
        // Any exception from export, such as a missing media file, becomes status 2.
        val done = runCatching { export(record) }.isSuccess
        // The copy keeps the record's id, which @Update needs to find the row.
        AppDatabase.get(context).outRecordDao().update(record.copy(status = if (done) 1 else 2))
        status = null
        ended++
    }

    // Copies every track of the part's video.m4s and audio.m4s into one mp4.
    private fun export(record: OutRecord) {
        val partDir = File(record.dirPath)
        // The media sits in a subfolder named by the entry's type_tag, for example 64/video.m4s.
        val mediaDir = File(partDir, readEntry(partDir).getString("type_tag"))
        val extractors = listOf("video.m4s", "audio.m4s").map { File(mediaDir, it) }.map { file ->
            if (!file.isFile) throw FileNotFoundException(file.path)
            MediaExtractor().apply { setDataSource(file.path) }
        }
        File(record.outFilePath).parentFile!!.mkdirs()
        val muxer = MediaMuxer(record.outFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Maps each extractor's track index to its muxer track; with one track per file this gives
        // {0=0} for video and {0=1} for audio. Every track must be added before the muxer starts.
        val tracks = extractors.map { extractor ->
            (0 until extractor.trackCount).associateWith { muxer.addTrack(extractor.getTrackFormat(it)) }
        }
        muxer.start()
        // One 1 MiB buffer (1 shl 20 = 1048576 bytes) is reused for every sample.
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        extractors.forEachIndexed { i, extractor ->
            for ((track, muxerTrack) in tracks[i]) {
                extractor.selectTrack(track)
                while (true) {
                    buffer.clear()
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    // The muxer reads the sample from the buffer's start.
                    buffer.rewind()
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                    muxer.writeSampleData(muxerTrack, buffer, info)
                    extractor.advance()
                }
                extractor.unselectTrack(track)
            }
            extractor.release()
            // With two files, progress reads 0.5 after the video and 1.0 after the audio.
            status = TaskStatus(record.title, (i + 1f) / extractors.size)
        }
        muxer.stop()
        muxer.release()
    }
}
