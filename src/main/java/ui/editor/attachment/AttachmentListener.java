package ui.editor.attachment;

/** Told by AttachmentDialog which attachment option (view id) the user picked. */
public interface AttachmentListener {
    void onAttachmentSelected(int id);
}
