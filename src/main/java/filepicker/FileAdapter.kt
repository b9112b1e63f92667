/*
 * Shows a fixed list of files as rows, each with an icon and a type label from FileTypes.resolve
 * plus the file name. A click on a row goes to the click listener with the row's adapter position,
 * which getFile turns back into the file.
 */
package filepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnetro.memorize.R
import filetypes.FileTypes
import java.io.File

class FileAdapter(
    private val files: List<File>
) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    /**
     * Each holder captures this listener when it is created, so it must be set before rows are
     * created. Holders made earlier keep the listener they got.
     */
    private var listener: FileClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context)
        val itemView = view.inflate(R.layout.list_item_file_picker, parent, false)
        return FileViewHolder(itemView, listener)
    }

    fun setOnFileClickListener(listener: FileClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = files.size

    /**
     * Valid for positions 0 up to getItemCount minus one; an out-of-range position throws from the
     * list.
     */
    fun getFile(position: Int): File = files[position]

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        val info = FileTypes.resolve(file)
        holder.icon.setImageResource(info.iconRes)
        holder.subtitle.text = info.label
        holder.title.text = file.name
    }

    inner class FileViewHolder (
        itemView: View,
        listener: FileClickListener?
    ) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView
        val title: TextView
        val subtitle: TextView

        init {
            // The click reads adapterPosition at click time rather than at bind time, so it
            // follows the holder as it is rebound.
            itemView.setOnClickListener { view -> handleItemClick(listener, this, view) }
            icon = itemView.findViewById(R.id.item_file_image)!!
            title = itemView.findViewById(R.id.item_file_title)!!
            subtitle = itemView.findViewById(R.id.item_file_subtitle)!!
        }

        private fun handleItemClick(listener: FileClickListener?, holder: FileViewHolder, view: View) {
            // With no listener the click is ignored.
            listener?.onFileClick(view, holder.adapterPosition)
        }
    }

    interface FileClickListener {
        fun onFileClick(view: View, position: Int)
    }
}
