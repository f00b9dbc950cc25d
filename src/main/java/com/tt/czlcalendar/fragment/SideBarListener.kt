/*
 * Scrolls the fragment's list so the first group whose title equals the chosen side bar letter
 * sits at the top. A null letter, or one matching no title, leaves the list where it is.
 */
package com.tt.czlcalendar.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.gjiazhe.wavesidebar.WaveSideBar

class SideBarListener(private val fragment: LuckyFragment) : WaveSideBar.OnSelectIndexItemListener {
    override fun onSelectIndexItem(letter: String?) {
        val count = fragment.luckyItems.size
        for (i in 0 until count) {
            if (fragment.luckyItems[i].title == letter) {
                val layoutManager: LinearLayoutManager = fragment.rvLucky.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(i, 0)
                break
            }
        }
    }

}
