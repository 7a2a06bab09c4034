package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity中，Fragment存放在FragmentListAdapter中
 */

public class FragmentListAdapter extends FragmentPagerAdapter {
	public List<Fragment> fragments = new ArrayList<>();
	/**
	 * fragmentIds stays parallel to fragments; every mutation must update both lists at the same
	 * index.
	 */
	public List<Integer> fragmentIds = new ArrayList<>();
	/**
	 * nextId only grows, so ids are never reused, even after clear or setFragments.
	 */
	public int nextId = 0;

	/**
	 * Instantiates a new Fragment list adapter.
	 *
	 * @param fm the fm
	 */
	public FragmentListAdapter(FragmentManager fm) {
		super(fm, 0);
	}

	/**
	 * Instantiates a new Fragment list adapter.
	 *
	 * @param fm        the fm
	 * @param fragments the fragments
	 */
	public FragmentListAdapter(FragmentManager fm, @NonNull List<Fragment> fragments) {
		super(fm, 0);
		// Fragments are copied into this adapter's own list, so later changes to the argument list
		// are not seen.
		for (Fragment f : fragments) {
			this.fragments.add(f);
			this.fragmentIds.add(nextId++);
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return fragmentIds.get(position);
	}

	/**
	 * Insert fragment.
	 *
	 * @param index    the index
	 * @param fragment the fragment
	 */
	public void insertFragment(int index, Fragment fragment) {
		fragments.add(index, fragment);
		fragmentIds.add(index, nextId++);
		notifyDataSetChanged();
	}

	/**
	 * Add fragment.
	 *
	 * @param fragment the fragment
	 */
	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
		fragmentIds.add(nextId++);
		notifyDataSetChanged();
	}

	/**
	 * Clear fragments.
	 */
	public void clearFragments() {
		fragments.clear();
		fragmentIds.clear();
		notifyDataSetChanged();
	}

	/**
	 * Remove fragment.
	 *
	 * @param index the index
	 */
	public void removeFragment(int index) {
		fragments.remove(index);
		fragmentIds.remove(index);
		notifyDataSetChanged();
	}

	/**
	 * Gets fragments.
	 *
	 * @return the fragments
	 */
	public List<Fragment> getFragments() {
		return fragments;
	}

	/**
	 * Sets fragments.
	 *
	 * @param list the list
	 */
	public void setFragments(List<Fragment> list) {
		List<Fragment> copy = new ArrayList<>(list);
		fragments.clear();
		fragmentIds.clear();
		for (int i = 0; i < copy.size(); i++) {
			fragments.add(copy.get(i));
			fragmentIds.add(nextId++);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * Returning POSITION_NONE for removed fragments makes notifyDataSetChanged drop them; others
	 * report their current index so moved pages follow.
	 */
	@Override
	public int getItemPosition(Object object) {
		if (object instanceof Fragment) {
			if (fragments.contains(object))
				return fragments.indexOf(object);
			else
				return POSITION_NONE;
		} else {
			return super.getItemPosition(object);
		}
	}
}
