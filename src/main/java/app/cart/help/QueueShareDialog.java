/*
 * A bottom sheet that shows a post as a card tinted with the post's background colour. When Share
 * is tapped, it draws that card into a bitmap, saves it under the post's id with a .jpg name, and
 * offers it in a send chooser together with the post's text. The queue field must be set before
 * the view is created, because both the card setup and the click handler read it.
 */
package app.cart.help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.syrano.activesystems.R;
import com.syrano.data.model.Queue;

import d.i.a.b.d.n.q_2;

import java.io.File;

/**
 * The share sheet of a post with a coloured background: shows the post as a card and shares that
 * card as an image, with the post's text.
 */
public final class QueueShareDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public Queue queue;

    public QueueShareDialog newInstance(Queue queue) {
        QueueShareDialog dialog = new QueueShareDialog();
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
        return inflater.inflate(R.layout.bottom_sheet_queue_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View card = view.findViewById(R.id.staticPostLayout);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything else.
        card.setBackgroundColor(Color.parseColor(queue.getBg_colour()));
        ((TextView) view.findViewById(R.id.textViewPostDescription)).setText(queue.getPost_desc());
        view.findViewById(R.id.textViewShare).setOnClickListener(v -> {
            // The card is drawn at its laid-out size at click time. createBitmap rejects a zero
            // width or height, so the card must already be measured.
            Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(bitmap));
            File file = q_2.T4(requireActivity(), bitmap, queue.get_id() + ".jpg");
            // When no file comes back, nothing is shared, but the sheet still closes below.
            if (file != null) {
                // The authority must match a FileProvider the app declares. The read-grant flag
                // added below lets the chosen app open this content URI.
                Uri uri = FileProvider.getUriForFile(requireContext(), "com.syrano.activesystems.myUniquefileprovider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, queue.getPost_desc());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_to)));
            }
            dismiss();
        });
    }
}
