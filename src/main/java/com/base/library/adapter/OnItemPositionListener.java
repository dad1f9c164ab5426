package com.base.library.adapter;

/**
 * Drag and swipe events of list rows: two rows swapped, or a row moved out of the list.
 */
public interface OnItemPositionListener {

    void onItemSwap(int from, int to);

    void onItemMoved(int position);
}
