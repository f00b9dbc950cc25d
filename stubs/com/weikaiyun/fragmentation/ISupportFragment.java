/* Stand-in for Fragmentation's ISupportFragment (com.weikaiyun.fragmentation, not served here):
 * the type a SupportActivity loads and shows. */
package com.weikaiyun.fragmentation;

public interface ISupportFragment {
}
