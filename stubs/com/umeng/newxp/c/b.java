package com.umeng.newxp.c;

import android.view.View;

import java.util.List;

/** Stand-in for the Umeng ad SDK's callback and type holder. */
public class b {
	/** Told of an ad view and its action type. */
	public interface a {
		void a(View view, e type);
	}

	/** Action of an ad. */
	public enum e {
		BROWSE, DOWNLOAD, NEW, OPEN, PHONE
	}

	/** Told of loaded promoters: status 1 when some came, 0 when none. */
	public interface d {
		void a(int status, List<com.umeng.newxp.a_2> promoters);
	}

	/** Holder type kept by the config. */
	public interface g {
	}

	/** Listener of the promoter loader. */
	public interface l {
	}
}
