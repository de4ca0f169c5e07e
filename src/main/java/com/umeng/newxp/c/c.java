package com.umeng.newxp.c;

import com.umeng.newxp.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The iterator on the returned promoters. Use with caution:
 * report of click and impression is not responsibility of it.
 */
public class c implements Iterator {

	private int b = 0;
	private ArrayList<a_2> a = new ArrayList<a_2>();

	public static class a {
		public a_2 a;
		public int b = -1;

		public a(a_2 promoter, int position) {
			super();
			this.a = promoter;
			this.b = position;
		}
	}

	@Override
	public Object next() {
		return c();
	}

	public c(List<a_2> promoters) {
		this.a.addAll(promoters);
	}

	public void a(List<a_2> promoters) {
		if (this.a == null) {
			this.a = new ArrayList<a_2>();
		}

		this.a.addAll(promoters);
	}

	/**
	 * get current position
	 * 
	 * @return
	 */
	public int a() {
		return this.b;
	}

	public int b() {
		return a == null ? 0 : a.size();
	}

	@Override
	public boolean hasNext() {
		return (a == null) ? false : b >= 0
				&& b < a.size();
	}

	public a_2 c() {
		if (hasNext()) {
			return a.get(b++);
		}
		return null;
	}

	@Override
	public void remove() {
		if (b > 0 && b <= b()) {
			a.remove(--b);
		}
	}

	/**
	 * returns the next promoter in a cyclic way. <li>If reach the list end,
	 * will move to the list head. <li>If promoters list is empty, then return
	 * null
	 * 
	 * @return
	 */
	public a_2 d() {
		if (b() == 0) {
			return null;
		}
		b %= b();
		a_2 promoter = a.get(b++);
		return promoter;
	}

	public a e() {
		if (b() == 0) {
			return null;
		}

		b %= b();
		a info = new a(a.get(b), b);

		b++;

		return info;
	}

	public List<a> a(int len) {
		if (b() == 0 || len <= 0) {
			return null;
		}

		List<a> ret = new ArrayList<a>();
		for (int i = 0; i < len; i++) {
			ret.add(e());
		}

		return ret;
	}

	public a_2 f() {
		return b > 0 && b <= b() ? a.get(b - 1)
				: null;
	}

	public a_2 b(int index) {
		return a != null ? a.get(index) : null;
	}
}
