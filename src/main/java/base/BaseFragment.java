package base;

import com.weikaiyun.fragmentation.SupportFragment;

/**
 * 包名：base
 * 描述：首页各标签页 Fragment 的基类
 */
public class BaseFragment extends SupportFragment {
}
