/* Stand-in for Fragmentation's SupportFragment (com.weikaiyun.fragmentation, not served here):
 * a support Fragment that SupportActivity can load and show. */
package com.weikaiyun.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {
}
