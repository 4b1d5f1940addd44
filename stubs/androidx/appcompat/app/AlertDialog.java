package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for the AppCompat dialog (see README): its builder hands on to the framework's
 * android.app.AlertDialog.Builder.
 */
public class AlertDialog {
	/**
	 * create() here gives the framework's android.app.AlertDialog, whereas AppCompat's builder
	 * gives its own AlertDialog.
	 */
	public static class Builder extends android.app.AlertDialog.Builder {
		public Builder(Context context, int themeResId) {
			super(context, themeResId);
		}
	}
}
