package filetypes

import com.ixnetro.memorize.R
import java.io.File

/**
 * Resolves the icon and label that the file picker shows for a file, from its extension.
 */
object FileTypes {

    class Info(val iconRes: Int, val label: String)

    fun resolve(file: File): Info {
        val extension = file.extension.lowercase()
        val iconRes = when (extension) {
            "jpg", "jpeg", "png", "gif", "webp" -> R.drawable.ic_photo_black
            "mp3", "m4a", "aac", "wav", "ogg", "3gp" -> R.drawable.ic_music_note_white
            "ttf", "otf" -> R.drawable.ic_font_black
            else -> R.drawable.ic_txt_file_black
        }
        return Info(iconRes, if (file.isDirectory || extension.isEmpty()) file.name else extension.uppercase())
    }
}
