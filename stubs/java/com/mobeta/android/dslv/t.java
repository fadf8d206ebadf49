// Thin stand-in for the drag-sort list's remove listener under its short name: hands the served
// library's DragSortListView.RemoveListener.remove(which) on to a(which).
package com.mobeta.android.dslv;

public interface t extends DragSortListView.RemoveListener {

	void a(int which);

	@Override
	default void remove(int which) {
		a(which);
	}
}
