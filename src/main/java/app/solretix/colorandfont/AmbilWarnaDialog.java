/*
 * Keeps the picked colour only in three seek bars, one each for the red, green and blue channels,
 * and rebuilds it with getColor whenever it is needed. The preview uses it, repainted by one
 * shared listener on every slider move, and so does the OK button. The bars are set from the
 * starting colour before that listener is attached, and callers then call show.
 */
package app.solretix.colorandfont;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import app.solretix.R;

/**
 * A dialog to pick any colour with red, green and blue sliders and a preview, starting at the
 * given colour. OK hands the colour to the listener; Cancel, back or an outside tap cancel.
 */
public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	final AlertDialog dialog;
	final SeekBar red, green, blue;
	final View preview;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
		preview = view.findViewById(R.id.colorPreview);
		red = view.findViewById(R.id.seekRed);
		green = view.findViewById(R.id.seekGreen);
		blue = view.findViewById(R.id.seekBlue);
		// Only the channels are copied, and Color.rgb in getColor makes alpha opaque: a start
		// colour of 0x80FF0000 comes back from OK as 0xFFFF0000.
		red.setProgress(Color.red(color));
		green.setProgress(Color.green(color));
		blue.setProgress(Color.blue(color));
		// The preview is painted here because the listener is attached only below, so the
		// setProgress calls above did not repaint it.
		preview.setBackgroundColor(getColor());

		SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				preview.setBackgroundColor(getColor());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		red.setOnSeekBarChangeListener(update);
		green.setOnSeekBarChangeListener(update);
		blue.setOnSeekBarChangeListener(update);

		dialog = new AlertDialog.Builder(context)
				.setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// The colour is read from the bars at the moment OK is pressed.
						listener.onOk(AmbilWarnaDialog.this, getColor());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.create();
	}

	int getColor() {
		return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
	}

	public void show() {
		dialog.show();
	}
}
