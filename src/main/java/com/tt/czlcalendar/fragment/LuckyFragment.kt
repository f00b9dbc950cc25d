/*
 * Shows almanac activity tags grouped by first letter, with a group of saved entries pinned at the
 * top. onViewCreated sets up the side bar and builds an adapter whose listener writes to
 * CalendarStore. It then groups the tags on a background dispatcher and hands them to the adapter
 * on the main thread. Saved entries sit under consecutive calendarKey indexes from 0: adding fills
 * the first empty index, and deleting shifts later entries down so no gap remains. After each
 * change the first group is rebuilt from CalendarStore and the whole list is redrawn.
 */
package com.tt.czlcalendar.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import almanac.CalendarStore
import almanac.DayRituals
import base.BaseFragment
import com.gjiazhe.wavesidebar.WaveSideBar
import com.czh.mycalendar.R
import com.tt.czlcalendar.LuckyActivity
import com.tt.czlcalendar.adapter.ClickableRecyclerAdapter
import com.tt.czlcalendar.adapter.GroupItem
import com.tt.czlcalendar.adapter.LuckyAdapter2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sourceforge.pinyin4j.PinyinHelper
import java.util.TreeMap

class LuckyFragment : BaseFragment() {
    lateinit var rvLucky: RecyclerView
    lateinit var rootView: View
    lateinit var luckyHomeAdapter: LuckyAdapter2
    /**
     * Index 0 holds the saved-entries group and the rest are the lettered pinyin groups; it is
     * assigned only when the loading coroutine finishes.
     */
    lateinit var luckyItems: MutableList<GroupItem>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_lucky, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WaveSideBar>(R.id.wavesidebar)?.apply {
            setPosition(0)
            setOnSelectIndexItemListener(SideBarListener(this@LuckyFragment))
        }
        luckyHomeAdapter = LuckyAdapter2(activity as FragmentActivity).apply {
            listener = object : LuckyAdapter2.LuckyListener {
                override fun onAdd(tag: String) {
                    Log.e("TAG", "onAddLucy: $tag")
                    // Scans from index 0 for the first key with no stored string; e.g. with 0 and
                    // 1 filled, the tag is written as JSON under index 2.
                    var i = 0
                    while (true) {
                        if (null == CalendarStore.kv.decodeString(CalendarStore.calendarKey(i))) {
                            CalendarStore.kv.encode(
                                CalendarStore.calendarKey(i),
                                CalendarStore.gson.toJson(tag)
                            )
                            break
                        }
                        i++
                    }
                    // Replaces group 0 with a fresh read of the store so the new entry shows,
                    // while the letter groups stay as they are.
                    luckyItems.removeAt(0)
                    luckyItems.add(0, createCommonItem(this@LuckyFragment))
                    luckyHomeAdapter.notifyDataSetChanged()
                }

                override fun onDelete(position: Int) {
                    Log.e("TAG", "onDelLucy: $position")
                    CalendarStore.kv.removeValueForKey(CalendarStore.calendarKey(position))
                    // Closes the gap by moving each later entry down one slot. Example: entries at
                    // 0, 1 and 2 with 1 deleted: key 1 is removed, then 2 is copied into 1 and
                    // removed, and key 3 is empty so the loop stops, leaving 0 and 1.
                    var i = position
                    while (true) {
                        val nextJson =
                            CalendarStore.kv.decodeString(CalendarStore.calendarKey(i + 1))
                        if (null == nextJson) {
                            // 删除最后一条
                            break
                        }
                        // 将下一条迁移到上一条
                        CalendarStore.kv.encode(CalendarStore.calendarKey(i), nextJson)
                        // 删除历史
                        CalendarStore.kv.removeValueForKey(CalendarStore.calendarKey(i + 1))
                        i++
                    }
                    luckyItems.removeAt(0)
                    luckyItems.add(0, createCommonItem(this@LuckyFragment))
                    luckyHomeAdapter.notifyDataSetChanged()
                }

                override fun onItemClick(tag: String) {
                    val intent = Intent(context, LuckyActivity::class.java)
                    intent.putExtra("tag", tag)
                    startActivity(intent)
                }
            }
            // Setup fails with IllegalStateException if the adapter already carries a row long-click
            // listener.
            if (rowLongClickListener != null) {
                throw IllegalStateException("are you ok?")
            }
            rowLongClickListener = object : ClickableRecyclerAdapter.OnRowLongClickListener {
                override fun onRowLongClick(position: Int) {
                    Log.e("TAG", "onItemLongClick: $position")
                    // A long press on any row toggles select mode for the whole adapter; the
                    // pressed position is only logged.
                    luckyHomeAdapter.selectMode = !luckyHomeAdapter.selectMode
                    luckyHomeAdapter.notifyDataSetChanged()
                }
            }
        }
        rvLucky = view.findViewById(R.id.rv_lucky)
        rvLucky.layoutManager = LinearLayoutManager(context)
        rvLucky.adapter = luckyHomeAdapter
        // The adapter is attached before it has items, and this coroutine supplies them. Grouping
        // runs on Dispatchers.Default, while the assignment, the prepend of the saved group and
        // the notify run back on the lifecycle scope's main dispatcher.
        lifecycleScope.launch {
            luckyItems = withContext(Dispatchers.Default) {
                loadLuckyItems()
            }
            luckyItems.add(0, createCommonItem(this@LuckyFragment))
            luckyHomeAdapter.items = luckyItems
            luckyHomeAdapter.notifyDataSetChanged()
        }
    }

    // 常用
    private fun createCommonItem(homeFragment: LuckyFragment): GroupItem {
        // Reads the store synchronously on the calling thread, which is the main thread in every
        // shown call.
        val calendars = CalendarStore.loadCalendars()
        return GroupItem("常用", calendars)
    }

    private suspend fun loadLuckyItems(): MutableList<GroupItem> {
        // This read only forces DayRituals to initialize here, off the main thread. The value is
        // discarded.
        DayRituals.ritualEmojis
        val luckyTags = listOf(
           "祭祀", "祈福", "求嗣","开光", "塑绘", "齐醮", "斋醮", "沐浴", "酬神", "造庙", "祀灶", "焚香", "谢土", "出火", "雕刻", "嫁娶", "订婚", "纳采", "问名", "纳婿", "归宁", "安床", "合帐", "冠笄", "订盟", "进人口",
           "裁衣", "挽面", "开容", "修坟", "启钻", "破土", "安葬", "立碑", "成服", "除服", "开生坟", "合寿木", "入殓", "移柩", "普渡", "入宅", "安香", "安门", "修造", "起基", "动土", "上梁", "竖柱",
           "开井开池", "作陂放水", "拆卸", "破屋", "坏垣", "补垣", "伐木做梁", "作灶", "解除", "开柱眼", "穿屏扇架", "盖屋合脊", "开厕", "造仓", "塞穴", "平治道涂", "造桥", "作厕", "筑堤", "开池", "伐木", "开渠", "掘井", "扫舍", "放水", "造屋", "合脊", "造畜稠", "修门", "定磉", "作梁", "修饰垣墙", "架马", "开市", "挂匾",
           "纳财", "求财", "开仓", "买车", "置产", "雇庸", "出货财", "安机械", "造车器", "经络", "酝酿", "作染", "鼓铸", "造船", "割蜜", "立券交易", "交易", "立券", "安机", "栽种", "取渔", "结网", "牧养",
           "安碓磑", "纳畜", "捕捉", "畋猎", "教牛马", "断蚁", "习艺",
           "入学", "理发", "探病", "见贵", "乘船", "渡水", "针灸", "出行", "移徙", "分居", "剃头", "整手足甲", "会亲友", "赴任",
           "求医", "治病", "词讼", "会友", "求医疗病", "行丧", "归岫"
        )
        // 返回结果
        val luckyItems = mutableListOf<GroupItem>()
        // A-Z的文字和拼音
        val keyVals = TreeMap<Char, MutableList<String>>()
        // 将要处理的文字
        for (luckyTag in luckyTags) {
            // 分类key
            val letterChar = getPinYinUpper(luckyTag)
            // 分类
            val group = keyVals.getOrPut(letterChar) { ArrayList() }
            // 数据
            group.add(luckyTag)
        }
        // TreeMap iterates its keys in ascending Char order, so the groups come out A to Z. Tags
        // with no pinyin fall under ' ', which sorts below letters, so that group would come
        // first. Within a group, tags keep their order from luckyTags.
        keyVals.entries.forEach { entry ->
            luckyItems.add(GroupItem(entry.key.toString(), entry.value))
        }
        return luckyItems
    }

    // 首字拼音的大写首字母，没有拼音时为空格
    private fun getPinYinUpper(text: String): Char {
        if (text.isEmpty()) {
            return ' '
        }
        // All readings of the first character, e.g. 祭 → ["ji4", "zhai4"] → 'J'; null when it has
        // no pinyin.
        val pinyins = PinyinHelper.toHanyuPinyinStringArray(text[0])
        return if (pinyins != null && pinyins.isNotEmpty()) {
            // When a character has several readings only the first is used, so its group follows
            // that reading.
            pinyins[0][0].uppercaseChar()
        } else {
            ' '
        }
    }

}
