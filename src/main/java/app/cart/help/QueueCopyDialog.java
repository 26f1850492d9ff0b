/*
 * A bottom sheet for one post. Its copy button puts the post's description on the clipboard as
 * plain text, shows a short toast and closes the sheet. The queue field must be set through
 * newInstance before the view is created, because the click handler reads it.
 */
package app.cart.help;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syrano.activesystems.R;
import com.syrano.data.model.Queue;

/**
 * The "more" sheet of a post: copies the post's text to the clipboard.
 */
public final class QueueCopyDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public Queue queue;

    /**
     * Creates and returns a new dialog holding the post. The receiver itself is left unchanged.
     */
    public QueueCopyDialog newInstance(Queue queue) {
        QueueCopyDialog dialog = new QueueCopyDialog();
        dialog.queue = queue;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_queue_copy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.bottom_sheet_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // "post" is only the clip's label; the copied text is the description.
            clipboard.setPrimaryClip(ClipData.newPlainText("post", queue.getPost_desc()));
            Toast.makeText(requireContext(), R.string.copied, Toast.LENGTH_SHORT).show();
            dismiss();
        });
    }
}
