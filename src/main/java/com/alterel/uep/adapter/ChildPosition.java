/*
 * Holds a group index and a child index, together with the ContactAdapter they index into.
 */
package com.alterel.uep.adapter;

class ChildPosition {
    final ContactAdapter adapter;
    public int groupIndex;
    public int childIndex;

    public ChildPosition(ContactAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
