/*
 * Supplies a fixed list of fragments to a ViewPager2 page by page. The list must be non-null,
 * because both the count and the page creation dereference it with !! and would throw
 * NullPointerException.
 */
package www.YSxindianyi.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: ArrayList<Fragment>?
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return fragments!![position]

    }

    override fun getItemCount(): Int {
        return fragments!!.size

    }

}
