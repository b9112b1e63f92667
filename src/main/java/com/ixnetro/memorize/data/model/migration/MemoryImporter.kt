package com.ixnetro.memorize.data.model.migration

import android.graphics.Color
import app.util.AppFiles
import app.util.AppUiHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnetro.memorize.data.database.entity.Location
import com.ixnetro.memorize.data.database.entity.Memory
import com.ixnetro.memorize.data.database.entity.Weather
import net.lingala.zip4j.ZipFile
import java.io.File
import java.util.UUID

/**
 * Reads an archive picked under Settings, Import memories, by the index of its import option
 * (arrays.xml import_options):
 * 0 this app's backup: Memorize.json, a list of ExportMemory, beside its photos and voice notes;
 * 1 Diaro: a JSON DiaroImport, photo attachments by file name;
 * 2 Day One: a JSON DoImport, photos named md5.type;
 * 3 Journey: one JourneyImport JSON per entry, photos by file name.
 * Photos and voice notes are found by file name anywhere in the archive and copied into the app's
 * folders. Returns the memories for MemoryRestorer, or null when the file is not an archive of that
 * kind (not a ZIP, no entries, or entries without the fields the kind must have).
 */
object MemoryImporter {

    private val gson = Gson()

    @JvmStatic
    fun readArchive(zip: File, index: Int, dir: File): List<SyncMemory>? {
        dir.deleteRecursively()
        return try {
            ZipFile(zip).extractAll(dir.path)
            val files = dir.walk().filter { it.isFile }.associateBy { it.name }
            val jsons = files.values.filter { it.extension.equals("json", true) }.map { it.readText() }
            val memories = when (index) {
                0 -> files["Memorize.json"]?.let { fromBackup(it.readText()) }
                1 -> jsons.flatMap { fromDiaro(gson.fromJson(it, DiaroImport::class.java)) }
                2 -> jsons.flatMap { fromDayOne(gson.fromJson(it, DoImport::class.java)) }
                3 -> jsons.map { fromJourney(gson.fromJson(it, JourneyImport::class.java)) }
                else -> null
            }
            memories?.takeIf { it.isNotEmpty() }?.also { copyMedia(it, files) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            dir.deleteRecursively()
            zip.delete()
        }
    }

    private fun copyMedia(memories: List<SyncMemory>, files: Map<String, File>) {
        for (memory in memories) {
            memory.photos.forEach { files[it]?.copyTo(File(AppFiles.helper.photosPath(), it), true) }
            memory.audio.orEmpty().map { "${it.md5}.${it.extension}" }
                .forEach { files[it]?.copyTo(File(AppFiles.helper.audioPath(), it), true) }
        }
    }

    private fun fromBackup(json: String): List<SyncMemory> {
        val type = TypeToken.getParameterized(List::class.java, ExportMemory::class.java).type
        return gson.fromJson<List<ExportMemory>>(json, type).map {
            val createdDate = it.createdDate ?: System.currentTimeMillis()
            SyncMemory(0, UUID.randomUUID().toString(), it.text, it.title, it.titleColor, createdDate, createdDate,
                it.starred, it.mood, it.moodIcon, it.moodName, it.moodColor, it.placeName, it.address, it.userLabel,
                it.latitude, it.longitude, it.temperature, it.weatherCode, it.weatherDescription, it.categoryName,
                it.categoryColor, photos = it.photos, audio = it.audio, tags = it.tags)
        }
    }

    /** The entry's folder is its category; its tags field lists tag uids, comma separated. */
    private fun fromDiaro(archive: DiaroImport): List<SyncMemory> {
        val folders = orNone(archive.folders).associateBy { it.uid }
        val locations = orNone(archive.locations).associateBy { it.uid }
        val tags = orNone(archive.tags).associateBy { it.uid }
        val photos = orNone(archive.attachments).filter { it.type == "photo" }.groupBy { it.entryUid }
        return orNone(archive.entries).map { entry ->
            val memory = Memory().apply {
                createdDate = entry.date.toLong()
                text = entry.text
            }
            val weather = Weather().apply {
                code = entry.weatherIcon
                temperature = number(entry.weatherTemperature)?.let { AppUiHelper.toTemperature(it) }
                description = entry.weatherDescription
            }
            val folder = folders[entry.folderUid]
            syncMemory(entry.uid, memory, entry.title, runCatching { locations[entry.locationUid]?.getMemoryLocation() }.getOrNull(),
                weather.takeIf { !it.code.isNullOrEmpty() }, folder?.title, colorOf(folder?.color),
                photos[entry.uid].orEmpty().map { it.fileName },
                orNone(entry.tags).split(",").mapNotNull { tags[it.trim()]?.title })
        }
    }

    private fun fromDayOne(archive: DoImport): List<SyncMemory> = archive.entries.orEmpty().map {
        syncMemory(it.uuid, it.getMemory(), null, it.location?.getMemoryLocation(), it.weather?.getMemoryWeather(),
            null, null, it.photos.orEmpty().map { photo -> "${photo.md5}.${photo.type}" }, it.tags.orEmpty())
    }

    /** The weather's icon is its code, as the forecast's icon is for the app's own weather. */
    private fun fromJourney(entry: JourneyImport): SyncMemory =
        syncMemory(entry.id, entry.memory, null, entry.location, entry.getWeather()?.apply { code = entry.weather?.icon },
            null, null, entry.photos.orEmpty(), entry.tags.orEmpty())

    private fun syncMemory(
        uuid: String, memory: Memory, title: String?, location: Location?, weather: Weather?,
        categoryName: String?, categoryColor: Int?, photos: List<String>, tags: List<String>
    ) = SyncMemory(0, uuid, memory.text, title, null, memory.createdDate, memory.createdDate, memory.starred,
        memory.mood, null, null, 0, location?.placeName, location?.address, location?.label, location?.latitude,
        location?.longitude, weather?.temperature, weather?.code, weather?.description, categoryName, categoryColor,
        photos = photos, audio = null, tags = tags)

    /** Gson leaves a field that the file lacks null, whatever the model declares. */
    private fun <T> orNone(list: List<T>?): List<T> = list ?: emptyList()

    private fun orNone(text: String?): String = text ?: ""

    private fun number(text: String?): Double? = text?.toDoubleOrNull()

    private fun colorOf(color: String?): Int? = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        null
    }
}
