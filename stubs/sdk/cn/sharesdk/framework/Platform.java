// Stand-in for ShareSDK (cn.sharesdk.framework), which no Maven registry serves: one sharing
// platform (WeChat, QQ, ...). There is no platform app or server here, so share() does not send the
// content anywhere: it ends by calling the listener on the main thread with the outcome a test
// chose with setShareOutcome (by default, completed). Sign-in (showUser) likewise ends on the main
// thread: completed when the platform's PlatformDb holds an account (a test puts one), else cancelled,
// as when the user backs out of the platform's sign-in.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	private static final int ACTION_USER_INFOR = 8;
	private static final int ACTION_SHARE = 9;

	private static boolean shareCancelled;
	private static Throwable shareError;

	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	/** For tests: later shares end in onError(error) if error is set, else onCancel if cancelled, else onComplete. */
	public static void setShareOutcome(boolean cancelled, Throwable error) {
		shareCancelled = cancelled;
		shareError = error;
	}

	Platform() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public PlatformDb getDb() {
		return db;
	}

	public boolean isAuthValid() {
		String token = db.getToken();
		return token != null && token.length() > 0;
	}

	public void removeAccount() {
		db.removeAccount();
	}

	/**
	 * The account argument is ignored and no user info is fetched: onComplete gets an empty map,
	 * where ShareSDK passes the platform's user fields.
	 */
	public void showUser(String account) {
		final PlatformActionListener callback = listener;
		final boolean signedIn = db.getUserId() != null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback == null) {
					return;
				}
				if (signedIn) {
					callback.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
				} else {
					callback.onCancel(Platform.this, ACTION_USER_INFOR);
				}
			}
		});
	}

	public void share(ShareParams params) {
		final PlatformActionListener callback = listener;
		final boolean cancelled = shareCancelled;
		final Throwable error = shareError;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback == null) {
					return;
				}
				if (error != null) {
					callback.onError(Platform.this, ACTION_SHARE, error);
				} else if (cancelled) {
					callback.onCancel(Platform.this, ACTION_SHARE);
				} else {
					callback.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
				}
			}
		});
	}

	/** What to share; the stand-in sends it nowhere, so the values are not kept. */
	public static class ShareParams {
		public void setShareType(int shareType) {
		}

		public void setTitle(String title) {
		}

		public void setTitleUrl(String titleUrl) {
		}

		public void setText(String text) {
		}

		public void setImageUrl(String imageUrl) {
		}

		public void setImageData(Bitmap imageData) {
		}

		public void setUrl(String url) {
		}

		public void setSite(String site) {
		}

		public void setSiteUrl(String siteUrl) {
		}
	}
}
