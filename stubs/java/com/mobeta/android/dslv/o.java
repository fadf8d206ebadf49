// Thin stand-in for the drag-sort list's drop listener under its short name: hands the served
// library's DragSortListView.DropListener.drop(from, to) on to a_(from, to).
package com.mobeta.android.dslv;

public interface o extends DragSortListView.DropListener {

	void a_(int from, int to);

	@Override
	default void drop(int from, int to) {
		a_(from, to);
	}
}
