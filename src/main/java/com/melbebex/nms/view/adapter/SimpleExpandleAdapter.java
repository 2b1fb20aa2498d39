/*
 * Base for expandable lists that keeps groups and their children in two parallel public lists,
 * where childs.get(i) holds the children of groups.get(i). Each mutator changes one list and calls
 * notifyDataSetChanged only when it acted, skipping null arguments and indexes past the end. Group
 * calls never touch childs and child calls never touch groups, so callers must keep both in step,
 * for example appendGroups followed by appendChilds with lists of the same length.
 */
package com.melbebex.nms.view.adapter;

import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleExpandleAdapter<T, E> extends BaseExpandableListAdapter {
    public List<List<E>> childs = new ArrayList<>();
    public List<T> groups = new ArrayList<>();

    /**
     * 如果添加给组
     *
     * @param groups
     */
    public void appendGroups(List<T> groups) {
        // A null list keeps the current groups; a non-null one, even empty, replaces them and
        // refreshes.
        if (groups != null) {
            this.groups.clear();
            addGroups(groups);
        }
    }

    /**
     * 增加组 并更新界面
     *
     * @param t
     */
    public void addGroups(List<T> t) {
        if (t != null) {
            this.groups.addAll(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加组 并更新界面
     *
     * @param t
     */
    public void addGroup(T t, int index) {
        // Positions up to the current end are accepted, so index 3 appends to 3 groups. A
        // negative index passes the check and List.add throws.
        if (t != null && index <= groups.size()) {
            this.groups.add(index, t);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除组
     *
     * @param t
     */
    public void removeGroup(T t) {
        if (t != null && this.groups.contains(t)) {
            this.groups.remove(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除组
     *
     * @param index
     */
    public void removeGroup(int index) {
        // Only the upper bound is checked. The group's child list stays in childs, so later groups
        // pair with shifted children unless removeChilds is called with the same index.
        if (index < groups.size()) {
            this.groups.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除组
     */
    public void clearGroups() {
        if (groups.size() > 0) {
            this.groups.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 如果添加子元素
     *
     * @param childs
     */
    public void appendChilds(List<List<E>> childs) {
        if (childs != null) {
            this.childs.clear();
            addChilds(childs);
        }
    }

    /**
     * 增加子元素 并更新界面
     *
     * @param t
     */
    public void addChilds(List<List<E>> t) {
        if (t != null) {
            this.childs.addAll(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加 并更新界面
     *
     * @param t
     */
    public void addChild(List<E> t) {
        if (t != null) {
            this.childs.add(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加 并更新界面
     *
     * @param t
     */
    public void addChild(E t, int groupInext, int index) {
        // The group must already have a child list; an index equal to that list's size appends, so
        // index 2 on a list of 2 adds at the end.
        if (t != null && groupInext < childs.size() && index <= childs.get(groupInext).size()) {
            this.childs.get(groupInext).add(index, t);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除 并更新界面
     *
     * @param index
     */
    public void removeChilds(int index) {
        // Removes a whole group's child list, shifting every later list down one position.
        if (index < childs.size()) {
            this.childs.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除 并更新界面
     *
     * @param index
     */
    public void removeChild(E t, int index) {
        // Removes the first child equal to t within the group at index.
        if (index < childs.size() && childs.get(index).contains(t)) {
            this.childs.get(index).remove(t);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除 并更新界面
     *
     * @param groupIndex
     * @param childIndex
     */
    public void removeChild(int groupIndex, int childIndex) {
        if (groupIndex < childs.size() && childIndex < childs.get(groupIndex).size()) {
            this.childs.get(groupIndex).remove(childIndex);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除 并更新界面
     *
     * @param index
     */
    public void clearChilds(int index) {
        // Keeps the group's slot with an empty list, so the positions of later groups still match.
        if (index < childs.size()) {
            this.childs.get(index).clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 删除 并更新界面
     */
    public void clearChilds() {
        if (childs.size() > 0) {
            this.childs.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // No bounds check: every group position needs a list in childs, or this throws
        // IndexOutOfBoundsException.
        return childs.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Out-of-range positions return null instead of throwing.
        return groupPosition < groups.size() ? groups.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Null unless both the group list and the child position exist.
        return groupPosition < childs.size()
                && childPosition < childs.get(groupPosition).size() ? childs
                .get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions within a group, so children of different groups share ids;
        // hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
