package com.umeng.newxp.d;

import android.content.Context;

import com.umeng.common.net.o;

/** Stand-in for a Umeng ad report post (impressions, installed apps); never sent. */
public class f extends o {
	private final int count;

	f(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return "report of " + count + " promoters";
	}

	/** Builder; the stand-in keeps only the promoter count. */
	public static class a {
		private int count;

		public a(Context ctx) {
		}

		public a a(int v) {
			return this;
		}

		public a b(int v) {
			return this;
		}

		public a c(int v) {
			return this;
		}

		public a d(int v) {
			return this;
		}

		public a a(com.umeng.newxp.a_2[] promoters) {
			count = promoters.length;
			return this;
		}

		public a a(String v) {
			return this;
		}

		public a b(String v) {
			return this;
		}

		public a c(String v) {
			return this;
		}

		public a d(String v) {
			return this;
		}

		public f a() {
			return new f(count);
		}
	}
}
