package ui.editor.attachment;

/** Told by AttachmentAdapter when its last attachment has been deleted. */
public interface DeleteListener {
    void onAttachmentsEmpty();
}
