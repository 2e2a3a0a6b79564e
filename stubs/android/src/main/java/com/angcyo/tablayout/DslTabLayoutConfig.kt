// Stands in for DslTabLayout's DslTabLayoutConfig: the selection callback and the tab text colours.
package com.angcyo.tablayout

class DslTabLayoutConfig(val tabLayout: DslTabLayout) {
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit = { _, _, _, _ -> }
    var tabSelectColor = 0xFF212121.toInt()
    var tabDeselectColor = 0xFF999999.toInt()
}
