/*
 * Shows the saved audio recordings in a grid and turns taps into actions: playback, opening the
 * linked memory, or a popup menu to delete, save, share or relabel. onCreate wires the injected
 * view model, makes this fragment its payload and casts the listener to MainActivity.
 * setupRecyclerView then observes the view model's audio list, which fills the adapter and
 * switches between the grid and the empty text. Label edits and deletes go back through the view
 * model, and onDeleteResult reports the outcome of a delete as a toast.
 */
package app.audio

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BindingFragment
import audio.player.AudioPlayerDialog
import app.databinding.AudioLabelBinding
import app.databinding.BaseAudioBinding
import app.dialog.ThemedAlertBuilder
import app.dialog.ThemedPopupMenu
import app.export.FileSaver
import app.export.ShareHelper
import app.ext.coloredText
import app.ext.setGone
import com.ixnetro.memorize.R
import com.ixnetro.memorize.data.database.entity.Audio
import com.ixnetro.memorize.data.model.memory.MemoryItem
import com.ixnetro.memorize.ui.main.MainActivity
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_audio.*

class AudioFragment : BindingFragment<BaseAudioBinding, AudioViewModel>(), AudioActions, AudioListener {

    companion object {
        fun newInstance() = AudioFragment().apply { arguments = Bundle() }
    }

    // Set in onCreate from the listener, so the cast fails there if the listener is not a
    // MainActivity. Any use before onCreate throws.
    lateinit var activity: MainActivity
    @Inject lateinit var mViewModel: AudioViewModel

    // Holds the last list received from the observer. It is null until the first emission.
    private var audios: List<Audio>? = null

    override fun getLayoutId() = R.layout.fragment_audio

    override fun createViewModel() = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The payload is assigned before the view and its observer exist.
        mViewModel.payload = this
        activity = listener as MainActivity
    }

    override fun getItemsPerRow(): Int = 4

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)
        // Rebuilds the grid with the span from getListSpan after a configuration change. Any
        // exception is ignored, such as rvAudio not being available when no view exists.
        try {
            rvAudio.layoutManager = GridLayoutManager(requireContext(), getListSpan())
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onPlay(audio: Audio) {
        val file = File(audio.path)
        // If the file is missing, nothing happens and no message is shown.
        if (file.exists())
            AudioPlayerDialog(activity, file, audio.label).show()
    }

    override fun onDeleteResult(success: Boolean) {
        showToast(getString(if (success) R.string.successfully_deleted else R.string.failed_to_delete))
    }

    override fun onAudioClick(audio: Audio) {
        val memories: List<MemoryItem> = activity.memories
        // Finds the memory by id among the activity's memories. For ids [5, 7, 9] and
        // audio.memoryId 7, the index is 1. With no match the click is ignored.
        val memory = memories.filter { it.memoryId == audio.memoryId }
        if (memory.isEmpty()) return

        val index = memories.indexOf(memory[0])
        mViewModel.openMemory(requireContext(), index, memory[0], memories)
    }

    override fun onItemClick(view: View, position: Int, audio: Audio) {
        val themedPopupMenu = ThemedPopupMenu(requireContext(), view)
        themedPopupMenu.menuInflater.inflate(R.menu.menu_audio_options, themedPopupMenu.menu)
        // Recolors only the delete entry's title red, reusing its existing text.
        themedPopupMenu.menu.findItem(R.id.menu_audio_delete)?.let {
            it.title = coloredText(themedPopupMenu.menu.findItem(R.id.menu_audio_delete)?.title.toString(), Color.RED)
        }
        themedPopupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_audio_delete -> showDeleteConfirmation(audio)
                R.id.menu_audio_save -> FileSaver.saver.saveFile(
                        requireContext(),
                        File(audio.path),
                        2
                )
                R.id.menu_audio_share -> (ShareHelper.Companion).shareAudio(requireContext(), File(audio.path))
                R.id.menu_audio_label -> showLabelDialog(audio)
                else -> {
                }
            }
            return@setOnMenuItemClickListener false
        }
        themedPopupMenu.show()
    }

    private fun setupRecyclerView() {
        // The adapter starts empty and is filled only by the observer below.
        val audioAdapter = AudioAdapter(activity, mutableListOf(), this)
        rvAudio.setAdapter(audioAdapter)
        rvAudio.layoutManager = GridLayoutManager(activity, getListSpan())

        mViewModel.audios.observe(viewLifecycleOwner, Observer {
            audios = it
            // audios was assigned from it on the line above, so the !! cannot fail here.
            audioAdapter.setItems(audios!!)
            // Hides the spinner on every emission, whether the list is empty or not.
            progress.setGone()
            if (it.isEmpty()) {
                rvAudio.visibility = View.GONE
                tvEmpty.visibility = View.VISIBLE
            } else {
                rvAudio.visibility = View.VISIBLE
                tvEmpty.visibility = View.GONE
            }
        })
    }

    private fun showLabelDialog(audio: Audio) {
        // A null label is edited as empty text.
        val label = audio.label ?: ""

        ThemedAlertBuilder(activity).create().apply {
            // Clearing these flags lets the dialog window take text input.
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE then opens the keyboard with it.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val binding = DataBindingUtil.inflate<AudioLabelBinding>(LayoutInflater.from(context), R.layout.layout_edit_audio_label, null, false)
            binding.audioLabelEdit.setText(label)
            try {
                // Places the caret after the existing label text.
                binding.audioLabelEdit.setSelection(label.length)
                binding.audioLabelEdit.requestFocus()
            } catch (ignored: Exception) {
            }
            setView(binding.root)
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.done)) { dialog, _ ->
                val newStr = binding.audioLabelEdit.text.toString()
                // Only non-empty text that differs from the old label updates the audio.
                if (newStr.isNotEmpty() && label != newStr) {
                    dialog.dismiss()
                    // The Audio object is changed in place before it is passed to updateAudio.
                    audio.label = newStr
                    mViewModel.updateAudio(audio)
                }
            }
            setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            // Back presses and outside taps do not close the dialog.
            setCancelable(false)
            show()
        }
    }

    private fun showDeleteConfirmation(audio: Audio) {
        ThemedAlertBuilder(activity).apply {
            setMessage(R.string.delete_confirmation)
            setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // The delete request reaches the view model only after the user confirms.
                mViewModel.deleteAudio(audio)
            }
            setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }
}
